/*
 * Robolectric tests for the settings screen and the reminder chain behind it. Turning the reminder
 * on stores the choice and starts ReminderService with action_schedule. That run sets an
 * elapsed-time alarm whose PendingIntent restarts the service with action_create_notify. The fired
 * run posts the notification at noon but not at 5 a.m., and re-arms the alarm either way; the
 * notification's button opens ShortcutActivity, which asks the service to cancel it. Robolectric
 * does not run services by itself, so each start request is popped and replayed by hand.
 */
package com.ixtalor.cooler.master;

import static com.ixtalor.cooler.master.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.ixtalor.cooler.master.activity.PrivacyPolicyActivity;
import com.ixtalor.cooler.master.activity.SettingActivity;
import com.ixtalor.cooler.master.activity.ShortcutActivity;
import com.ixtalor.cooler.master.service.ReminderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Context context;
    /**
     * Saved so tearDown can undo the time zone shifts made by atHour.
     */
    private final TimeZone timeZone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    /** Makes the wall clock read the given hour of day, whenever the test runs. */
    private static void atHour(int hour) {
        // Picks the GMT offset that turns the current UTC hour into the wanted local hour, kept
        // within -12..+11 by shifting 12 around floorMod. Example: wanting 12 at 20 UTC gives
        // floorMod(4, 24) - 12 = -8, and GMT-8 reads 12.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        // %+d always writes a sign, giving ids such as GMT-8 or GMT+0.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    /** Runs the service for the next start request, as Android would. */
    private static void runNextStartedService(String action) {
        // Pops the start request, so each call sees the next one in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(action, intent.getAction());
        // Flags 0 and start id 1 make this a first, plain start.
        Robolectric.buildService(ReminderService.class, intent).create().startCommand(0, 1);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void unitPickedInTheDialogIsStoredAndShown() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // On a reset app the unit is Celsius and the version reads 1.0.
        assertEquals(context.getString(R.string.celsius), settings.mTextUnit.getText().toString());
        assertEquals("1.0", settings.mVersion.getText().toString());

        click(settings.findViewById(R.id.layout_temperature_unit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.rd_fahrenheit));
        // The choice is stored as soon as the radio is tapped, before the dialog closes; 1 means
        // Fahrenheit here.
        assertEquals(1, AppPrefs.getInstance(context).getTemperatureUnit());
        assertEquals(context.getString(R.string.fahrenheit), settings.mTextUnit.getText().toString());
        click(dialog.findViewById(R.id.text_cancel));
        assertFalse(dialog.isShowing());

        click(settings.findViewById(R.id.layout_policy));
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reminderSwitchIsStoredAndArmsTheAlarm() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The reminder is on by default.
        assertTrue(settings.mSBReminder.isChecked());

        click(settings.findViewById(R.id.layout_reminder));
        assertFalse(AppPrefs.getInstance(context).isReminder());
        assertFalse(settings.mSBReminder.isChecked());
        // Turning it off requests no service at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        click(settings.findViewById(R.id.layout_reminder));
        assertTrue(AppPrefs.getInstance(context).isReminder());
        assertTrue(settings.mSBReminder.isChecked());
        runNextStartedService("action_schedule");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Six hours: 6 × 60 × 60 × 1000 = 21,600,000 ms past now on the elapsed clock. Exact
        // equality holds because the test clock does not move between scheduling and this read.
        assertEquals(SystemClock.elapsedRealtime() + 6 * 60 * 60 * 1000, alarm.getTriggerAtMs());
        assertEquals("action_create_notify", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void firedReminderNotifiesAndTheNotificationOpensTheShortcut() {
        // Noon keeps the notification clear of the early-hour skip shown in the last test.
        atHour(12);
        ReminderService.startSchedule(context);
        runNextStartedService("action_schedule");
        // getNextScheduledAlarm consumes the alarm it returns, so the later non-null check only
        // passes if the fired run armed a new one.
        Intent fired = shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent();
        Robolectric.buildService(ReminderService.class, fired).create().startCommand(0, 1);

        assertEquals(1, shadowOf(notifications()).size());
        assertTrue(alarms().getNextScheduledAlarm() != null);
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        FrameLayout parent = new FrameLayout(context);
        // The notification uses a custom RemoteViews layout. Applying it into a throwaway parent
        // gives real views, and a click on them fires the attached PendingIntent.
        notification.contentView.apply(context, parent).findViewById(R.id.btn_notify_cooldown).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShortcutActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("IS_FROM_NOTIFY", false));

        // Opening the shortcut from the notification asks the service to remove the notification.
        Robolectric.buildActivity(ShortcutActivity.class, open).setup();
        runNextStartedService("action_cancel_notify");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void reminderBeforeSevenPostsNothingButStaysArmed() {
        // At 5 the service skips the notification but still sets the next alarm.
        atHour(5);
        Robolectric.buildService(ReminderService.class,
                new Intent(context, ReminderService.class).setAction("action_create_notify")).create().startCommand(0, 1);
        assertEquals(0, shadowOf(notifications()).size());
        assertTrue(alarms().getNextScheduledAlarm() != null);
    }
}
