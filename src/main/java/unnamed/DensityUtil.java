/*
 * Converts between dp and pixels using the display density from the context's resources.
 */
package unnamed;

import android.content.Context;

/**
 * Converts dp to pixels for the device's density, and gives the screen width.
 */
public class DensityUtil {

    public static float dpToPx(Context context, float dp) {
        // Example: at density 2, 47 dp gives 94.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** dpToPx rounded to whole pixels. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values: 10.4 becomes 10 and 10.6 becomes
        // 11.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
