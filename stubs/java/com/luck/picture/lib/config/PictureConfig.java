// Stand-in for the unserved com.luck.picture.lib library: selection constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** selectionMode: one item. */
    public static final int SINGLE = 1;
    /** selectionMode: several items, up to maxSelectNum. */
    public static final int MULTIPLE = 2;
    /** Request code of the gallery (used as a switch case, so a compile-time constant). */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
