// Stand-in for the youth Banner library (not served here): a small working replacement with only the members this app calls.
package com.youth.banner.listener;

/**
 * Told which slide was tapped, counted from 0 in the order of the images given to the banner.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
