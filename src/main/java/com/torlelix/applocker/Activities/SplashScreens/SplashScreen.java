/*
 * Displays the launcher image for 500 ms, then decides from the saved setup state which screen
 * comes next and starts it. A task posted on the main thread consults AccountState. Finished setup
 * goes to the lock screen, after resetting a secret answer under 2 characters and loading
 * animations. Unfinished setup goes to the earliest incomplete step, in fixed order: intro, lock
 * type, secret answer, permissions. Before the launch, three notification channels are created if
 * absent on API 26+, and the hide-notification option is switched off and broadcast when
 * notification-listener access is missing.
 */
package com.torlelix.applocker.Activities.SplashScreens;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torlelix.applocker.Activities.ActivityIntro;
import com.torlelix.applocker.Activities.AppLockScreen;
import com.torlelix.applocker.Activities.ChooseLockType;
import com.torlelix.applocker.Activities.PermissionsActivity;
import com.torlelix.applocker.Activities.SetSecretAnswer;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AnimationLoader;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.AccountState;
import com.torlelix.applocker.utils.SecretAnswerStore;
import com.torlelix.applocker.utils.ViewCleaner;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashScreen extends Activity {

    private FirebaseAnalytics firebaseAnalytics;

    // Turns the hide-notification option off when this app is not an enabled notification listener.
    private void updateNotificationListenerState() {
        // Defaults to false, so a skipped or failed check is treated as no listener access.
        boolean listenerEnabled = false;
        try {
            if (Build.VERSION.SDK_INT >= 3) {
                String string = Settings.Secure.getString(getApplicationContext().getContentResolver(), "enabled_notification_listeners");
                // The enabled listener components are stored as a single string, so a substring
                // match on the package name detects this app; if the setting is null, contains
                // throws and the catch yields false.
                listenerEnabled = string.contains(getApplicationContext().getPackageName());
            }
        } catch (Exception e) {
            listenerEnabled = false;
        }
        // When access is present nothing changes, and the saved hide-notification value is kept.
        if (!listenerEnabled) {
            AppLockSettings settings = new AppLockSettings(getApplicationContext());
            Intent intent = new Intent();
            intent.setAction("com.torlelix.applocker.Broadcasts.Constans");
            // The setting is saved before sending the broadcast, so receivers that read it already
            // see false.
            settings.setHideNotification(false);
            // The extras carry the option's name under "key" and its value under that name, here
            // hide_notification = false.
            intent.putExtra("key", "hide_notification");
            intent.putExtra("hide_notification", false);
            sendBroadcast(intent);
        }
    }

    /**
     * Makes only the channels the lookup reported missing, each in a separate try so a failure on
     * one does not block the rest. It is invoked from the splash task only on API 26 or newer,
     * where NotificationChannel is available.
     */
    public void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        boolean hasSecretChannel;
        boolean hasForegroundChannel;
        boolean hasClickToStartChannel;
        try {
            // If a lookup throws, all three channels are treated as missing and are created
            // again.
            hasSecretChannel = notificationManager.getNotificationChannel("jdoe_Applocker_Pro") != null;
            hasForegroundChannel = notificationManager.getNotificationChannel("jdoe_Applocker_Pro_Foreground") != null;
            hasClickToStartChannel = notificationManager.getNotificationChannel("jdoe_Applocker_Pro_ClickToStart") != null;
        } catch (Exception e) {
            hasSecretChannel = false;
            hasForegroundChannel = false;
            hasClickToStartChannel = false;
        }
        if (!hasSecretChannel) {
            NotificationChannel notificationChannel = null;
            if (Build.VERSION.SDK_INT >= 26) {
                notificationChannel = new NotificationChannel("jdoe_Applocker_Pro", "Secret Notification", 4);
                notificationChannel.setLightColor(-16776961);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    notificationManager.createNotificationChannel(notificationChannel);
                } catch (Exception e2) {
                }
            }
        }
        if (!hasForegroundChannel) {
            NotificationChannel notificationChannel2 = null;
            if (Build.VERSION.SDK_INT >= 26) {
                // The constructor sets importance 4, but setImportance(3) overrides it before
                // creation, so this channel ends up at IMPORTANCE_DEFAULT with no sound.
                notificationChannel2 = new NotificationChannel("jdoe_Applocker_Pro_Foreground", "System Notification", 4);
                notificationChannel2.setLightColor(-16776961);
                notificationChannel2.setSound(null, null);
                notificationChannel2.setVibrationPattern(new long[]{0});
                notificationChannel2.setImportance(3);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    notificationManager.createNotificationChannel(notificationChannel2);
                } catch (Exception e3) {
                }
            }
        }
        if (!hasClickToStartChannel) {
            NotificationChannel notificationChannel3 = null;
            if (Build.VERSION.SDK_INT >= 26) {
                // This channel stays at importance 4 (IMPORTANCE_HIGH), unlike the foreground one,
                // while its sound is cleared.
                notificationChannel3 = new NotificationChannel("jdoe_Applocker_Pro_ClickToStart", "Start AppLock Notification", 4);
                notificationChannel3.setLightColor(-16776961);
                notificationChannel3.setSound(null, null);
                notificationChannel3.setVibrationPattern(new long[]{0});
                notificationChannel3.setImportance(4);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    notificationManager.createNotificationChannel(notificationChannel3);
                } catch (Exception e4) {
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Before API 21 the window drops its title bar and goes full screen (FEATURE_NO_TITLE,
        // FLAG_FULLSCREEN); requestWindowFeature has to precede setContentView or it throws.
        if (Build.VERSION.SDK_INT < 21) {
            requestWindowFeature(1);
            getWindow().setFlags(1024, 1024);
        }
        setContentView(R.layout.splash_screen);

        ImageView imageView = findViewById(R.id.imageView_splash_screen);
        int id = R.mipmap.ic_launcher;

        // Loading with the application context keeps the request independent of this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(Integer.valueOf(id)).into(imageView);

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.color3));
        }
        // The no-argument Handler uses the looper of the thread running onCreate, the main thread,
        // so the routing runs on the UI thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                AccountState accountState = AccountState.getInstance(getApplicationContext());
                // Completed setup always goes to the lock screen, and the setup-step checks are
                // not reached.
                if (accountState.isSetupComplete()) {
                    // An answer of fewer than 2 characters, e.g. "x" with length 1, is reset
                    // before the lock screen starts.
                    if (SecretAnswerStore.getInstance(getApplicationContext()).getSecretAnswer().length() < 2) {
                        new AppLockSettings(getApplicationContext()).resetSecretAnswer();
                    }
                    intent = new Intent(getApplicationContext(), AppLockScreen.class);
                    // Animations are loaded only on this path; setup screens start without them.
                    AnimationLoader.preload(getApplicationContext());
                    AnimationLoader.prepare(getApplicationContext());
                } else {
                    // The earliest unfinished step is chosen: with the intro shown but no lock
                    // type chosen, ChooseLockType opens whatever the later steps report.
                    if (!accountState.isIntroShown()) {
                        intent = new Intent(getApplicationContext(), ActivityIntro.class);
                    } else if (!accountState.isLockTypeChosen()) {
                        // The target's static flag is set before its activity starts, so the value
                        // is already in place when that screen runs.
                        ChooseLockType.checkLockOnResume = false;
                        intent = new Intent(getApplicationContext(), ChooseLockType.class);
                    } else if (!accountState.isSecretAnswerSet()) {
                        SetSecretAnswer.lockCheckEnabled = false;
                        intent = new Intent(getApplicationContext(), SetSecretAnswer.class);
                    } else if (!accountState.arePermissionsGranted()) {
                        intent = new Intent(getApplicationContext(), PermissionsActivity.class);
                    } else {
                        // If all steps report done yet setup is not complete, the intro is opened
                        // again.
                        intent = new Intent(getApplicationContext(), ActivityIntro.class);
                    }
                }
                // Channel creation (API 26+ only) and the listener check happen for every
                // destination, before the next screen starts.
                if (Build.VERSION.SDK_INT >= 26) {
                    createNotificationChannels();
                }
                updateNotificationListenerState();
                startActivity(intent);
                ActivityTransitions.apply(SplashScreen.this);
                // Finishing takes the splash off the back stack, so pressing Back on the next
                // screen does not return here.
                finish();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        System.gc();
        // Called before super.onDestroy, while the layout is still attached and can be found by
        // id.
        ViewCleaner.clean(findViewById(R.id.layout_splash_top));
        super.onDestroy();
    }
}
