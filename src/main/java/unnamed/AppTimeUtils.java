/*
 * The field starts at class-load time and markStart replaces it; getStartTime returns whichever
 * value was set last.
 */
package unnamed;

/**
 * When the app started, in System.currentTimeMillis() terms; BaseApplication sets it.
 */
public class AppTimeUtils {

    private static long startTime = System.currentTimeMillis();

    static void markStart() {
        startTime = System.currentTimeMillis();
    }

    public static long getStartTime() {
        return startTime;
    }
}
