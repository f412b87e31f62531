// Stand-in for the RxPermissions library (not served here): a small working replacement with only the members this app calls.
package com.tbruyelle.rxpermissions;

/**
 * The answer for one permission: whether it is granted, and whether Android suggests explaining why it is asked.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
