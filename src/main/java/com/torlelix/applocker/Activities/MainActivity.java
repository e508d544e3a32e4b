/*
 * Runs the app's main screen: five custom tab buttons drive a ViewPager, and the selected tab's
 * label and icon are recolored on each change. The lifecycle hooks drive locking. onPause sets the
 * static shouldLock flag, and when AppLockSettings.b() is true it calls LockManager.a(...).b().
 * onResume calls LockHelper.a(this, true) while shouldLock is set. On destroy, unless
 * LockManager.a(...).c() returns true, it may post a notification, set alarms and register
 * receivers that target BootComplatedReceiver or the app's start broadcast, then ends the process
 * one second later.
 */
package com.torlelix.applocker.Activities;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.torlelix.applocker.Broadcasts.BootComplatedReceiver;
import com.torlelix.applocker.R;
import com.torlelix.applocker.adapters.tabs.TabPagerAdapter;
import com.torlelix.applocker.utils.AppInitializer;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.ColorPalette;
import com.torlelix.applocker.utils.LockHelper;
import com.torlelix.applocker.utils.LockManager;
import com.torlelix.applocker.utils.ScreenScaler;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity{
    /**
     * Static, so it is shared by every instance and outlives activity recreation within the
     * process. It is set on every pause and read on resume, so anything that clears it in between
     * skips the lock call for that one resume.
     */
    public static boolean shouldLock=true;
    /**
     * Tapping the notification's text view sends the same "broadcast_to_start_action" that
     * registerBootReceivers listens for. 8900 serves as both the PendingIntent request code and
     * the notification id, so a repeat call replaces the earlier notification rather than adding a
     * second one.
     */
    private void showStartNotification(){


        Intent intent = new Intent("com.torlelix.applocker.broadcast_to_start_action");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,8900, intent, 0);

        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification);
        remoteViews.setOnClickPendingIntent(R.id.notification_text, pendingIntent);

        androidx.core.app.NotificationCompat.Builder mBuilder =
                new androidx.core.app.NotificationCompat.Builder(MainActivity.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContent(remoteViews)
                        .setChannelId("jdoe_Applocker_Pro_ClickToStart");

        // A null sound keeps the notification silent.
        mBuilder.setSound((Uri) null);
        mBuilder.b(0);
        mBuilder.b(true);
        Notification notification = mBuilder.build();
        notification.flags|= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(8900, notification);

    }

    /**
     * Registers one BootComplatedReceiver instance against three filters on the application
     * context, so the registration outlives this activity but only lasts as long as the process.
     * The package restart and replace filter needs the "package" data scheme, because those
     * broadcasts carry a package: URI and a filter without a scheme would not match them.
     */
    void registerBootReceivers(){
        try {

            IntentFilter filter = new IntentFilter(Intent.ACTION_BOOT_COMPLETED);
            filter.addAction("android.intent.action.QUICKBOOT_POWERON");

            filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);

            IntentFilter filterToStart = new IntentFilter("com.torlelix.applocker.broadcast_to_start_action");

            IntentFilter updateFilter=new IntentFilter(Intent.ACTION_PACKAGE_RESTARTED);
            updateFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            updateFilter.addDataScheme("package");


            updateFilter.setPriority(Integer.MAX_VALUE);
            filterToStart.setPriority(Integer.MAX_VALUE);
            filter.setPriority(Integer.MAX_VALUE);

            BootComplatedReceiver bootComplatedReceiver = new BootComplatedReceiver();
            // An IllegalArgumentException from one registration skips the registrations after it.
            // The outer catch absorbs any other exception, so this method never throws.
            try {

                getApplicationContext().registerReceiver(bootComplatedReceiver, filter);
                getApplicationContext().registerReceiver(bootComplatedReceiver, filterToStart);
                getApplicationContext().registerReceiver(bootComplatedReceiver, updateFilter);

            }
            catch (IllegalArgumentException e){
                //ignore
            }

        }
        catch (Exception ignore){}
    }

    /**
     * Sets three one-shot RTC alarms, at 2, 4 and 8 seconds from now, that broadcast an explicit
     * intent to BootComplatedReceiver. RTC alarms do not wake a sleeping device, so they may be
     * delivered late.
     */
    void scheduleRestartAlarms(){
        Intent intentAlarm = new Intent(getApplicationContext(), BootComplatedReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 1039, intentAlarm, 0);
        AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() + (1000*2),alarmIntent);
        alarmManager.set(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() + (1000*4),alarmIntent);
        alarmManager.set(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis() + (1000*8),alarmIntent);
    }

    @Override
    public void onBackPressed() {
        // LockHelper.a gets the application context here and runs before the default back handling
        // finishes the activity.
        LockHelper.a(getApplicationContext());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only initializes the analytics instance for this context; the returned object is not
        // kept.
        FirebaseAnalytics.getInstance(this);

        TabLayout tabLayout = (TabLayout)findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //setting icons and labels to custom tab buttons
        for (int i=0;i< 5;i++){

            // The loop bound of five must not exceed the length of ColorPalette.e, d or f, because
            // all three are indexed by tab position here and in the listener below.
            LinearLayout tab = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tab_button_layout, null);
            TextView tv = (TextView)tab.findViewById(R.id.nav_label);
            ImageView imgView = (ImageView) tab.findViewById(R.id.nav_icon);
            imgView.getLayoutParams().height = (int)ScreenScaler.a(getApplicationContext()).b(40);
            tv.getLayoutParams().height = (int)ScreenScaler.a(getApplicationContext()).b(20);
            tv.setText(getResources().getString(ColorPalette.e[i]));
            // TabLayout selects the first tab added, but the listener is attached only after the
            // loop, so tab 0 has to be given its selected style (color3 text, icon from f) by
            // hand. The other tabs take icons from d and keep the layout's default text color.
            if (i==0){
                tv.setTextColor(getResources().getColor(R.color.color3));
                imgView.setImageResource(ColorPalette.f[i]);
            }
            else {
                imgView.setImageResource(ColorPalette.d[i]);
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(tab));
        }

        final ViewPager pager = (ViewPager)findViewById(R.id.pager);
        // The page count is taken from getTabCount(), which is five after the loop, so pager pages
        // and tab positions match one to one; both listeners rely on that.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(adapter);

        // keeps the selected tab in sync with the pager's page
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // switches the pager page and recolors the tab buttons on selection
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
                // Every tab was given a custom view in the loop above, so these lookups find
                // nav_label and nav_icon for any position.
                View mView = tab.getCustomView();
                TextView tv = (TextView) mView.findViewById(R.id.nav_label);
                ImageView imgView = (ImageView) mView.findViewById(R.id.nav_icon);
                tv.setTextColor(getResources().getColor(R.color.color3));
                imgView.setImageResource(ColorPalette.f[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View mView = tab.getCustomView();
                TextView tv = (TextView) mView.findViewById(R.id.nav_label);
                ImageView imgView = (ImageView) mView.findViewById(R.id.nav_icon);
                tv.setTextColor(getResources().getColor(R.color.color_gray));
                imgView.setImageResource(ColorPalette.d[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        AppInitializer.a().e(getApplicationContext());

    }






    @Override
    protected void onDestroy() {
        System.gc();
        // When c() is true the process is left running. Otherwise the toast, notification, alarms
        // and receivers are set up only if AppLockSettings.b() is also true, and either way the
        // process exits one second later.
        if (!LockManager.a(getApplicationContext()).c()) {
            if (new AppLockSettings(getApplicationContext()).b()) {
                Toast.makeText(this, getString(R.string.applock_will_start), Toast.LENGTH_SHORT).show();
                showStartNotification();
                scheduleRestartAlarms();
                registerBootReceivers();
            }
            // The exit is posted rather than called directly, so super.onDestroy below still runs
            // first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    System.exit(0);
                }
            }, 1000);

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause whatever the settings, so the next onResume locks unless something
        // clears the flag first.
        shouldLock=true;
        if(new AppLockSettings(getApplicationContext()).b()) {
            LockManager.a(getApplicationContext()).b();
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Unlike onBackPressed, this passes the activity itself and true to LockHelper.a.
        if(shouldLock)
            LockHelper.a(this,true);

    }
}
