// Stand-in for the XRecyclerView library (not served here): a small working replacement with only the members this app calls.
package com.jcodecraeer.xrecyclerview;

/**
 * Names of the progress looks. The app passes this one by name and 22 as a plain number.
 */
public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
}
