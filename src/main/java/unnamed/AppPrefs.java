/*
 * Stores the app's settings in one private SharedPreferences file behind a lazily created
 * singleton. Typed getters fall back to fixed defaults, and each setter commits its value
 * synchronously, so the write is on disk before the setter returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    private static AppPrefs instance;
    private final String prefName = "PREF_UTIL";
    private final String keyLastTimeCooling = "KEY_LAST_TIME_COOLING";
    private final String keyAgree = "KEY_AGREE";
    private final String keyTemperature = "KEY_TEMPERATURE";
    private final String keyReminder = "KEY_REMINDER";
    private final String keyTemperatureUnit = "KEY_TEMPERATURE_UNIT";
    private final String keyTemperatureDrop = "KEY_TEMPERATURE_DROP";
    private final String keyIsRate = "KEY_IS_RATE";
    private final String keyNumberUsing = "KEY_NUMBER_USING";
    private final String keyStartPolicy = "KEY_START_POLICY";
    private SharedPreferences preferences;
    /**
     * One editor, created in the constructor, serves every setter; because each put is followed at
     * once by commit, no pending edit is left between calls.
     */
    private SharedPreferences.Editor editor;

    private AppPrefs(Context context) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The context from the first call is the one kept; later calls ignore their argument.
     */
    public static AppPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public long getLastTimeCooling() {
        return preferences.getLong(keyLastTimeCooling, 0);
    }

    public void setTemperatureDrop(int temperatureChanged) {
        editor.putInt(keyTemperatureDrop, temperatureChanged).commit();
    }

    public void setLastTimeCooling(long lastTimeCooling) {
        editor.putLong(keyLastTimeCooling, lastTimeCooling).commit();
    }

    public void setReminder(boolean reminder) {
        editor.putBoolean(keyReminder, reminder).commit();
    }

    public int getTemperatureDrop() {
        // Defaults to 3 when nothing has been stored yet.
        return preferences.getInt(keyTemperatureDrop, 3);
    }

    public void setTemperatureUnit(int temperatureUnit) {
        editor.putInt(keyTemperatureUnit, temperatureUnit).commit();
    }

    public void setRate(boolean rate) {
        editor.putBoolean(keyIsRate, rate).commit();
    }

    public void setStartPolicy(boolean startPolicy) {
        editor.putBoolean(keyStartPolicy, startPolicy).commit();
    }

    public boolean isReminder() {
        // Reminders count as on until they are set otherwise.
        return preferences.getBoolean(keyReminder, true);
    }

    public int getTemperatureUnit() {
        // Returns 0 when unset; the temperature dialog reads 1 as Fahrenheit and any other value
        // as Celsius.
        return preferences.getInt(keyTemperatureUnit, 0);
    }

    public void setRequestPermission(boolean requestPermission) {
        // This key is written inline rather than held in a field, so isRequestPermission must use
        // exactly the same literal.
        editor.putBoolean("app_request_permission", requestPermission).commit();
    }

    public boolean isRate() {
        return preferences.getBoolean(keyIsRate, false);
    }

    public boolean isStartPolicy() {
        return preferences.getBoolean(keyStartPolicy, false);
    }

    public void setNumberUsing(int numberUsing) {
        editor.putInt(keyNumberUsing, numberUsing).commit();
    }

    public int getNumberUsing() {
        return preferences.getInt(keyNumberUsing, 0);
    }

    public boolean isRequestPermission() {
        return preferences.getBoolean("app_request_permission", false);
    }
}
