// Stand-in for ZLoading (com.zyao89.view.zloading.Z_TYPE): only the constants this app uses.
package com.zyao89.view.zloading;

/**
 * The kinds of loading figure; the app uses only LEAF_ROTATE.
 */
public enum Z_TYPE {
    /** Leaves turning round the centre. */
    LEAF_ROTATE
}
