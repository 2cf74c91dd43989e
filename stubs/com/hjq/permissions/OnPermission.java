// Stand-in for XXPermissions, old API (com.hjq.permissions): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /** Some or all (isAll) of the asked permissions are granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions are denied; quick is true when they are denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
