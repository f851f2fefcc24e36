/*
 * getInstance lazily creates one shared instance that keeps up to eight temperature readings, and
 * getLatestValue adds one reading per call. getValues tops that history up to two readings before
 * returning it. The RAM and CPU readers are static. getCpuUsage stores the last CPU totals in
 * static fields, so each call measures from the previous call by any caller. It is synchronized so
 * that a read and its store never interleave.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * The readings behind the CPU curve: the CPU temperature from the thermal zones, and the RAM and
 * CPU use.
 */
public class CurveDataSource {

    /** Where the thermal zones are; a Java system property so that a folder can stand in. */
    public static final String THERMAL_DIR_PROPERTY = "cooler.thermal.dir";

    /**
     * The history limit; getLatestValue drops the oldest reading beyond it.
     */
    private static final int HISTORY_SIZE = 8;

    private static CurveDataSource instance;

    /**
     * Both start at 0 and are written only inside the synchronized getCpuUsage.
     */
    private static long lastCpuTotal;
    private static long lastCpuIdle;

    private final LinkedList<Double> values = new LinkedList<>();

    public static synchronized CurveDataSource getInstance() {
        if (instance == null) {
            instance = new CurveDataSource();
        }
        return instance;
    }

    /**
     * Reads the temperature now and keeps it in the history. Without a readable zone the last
     * reading stands.
     */
    public double getLatestValue() {
        double value = readTemperature();
        if (Double.isNaN(value)) {
            // Example: with no readable zone and an empty history the value is 0; with a history
            // ending in 40.5, 40.5 is added again.
            value = values.isEmpty() ? 0 : values.getLast();
        }
        values.add(value);
        // Each call adds exactly one value, so removing one keeps the history at eight or fewer.
        if (values.size() > HISTORY_SIZE) {
            values.removeFirst();
        }
        return value;
    }

    /**
     * The latest readings, oldest first; at least two.
     */
    public List<Double> getValues() {
        // Each pass reads the sensors again; with no zones and an empty history this adds 0 twice.
        // The live list is returned, so callers see later readings as they arrive.
        while (values.size() < 2) {
            getLatestValue();
        }
        return values;
    }

    /**
     * The hottest thermal zone in degrees Celsius (zones report millidegrees), or NaN.
     */
    private static double readTemperature() {
        // The property defaults to the standard sysfs folder. listFiles returns null when the path
        // is not a readable directory, which gives NaN.
        File[] zones = new File(System.getProperty(THERMAL_DIR_PROPERTY, "/sys/class/thermal")).listFiles();
        double hottest = Double.NaN;
        if (zones != null) {
            for (File zone : zones) {
                // Only entries whose names start with thermal_zone, such as thermal_zone0, are
                // read.
                if (zone.getName().startsWith("thermal_zone")) {
                    try {
                        // Example: "45000" becomes 45.0. A number that does not parse, or an empty
                        // file, throws a RuntimeException that the catch below swallows.
                        double celsius = Long.parseLong(readLine(new File(zone, "temp"))) / 1000.0;
                        // NaN compares false with everything, so the explicit check lets the first
                        // readable zone set the value.
                        if (Double.isNaN(hottest) || celsius > hottest) {
                            hottest = celsius;
                        }
                    } catch (IOException | RuntimeException e) {
                        // A zone without a readable temperature is left out.
                    }
                }
            }
        }
        return hottest;
    }

    private static String readLine(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // readLine returns null for an empty file, and trim then throws; every caller catches
            // RuntimeException.
            return reader.readLine().trim();
        }
    }

    /**
     * Percent of RAM in use.
     */
    public static int getRamUsage(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // This guard prevents a division by zero.
        if (memoryInfo.totalMem <= 0) {
            return 0;
        }
        // The multiplication comes before the division, in long arithmetic. Example: total 4000 MB
        // and available 1000 MB give 3000 * 100 / 4000 = 75.
        return (int) ((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem);
    }

    /**
     * Percent of CPU time busy since the last call (since boot on the first), from the cpu line of
     * /proc/stat.
     */
    public static synchronized int getCpuUsage() {
        try {
            // The first line of /proc/stat is the aggregate cpu line, split on runs of whitespace.
            // fields[0] is the "cpu" label, which is why the sum starts at index 1.
            String[] fields = readLine(new File("/proc/stat")).split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length; i++) {
                total += Long.parseLong(fields[i]);
            }
            // idle and iowait
            long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
            long totalDelta = total - lastCpuTotal;
            long idleDelta = idle - lastCpuIdle;
            lastCpuTotal = total;
            lastCpuIdle = idle;
            // Example: a total delta of 200 and an idle delta of 50 give 150 * 100 / 200 = 75. A
            // delta of 0 or less gives 0.
            return totalDelta <= 0 ? 0 : (int) ((totalDelta - idleDelta) * 100 / totalDelta);
        } catch (IOException | RuntimeException e) {
            // Any failure before the stores leaves the last totals as they were, so the next call
            // measures from the last good reading.
            return 0;
        }
    }
}
