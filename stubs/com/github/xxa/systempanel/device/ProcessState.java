/*
 * Replacement for the process library's ProcessState (no registry serves that library): CPU time
 * and resident non-shared memory of one process, read from /proc/<pid>/stat and /proc/<pid>/statm.
 * A process that can't be read counts as 0.
 */
package com.github.xxa.systempanel.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

public class ProcessState {

    /** Clock ticks a second in /proc (USER_HZ), and the page size, on Linux. */
    private static final long TICKS_PER_SECOND = 100;
    private static final long PAGE_SIZE = 4096;

    private final int pid;

    public ProcessState(int pid) {
        this.pid = pid;
    }

    /** User plus system CPU time in milliseconds. */
    public long getCpuTime() {
        String stat = read("stat");
        if (stat == null) {
            return 0;
        }
        // The command name may hold spaces, so the fields are counted after its closing bracket;
        // utime and stime are fields 14 and 15, the 12th and 13th after it.
        String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
        long ticks = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        return ticks * 1000 / TICKS_PER_SECOND;
    }

    /** Resident pages less shared pages, in bytes. */
    public long getResidentNonSharedMemory() {
        String statm = read("statm");
        if (statm == null) {
            return 0;
        }
        String[] fields = statm.trim().split(" ");
        return (Long.parseLong(fields[1]) - Long.parseLong(fields[2])) * PAGE_SIZE;
    }

    private String read(String name) {
        try (InputStream in = new FileInputStream(new File("/proc/" + pid, name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
