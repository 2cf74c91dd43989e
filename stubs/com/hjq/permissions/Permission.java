// Stand-in for XXPermissions, old API (com.hjq.permissions): the permission names this app asks for.
package com.hjq.permissions;

public final class Permission {

    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
