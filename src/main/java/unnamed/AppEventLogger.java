/*
 * Wraps an AppEventsLogger in a process-wide singleton that init must create before getInstance is
 * used. It sends named events, each stamped with the current time both as epoch milliseconds and
 * as a formatted local string.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.facebook.appevents.AppEventsLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppEventLogger {


    /**
     * Set once by init and never reset, so later init calls return the first instance and ignore
     * their context.
     */
    private static AppEventLogger instance;
    private AppEventsLogger logger;


    private AppEventLogger(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    public static AppEventLogger getInstance() {
        if (instance == null)
            throw new NullPointerException("Please init AppLogEvent on App Application!");
        return instance;
    }

    public static AppEventLogger init(Context context) {
        if (instance == null) {
            instance = new AppEventLogger(context);
        }
        return instance;
    }


    public void logEvent(@NonNull @Size(min = 1, max = 32) String eventName) {
        Bundle bundle = new Bundle();
        // One clock reading feeds both bundle entries, so the two timestamps always agree.
        long ts = System.currentTimeMillis();
        bundle.putLong("time_long", ts);
        String pattern = "HH:mm:ss dd-MM-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        bundle.putString("time_string", simpleDateFormat.format(new Date(ts)));
        logger.logEvent(eventName, bundle);
    }
}
