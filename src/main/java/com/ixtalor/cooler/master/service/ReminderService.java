/*
 * Runs a repeating reminder from one started service that reacts to three intent actions.
 * startSchedule sets a one-shot wakeup alarm six hours ahead when AppPrefs has reminders on. When
 * that alarm fires, it starts this service with the create action, which sets the next alarm and
 * then posts the notification, so the chain keeps itself going. requestCancelNotification removes
 * the posted notification but leaves the alarm chain running. The alarm and notification managers
 * are fetched in onCreate and used by the actions.
 */
package com.ixtalor.cooler.master.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ixtalor.cooler.master.R;
import com.ixtalor.cooler.master.activity.ShortcutActivity;

import unnamed.AppPrefs;
import unnamed.LinkOpener;

public class ReminderService extends Service {

    private static final String ACTION_SCHEDULE = "action_schedule";
    private static final String ACTION_CREATE_NOTIFY = "action_create_notify";
    private static final String ACTION_CANCEL_NOTIFY = "action_cancel_notify";

    private static final int NOTIFY_ID = 1233211;

    /**
     * Builds an explicit intent for this service; its action string is the value that
     * onStartCommand switches on.
     */
    private static Intent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, ReminderService.class);
        return intent.setAction(action);
    }

    private AlarmManager alarmManager;

    private NotificationManager notificationManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service after START_STICKY, so action
        // stays null and nothing runs; unknown actions also fall through the switch.
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ACTION_CANCEL_NOTIFY:
                    hideNotification();
                break;
                case ACTION_CREATE_NOTIFY:
                    showNotification();
                break;
                case ACTION_SCHEDULE:
                    scheduleAlarm();
                break;
            }
        }
        return START_STICKY;
    }

    private void scheduleAlarm() {
        AppPrefs appPrefs = AppPrefs.getInstance(this);
        if (appPrefs.isReminder()) {
            Intent intent = new Intent(this, ReminderService.class);
            intent.setAction(ACTION_CREATE_NOTIFY);
            // Request code 0 with the same action gives the same PendingIntent each time, so set
            // replaces any pending alarm instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);
            // Six hours is 6 * 60 * 60 * 1000 = 21,600,000 ms on the since-boot clock used by
            // ELAPSED_REALTIME_WAKEUP, so it counts while the device sleeps and wakes it when due.
            long triggerAt = SystemClock.elapsedRealtime() + 6 * 60 * 60 * 1000;
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        }
    }

    private void showNotification() {
        // Scheduling comes first so the next reminder is set even when the hour check below skips
        // this one.
        scheduleAlarm();
        // Only posts when getHourOfDay returns 7 or more; at hour 6 nothing is shown, but the
        // alarm has already been set for six hours later.
        if (LinkOpener.getHourOfDay() >= 7) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            RemoteViews views = new RemoteViews(getPackageName(), R.layout.layout_notify);

            Intent newIntent = new Intent(this, ShortcutActivity.class);
            newIntent.setAction("com.ixtalor.cooler.master.shortcut");
            newIntent.putExtra("IS_FROM_NOTIFY", true);

            // The task stack adds ShortcutActivity's parent activities so Back from the opened
            // screen leads into the app; IS_FROM_NOTIFY marks where the launch came from.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(ShortcutActivity.class);
            stackBuilder.addNextIntent(newIntent);
            PendingIntent pending = stackBuilder.getPendingIntent(0, 0);
            views.setOnClickPendingIntent(R.id.notify, pending);
            views.setOnClickPendingIntent(R.id.btn_notify_cooldown, pending);

            builder.setContent(views);
            builder.setSmallIcon(R.drawable.ic_notification);

            // With a fixed id, each new post replaces the previous notification, and
            // hideNotification can cancel it.
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
    }

    private void hideNotification() {
        if (notificationManager != null) {
            try {
                // Any exception from cancel is swallowed, so a cancel request never fails the
                // service.
                notificationManager.cancel(NOTIFY_ID);
            } catch (Exception ignored) {

            }
        }
    }

    public static void startSchedule(Context context) {
        Intent intent = createActionIntent(context, ACTION_SCHEDULE);
        context.startService(intent);
    }

    public static void requestCancelNotification(Context context) {
        Intent intent = createActionIntent(context, ACTION_CANCEL_NOTIFY);
        context.startService(intent);
    }

}
