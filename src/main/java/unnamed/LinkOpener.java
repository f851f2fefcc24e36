/*
 * Stateless helpers the screens call directly: a permission check against what the platform has
 * granted, intents that open this app's settings page or any URI, a formatter that turns a Celsius
 * difference into Fahrenheit, and the current hour.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Opens links and system pages, and the small checks and formats the screens share.
 */
public class LinkOpener {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This app's details page in the system settings, where its permissions are granted.
     */
    public static void open(Activity activity) {
        // Uri.fromParts builds a "package:" URI from the package name, which the details screen
        // uses to know which app to show.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public static void open(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * A drop of temperature in Celsius as the same drop in Fahrenheit (a difference, so 9/5 and
     * no offset), e.g. "3" gives 5.4.
     */
    public static String formatTemperature(String celsius, DecimalFormat decimalFormat) {
        // Double.parseDouble throws NumberFormatException on text that is not a number; rounding
        // and digits come from the pattern of the DecimalFormat passed in.
        return decimalFormat.format(Double.parseDouble(celsius) * 9 / 5);
    }

    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
