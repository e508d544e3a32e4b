/*
 * Watches posted notifications and, when the poster is a locked package and hiding notifications
 * is enabled, cancels the notification and, unless it is ongoing, posts a replacement showing only
 * the app's label and a "secured" message. Settings load lazily on the first check, while the
 * locked list is re-read from AppPrefs for every notification. Tapping the replacement opens the
 * locked app's launch activity, or this app's when the locked one has none.
 */
package com.torlelix.applocker.Services;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import androidx.core.app.NotificationCompat;

import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.AppPrefs;

public class NotificationController extends NotificationListenerService {
    AppLockSettings settings;

    /**
     * Uses the app's uid as the notification id, so each new notification from an app replaces its
     * earlier placeholder. If the package cannot be found, nothing is posted; errors building or
     * posting the notification are ignored.
     */
    private void postSecuredNotification(StatusBarNotification sbn) {
        try {
            ApplicationInfo pApp = getPackageManager().getApplicationInfo(sbn.getPackageName(), 0);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_menu_security_green)
                            .setContentTitle(getPackageManager().getApplicationLabel(pApp))
                            .setContentText(getApplicationContext().getResources().getString(R.string.notification_secured_by_applock))
                            .b(true)
                            .b(-1)
                            .setChannelId("example_Applocker_Pro")
                            .a(false);
            try {
                // Open the locked app, or this app if it has no launch intent
                Intent resultIntent = getPackageManager().getLaunchIntentForPackage(sbn.getPackageName());
                PendingIntent resultPendingIntent =
                        PendingIntent.getActivity(
                                this,
                                0,
                                resultIntent != null ? resultIntent : getPackageManager().getLaunchIntentForPackage(getPackageName()),
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );
                mBuilder.setContentIntent(resultPendingIntent);

                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.notify(pApp.uid, mBuilder.build());
            } catch (Exception e) {
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * False at once when the lock system is off; otherwise true only when the package is in the
     * locked list and hiding notifications is enabled.
     */
    private boolean isPackageLocked(String packageName) {
        if (settings == null) {
            settings = new AppLockSettings(getApplicationContext());
        }
        boolean enable = settings.isSystemEnabled();
        if (!enable)
            return false;
        boolean locked = false;
        String[] lockedApps = getLockedPackages(getApplicationContext());
        for (String lockedApp : lockedApps) {
            if (lockedApp.equals(packageName))
                locked = true;
        }
        return locked && settings.isHideNotificationEnabled();
    }


    public static String[] getLockedPackages(Context ctx) {
        return AppPrefs.getInstance(ctx).getLockedPackages();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (isPackageLocked(sbn.getPackageName())) {
            // Cancelling one notification by key needs API 21; older versions can only clear all
            // notifications.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                cancelNotification(sbn.getKey());
            else
                cancelAllNotifications();
            // Ongoing notifications are cancelled without a placeholder.
            if (!sbn.isOngoing())
                postSecuredNotification(sbn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }
}
