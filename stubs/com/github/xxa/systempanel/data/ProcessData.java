/*
 * Replacement for the process library's ProcessData (no registry serves that library): one
 * running process with the label and icon of its app.
 */
package com.github.xxa.systempanel.data;

import android.graphics.drawable.Drawable;

public class ProcessData {

    private final int pid;
    private final String processName;
    private final String displayName;
    private final Drawable icon;

    public ProcessData(int pid, String processName, String displayName, Drawable icon) {
        this.pid = pid;
        this.processName = processName;
        this.displayName = displayName;
        this.icon = icon;
    }

    public int getPid() {
        return pid;
    }

    public String getProcessName() {
        return processName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
