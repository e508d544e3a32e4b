/*
 * Runs as a sticky background service that polls, on a timer, which app is in the foreground and
 * covers it with a lock dialog or lock screen when it is in the stored list of locked packages.
 * onCreate checks overlay and usage-access permissions, loads settings, builds the lock UI and
 * schedules checkTask on checkTimer. Each tick refreshes the time window, checks keyguard and
 * grace state, then calls isLockRequired and lockPackage. A broadcast receiver turns monitoring on
 * or off, or reloads settings, when preferences change. The locked list, dialog, timer and overlay
 * are static and shared through the static instance and accessors.
 */
package com.torlelix.applocker.Services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlelix.applocker.Activities.SplashScreens.SecretSplashScreen;
import com.torlelix.applocker.Objects.dialogs.KnockLockDialog;
import com.torlelix.applocker.Objects.dialogs.FingerprintLockDialog;
import com.torlelix.applocker.Objects.dialogs.LockDialog;
import com.torlelix.applocker.Objects.dialogs.LockScreen;
import com.torlelix.applocker.Objects.dialogs.PatternLockDialog;
import com.torlelix.applocker.Objects.dialogs.PinLockDialog;
import com.torlelix.applocker.R;
import com.torlelix.applocker.callbacks.LockDialogCallback;
import com.torlelix.applocker.callbacks.LockScreenCallback;
import com.torlelix.applocker.utils.AccountState;
import com.torlelix.applocker.utils.AnimationLoader;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.AppPrefs;
import com.torlelix.applocker.utils.LockHelper;
import com.torlelix.applocker.utils.LockManager;
import com.torlelix.applocker.utils.PrayerTimeChecker;
import com.torlelix.applocker.utils.Timing;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AppCheckService extends Service {
    /**
     * Set in onCreate only when the lock is enabled and both permissions are present, and cleared
     * in onDestroy; setMonitoringEnabled needs it non-null to start a new timer.
     */
    public static AppCheckService instance;
    /**
     * Built by createLockScreen from the stored lock type; lockPackage and showLockScreen use it
     * without a null check, so createLockScreen must run before the first locking tick.
     */
    static LockDialog lockDialog;
    static int retryCount;
    /**
     * Read by checkTask on every tick and written by onCreate, reloadSettings and
     * setMonitoringEnabled.
     */
    public static boolean appLockEnabled;
    AppLockSettings settings;
    /**
     * While true, checkTask skips all locking; it is recomputed every timeTicksLimit ticks when
     * the time-interval setting is on.
     */
    boolean inTimeWindow;
    /**
     * Starts true; onCreate sets it from the overlay and usage-access checks, and lockPackage
     * clears it when showing the dialog throws, after which the dialog branch no longer shows
     * anything.
     */
    boolean permissionsGranted = true;
    /**
     * Dispatches on the "key" extra: "system_status" carries the new on/off flag, "recent" is
     * ignored, the listed keys rebuild state through reloadSettings, and any other key has no
     * effect.
     */
    private final BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isAppLockMonitorEnabled;
            Bundle extras = intent.getExtras();
            switch (extras.getString("key")) {
                case "system_status":
                    isAppLockMonitorEnabled = extras.getBoolean("system_status");
                    if (isAppLockMonitorEnabled || !isAppLockMonitorEnabled) {
                        setMonitoringEnabled(isAppLockMonitorEnabled);
                        return;
                    } else {
                        return;
                    }
                case "recent":
                    return;
                case "fake":
                case "line":
                case "hide_notification":
                case "spy":
                case "lock_time":
                case "reaction":
                case "update":
                case "vibration":
                case "standby":
                    // reloadSettings also rebuilds the lock dialog, so a changed lock type takes
                    // effect here.
                    reloadSettings();
                    return;


            }
        }
    };
    /**
     * getForegroundPackage shifts this value into previousPackage before each read, so the pair
     * tells isLockRequired whether the foreground app changed since the last tick.
     */
    private String currentPackage = "";
    private String previousPackage = "";
    /**
     * graceLimit is ten times the configured lock time, or 0 when lock time is off. An unlock sets
     * graceCounter to graceLimit, each tick with the screen unlocked decrements it first, and a
     * lock is allowed only below 1. With lock time 3 the limit is 30: the tick after unlocking
     * sees 29, and the 30th tick sees 0, from which a switch into a locked app locks again.
     */
    private int graceCounter, graceLimit;
    /**
     * A hidden full-screen view; lockPackage posts through it so the dialog work runs on the main
     * thread rather than the Timer thread that runs checkTask.
     */
    private static ImageView overlayView;

    /**
     * Replaces the static list from AppPrefs; initMonitoring calls it, so it is refreshed on
     * creation and on every settings reload.
     */
    public static void loadLockedPackages(Context ctx) {
        lockedPackages = AppPrefs.getInstance(ctx).getLockedPackages();
    }

    /**
     * Posts to the main thread, then shows the lock screen when it is enabled and the package is
     * not the system UI (unless it is already showing), otherwise the lock dialog. If the dialog
     * throws, the user is asked to check permissions, SecretSplashScreen opens, and
     * permissionsGranted is cleared so later ticks skip the dialog.
     */
    private void lockPackage(final String packageName) {
        overlayView.post(new Runnable() {
            @Override
            public void run() {
                // The dialog animation is set on every lock, before either branch may show the
                // dialog.
                lockDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeft;
                if (settings.isLockScreenEnabled() && !packageName.equals("com.android.systemui")) {
                    if (!lockScreen.isShowing()) {
                        showLockScreen(packageName);
                    }
                } else {
                    try {
                        if (permissionsGranted) {
                            lockDialog.lockApp(packageName);
                            lockDialog.loadAppInfo(packageName);
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                "Please check permissions", Toast.LENGTH_LONG).show();
                        LockHelper.openActivity(getApplicationContext(), SecretSplashScreen.class, "", "", "");
                        permissionsGranted = false;
                    }
                }
            }
        });
    }

    /**
     * Disabling cancels checkTimer and drops it. Enabling a running service whose timer was
     * dropped starts a new timer that runs checkTask's checks; checkTask itself stays bound to
     * the cancelled timer and cannot be scheduled again.
     */
    public static void setMonitoringEnabled(boolean enable) {
        appLockEnabled = enable;
        if (!enable) {
            if (checkTimer != null) {
                checkTimer.cancel();
                checkTimer.purge();
                checkTimer = null;
            }
            System.gc();
        } else if (checkTimer == null && instance != null) {
            final TimerTask checks = instance.checkTask;
            checkTimer = new Timer();
            checkTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checks.run();
                }
            }, Timing.checkInterval.longValue(), Timing.checkInterval.longValue());
        }
    }

    /**
     * Kept so onDestroy removes overlayView through the same manager that added it.
     */
    private static WindowManager windowManager;
    /**
     * Replaced on each createLockScreen call; showLockScreen needs it non-null.
     */
    LockScreen lockScreen;
    Intent foregroundIntent;

    /**
     * Registers callbacks so Continue falls through to the regular lock dialog and Exit goes to
     * the home screen, then dismisses any open dialog before showing the lock screen. If any step
     * throws, the lock dialog is shown instead so the app is still covered.
     */
    private void showLockScreen(String forPackage) {
        try {
            final String packageName = forPackage;
            lockScreen.setCallback(new LockScreenCallback() {
                @Override
                public void onContinue() {
                    lockDialog.lockApp(packageName);
                }

                @Override
                public void onExit() {
                    launchHomeScreen();
                }

                @Override
                public void onClose() {
                }
            });
            lockDialog.dismiss();
            lockScreen.lockApp(forPackage);
        } catch (Exception e) {
            lockDialog.lockApp(forPackage);
        }
    }

    /**
     * Null until loadLockedPackages runs; isLockRequired iterates it, so initMonitoring must run
     * before the first tick.
     */
    private static String[] lockedPackages;

    public static String[] getLockedPackages() {
        return lockedPackages;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Re-reads settings, but rebuilds monitoring state and the lock UI only when the lock is
     * enabled and AccountState reports an active account; it never schedules a task itself.
     */
    private void reloadSettings() {
        settings = new AppLockSettings(getApplicationContext());
        appLockEnabled = settings.isSystemEnabled();
        if (appLockEnabled && AccountState.getInstance(getApplicationContext()).isActive()) {
            initMonitoring();
            createLockScreen();
        }
    }

    /**
     * Before API 23 the overlay permission is granted at install, so no runtime check is needed.
     */
    private boolean canDrawOverlays() {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(getApplicationContext());
        } else {
            return true;
        }
    }

    /**
     * Cancels notification id 8900 three seconds later; the Handler binds to the looper of
     * onCreate's thread, and any failure is ignored.
     */
    private void scheduleNotificationCancel() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(getApplicationContext());
                    mNotificationManager.cancel(8900);
                } catch (Exception e) {
                }
            }
        }, 3000);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.torlelix.applocker.Broadcasts.Constans");
        try {
            // From API 33 the receiver is registered as not exported, so only this app's
            // broadcasts reach it.
            // Below it, ContextCompat does the same through a permission only this app holds.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(settingsReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(this, settingsReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception e) {
        }
        // Both permissions are needed: the overlay to draw the lock windows and usage access to
        // read the foreground app.
        permissionsGranted = canDrawOverlays() && hasUsageStatsPermission();
        settings = new AppLockSettings(getApplicationContext());
        appLockEnabled = settings.isSystemEnabled();
        // Without the lock enabled and both permissions, the service stays idle: instance stays
        // null and no timer is scheduled.
        if (appLockEnabled && permissionsGranted) {
            instance = this;

            foregroundIntent = new Intent(this, AppCheckForegroundEnablingService.class);

            // The foreground helper service is started only when LockManager does not already
            // report it running.
            if (!LockManager.getInstance(getApplicationContext()).isForegroundServiceRunning())
                startService(foregroundIntent);
            // Loads grace settings, the locked list and the overlay before the lock UI and timer
            // so the first tick finds them.
            initMonitoring();

            createLockScreen();

            // Replaces the unscheduled Timer that initMonitoring created with one running
            // checkTask every Timing.checkInterval milliseconds, after an equal initial delay.
            checkTimer = new Timer();
            checkTimer.schedule(checkTask, Timing.checkInterval.longValue(), Timing.checkInterval.longValue());
        }
        scheduleNotificationCancel();
    }

    /**
     * Converts the lock time to ticks (lock time 5 gives 50); when lock time is off or reading it
     * throws, the limit is 0, so there is no grace period after unlocking.
     */
    private void initMonitoring() {
        int configuredGraceTime = 0;
        if (settings.isLockTimeEnabled()) {
            try {
                configuredGraceTime = 10 * settings.getLockTime();
            } catch (Exception e) {
                configuredGraceTime = 0;
            }
        }
        // Starting at 0 means the first tick decrements to -1, so a lock can show immediately.
        graceCounter = 0;
        graceLimit = configuredGraceTime;

        if (settings.isTimeIntervalEnabled()) {
            inTimeWindow = isInTimeWindow();
        } else {
            inTimeWindow = false;
        }
        AppCheckService.loadLockedPackages(getApplicationContext());
        if (checkTimer == null) {
            checkTimer = new Timer();
        }
        addOverlayView();
    }

    private static Timer checkTimer;
    int timeCounter;

    /**
     * Calls getForegroundPackage, which updates both packages, and scans the locked list only when
     * the app changed, so a locked app stays unlocked for as long as it remains in front.
     * Duplicates in the list make no difference. Switching into this app itself turns off
     * AnimationLoader animations. True only when the new package is locked and the grace period
     * has run out.
     */
    private boolean isLockRequired() {
        boolean foregroundAppChanged = !getForegroundPackage().equals(previousPackage);
        if (foregroundAppChanged) {
            boolean locked = false;
            String[] lockedApps = getLockedPackages();
            for (String lockedApp : lockedApps) {
                if (lockedApp.equals(currentPackage))
                    locked = true;
            }
            if (currentPackage.equals(getPackageName())) {
                AnimationLoader.animationEnabled = false;
            }
            return locked && graceCounter < 1;
        } else {
            return false;
        }
    }

    /**
     * Parses the four dash-separated fields in order; parsing stops at the first bad or missing
     * field and the rest stay 0. For "22-30-6-0" the window is 22:30 to 6:00, and
     * PrayerTimeChecker.isInInterval decides whether the current hour and minute fall inside it.
     */
    private boolean isInTimeWindow() {
        int hour = PrayerTimeChecker.getInstance().getCurrentHour();
        int minute = PrayerTimeChecker.getInstance().getCurrentMinute();
        int startTimeHour, startTimeMin, endTimeHour, endTimeMin;
        // Stored as "startHour-startMinute-endHour-endMinute"
        String timeInterval = AppPrefs.getInstance(getApplicationContext()).getString("ZAMAN_ARALIGI");
        startTimeHour = 0;
        startTimeMin = 0;
        endTimeHour = 0;
        endTimeMin = 0;
        try {
            startTimeHour = Integer.parseInt(timeInterval.split("-")[0]);
            startTimeMin = Integer.parseInt(timeInterval.split("-")[1]);
            endTimeHour = Integer.parseInt(timeInterval.split("-")[2]);
            endTimeMin = Integer.parseInt(timeInterval.split("-")[3]);
        } catch (Exception e) {

            e.printStackTrace();
        }
        if ((Math.abs(startTimeHour - hour) > 1) || (Math.abs(endTimeHour - hour) > 1)) {
            timeTicksLimit = 450;
        } else {
            timeTicksLimit = 450;
        }

        return PrayerTimeChecker.getInstance().isInInterval(hour, minute,
                startTimeHour, startTimeMin, endTimeHour, endTimeMin);
    }

    /**
     * Number of checkTask ticks between re-evaluations of the time window.
     */
    int timeTicksLimit = 450;
    /**
     * When set, the next tick that would lock skips showing once and clears the flag.
     */
    public boolean suppressCheck = false;

    private void launchHomeScreen() {
        LockHelper.launchHomeScreen(getApplicationContext());
    }

    /**
     * Needs both the app-op mode MODE_ALLOWED and a non-empty daily usage query over the last 100
     * seconds (1000 * 100 ms), so a device with no recent usage records reports false. Before
     * Lollipop usage access did not exist, so it returns true.
     */
    public boolean hasUsageStatsPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager appOps = (AppOpsManager) getApplicationContext()
                    .getSystemService(Context.APP_OPS_SERVICE);
            if (appOps == null) {
                return false;
            }
            int mode = appOps.checkOpNoThrow("android:get_usage_stats",
                    android.os.Process.myUid(), getApplicationContext().getPackageName());
            if (mode != AppOpsManager.MODE_ALLOWED) {
                return false;
            }
            long time = System.currentTimeMillis();
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) getApplicationContext()
                    .getSystemService(Context.USAGE_STATS_SERVICE);
            List<UsageStats> stats = mUsageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY, time - 1000 * 100, time);
            return stats != null && !stats.isEmpty();
        } else {
            return true;
        }
    }

    int spareCounter = 0;
    /**
     * Runs on the Timer thread. Every tick first advances the time-window counter, then locks only
     * when monitoring is on and outside the window. While the keyguard is up, the grace counter is
     * reset to 0, so after the device is unlocked the next switch into a locked app locks at once.
     */
    private TimerTask checkTask = new TimerTask() {
        @Override
        public void run() {
            if (settings.isTimeIntervalEnabled()) {
                timeCounter++;
                if (timeCounter > timeTicksLimit) {
                    timeCounter = 0;
                    inTimeWindow = isInTimeWindow();
                }
            }
            if (appLockEnabled && !inTimeWindow) {
                final KeyguardManager myKM = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                boolean protectedByLockScreen = myKM.inKeyguardRestrictedInputMode();
                if (!protectedByLockScreen) {
                    // Decremented on every tick with the screen unlocked, with no floor; any value
                    // below 1 means the grace period is over.
                    graceCounter--;
                    if (isLockRequired()) {
                        if (suppressCheck) {
                            suppressCheck = false;
                        } else {
                            lockPackage(currentPackage);
                        }
                    }
                } else {
                    if (!(graceCounter == 0)) {
                        graceCounter = 0;
                    }
                }
            }
        }
    };

    /**
     * Has a side effect: it first moves currentPackage into previousPackage. Up to API 20 it takes
     * the top task's package. Above that it reads usage events from 30 s before to 10 s after now
     * (time + 10000 - 40000 to time + 10000) and keeps the last MOVE_TO_FOREGROUND package. If no
     * such event is found, currentPackage keeps its value, so no change is reported.
     */
    public String getForegroundPackage() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> processes = manager.getRunningTasks(1);
        previousPackage = currentPackage;
        if (Build.VERSION.SDK_INT <= 20) {
            if (processes.size() > 0) {
                currentPackage = processes.get(0).topActivity.getPackageName();
            }
        } else {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) getApplicationContext()
                    .getSystemService(USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            UsageEvents usageEvents = mUsageStatsManager.queryEvents(
                    time + 10000 - 1000 * 40, time + 10000);
            UsageEvents.Event event = new UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    currentPackage = event.getPackageName();
                }
            }
        }
        return TextUtils.isEmpty(currentPackage) ? "" : currentPackage;
    }

    /**
     * Picks the lock type by substring of the "PASSWORD" preference, checking fingerprint, knock,
     * pattern in that order and defaulting to PIN, so every path assigns lockDialog. A value
     * containing both "TYPE_PATTERN" and "TYPE_KNOCK" yields knock. The dialog window uses the
     * overlay type so it can show above other apps, and onUnlocked starts the grace period.
     */
    public void createLockScreen() {
        String lockType = AppPrefs.getInstance(getApplicationContext()).getString("PASSWORD");
        if (lockType.contains("TYPE_FINGER_PRINT")) {
            lockType = "TYPE_FINGER_PRINT";
        } else if (lockType.contains("TYPE_KNOCK")) {
            lockType = "TYPE_KNOCK";
        } else if (lockType.contains("TYPE_PATTERN")) {
            lockType = "TYPE_PATTERN";
        } else {
            lockType = "TYPE_PIN";
        }
        lockScreen = new LockScreen(getApplicationContext(), currentPackage);
        switch (lockType) {

            case "TYPE_PATTERN":
                lockDialog = new PatternLockDialog(getApplicationContext(), R.style.DialogAnim);
                break;
            case "TYPE_PIN":
                lockDialog = new PinLockDialog(getApplicationContext(), R.style.DialogAnim);
                break;
            case "TYPE_KNOCK":
                lockDialog = new KnockLockDialog(getApplicationContext(), R.style.DialogAnim);
                break;
            case "TYPE_FINGER_PRINT":
                lockDialog = new FingerprintLockDialog(getApplicationContext(), R.style.DialogAnim);
                break;
        }
        lockDialog.getWindow().setType(AnimationLoader.getOverlayType());
        lockDialog.setCallback(new LockDialogCallback() {
            @Override
            public void onBackPressed() {

            }

            @Override
            public void onUnlocked() {
                graceCounter = graceLimit;
            }


            @Override
            public void onFailed() {

            }

            @Override
            public void onClosed() {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared first so setMonitoringEnabled cannot start a timer for a destroyed service.
        instance = null;
        // Releases what onCreate and initMonitoring took. Registration and addView may have
        // failed there, so an unregister or remove that fails is ignored.
        try {
            unregisterReceiver(settingsReceiver);
        } catch (Exception e) {
        }
        if (checkTimer != null) {
            checkTimer.cancel();
            // checkTimer is static, so nulling it lets the next onCreate or setMonitoringEnabled
            // build a fresh one.
            checkTimer = null;
        }
        if (overlayView != null) {
            try {
                windowManager.removeView(overlayView);
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    /**
     * Starts a grace period exactly as a successful unlock does.
     */
    public void resetGraceCounter() {
        graceCounter = graceLimit;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) { // Restart the service shortly after the task is removed
        // Sets a one-shot alarm to start this service one second later on the elapsed-realtime
        // clock, and also starts it at once.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.applock_is_ready), Toast.LENGTH_SHORT).show();
        Intent mService = new Intent(getApplicationContext(), getClass());
        mService.setPackage(getPackageName());
        PendingIntent mServicePendingIntent = PendingIntent.getService(getApplicationContext(), 1, mService, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, mServicePendingIntent);
        super.onTaskRemoved(mService);
        startService(mService);
    }

    /**
     * Adds a hidden, non-focusable, full-screen view of the overlay type; it never draws, but it
     * gives lockPackage a main-thread queue. Without overlay permission addView throws.
     */
    public void addOverlayView() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        overlayView = new ImageView(this);
        overlayView.setVisibility(View.GONE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, // width
                WindowManager.LayoutParams.MATCH_PARENT, // height
                AnimationLoader.getOverlayType(),  // layout params type
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,  // layout params flag
                PixelFormat.TRANSLUCENT);  // layout parameter format
        overlayView.setBackgroundColor(Color.BLUE);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = getApplicationContext().getResources().getDisplayMetrics().widthPixels / 2;
        params.y = getApplicationContext().getResources().getDisplayMetrics().heightPixels / 2;

        windowManager.addView(overlayView, params);
    }
}
