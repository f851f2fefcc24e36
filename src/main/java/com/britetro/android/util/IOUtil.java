package com.britetro.android.util;

/**
 * I/O settings shared by the util classes.
 */
public final class IOUtil {

    /** 0 lets Logger add the calling method and line and show its toasts. */
    public static int mode = 0;
}
