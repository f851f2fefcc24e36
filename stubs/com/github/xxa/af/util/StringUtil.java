/*
 * Replacement for the process library's StringUtil (no registry serves that library): the two
 * formats the process list shows.
 */
package com.github.xxa.af.util;

import java.util.Locale;

public final class StringUtil {

    private StringUtil() {
    }

    /** Bytes as B, KB, MB or GB with one decimal, e.g. 1536 gives "1.5 KB". */
    public static String formatMemory(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * A duration as [d days ]hh:mm:ss, e.g. 93784 s gives "1d 02:03:04".
     *
     * @param millis whether time is in milliseconds rather than seconds
     */
    public static String formatDHMS(long time, boolean millis) {
        long seconds = millis ? time / 1000 : time;
        long days = seconds / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return days > 0 ? days + "d " + hms : hms;
    }
}
