/*
 * Walks the user through granting overlay and usage-access permissions, plus an auto-start setting
 * on some device makers, by showing one card for each missing item. checkAllPermissions is the
 * hub: it shows or hides the cards from the current grants, and once both permissions hold and the
 * auto-start card is hidden it calls proceedToAppLock. That call opens AppLockScreen 250 ms later.
 * The check runs on every resume, one second after any activity result, from card clicks, and from
 * a 500 ms recheck task that keeps rescheduling itself while the activity is resumed and
 * permissions are incomplete.
 */
package com.torlelix.applocker.Activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.ViewCleaner;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rm.rmswitch.RMSwitch;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class PermissionsActivity extends Activity implements View.OnClickListener {
    CardView usageCard, overDrawCard,autoStartCard;
    ImageView backButton;
    /**
     * Built from the "from" extra. Only "intro" changes behavior: it keeps the back button visible
     * and makes back open SetSecretAnswer.
     */
    String source="";
    /**
     * Set when a settings screen is launched; the next onResume clears it and calls
     * ActivityTransitions.b.
     */
    boolean awaitingSettingsResult=false;
    /**
     * The resume count at which onResume starts the recheck loop. The check uses ==, so onResume
     * starts the loop at most once, and only if the count hits this value exactly.
     */
    int maxResumeChecks=3;
    /**
     * Incremented by each onResume and by each failed auto-start launch in onClick.
     */
    int resumeCount =0;

    /**
     * Created during field initialization on the main thread, so posted tasks run on the UI
     * thread; onDestroy removes every one of them.
     */
    Handler handler = new Handler();
    /**
     * Reposts itself every 500 ms while permissions are incomplete and the activity is resumed.
     * Once paused the chain stops, and only another scheduleRecheck call restarts it.
     */
    Runnable checkPermissionsTask =new Runnable() {
        @Override
        public void run() {
            if (!checkAllPermissions()) {
                if (resumed) {
                    scheduleRecheck();
                }
            }
        }
    };
    /**
     * True when at least one activity matches with MATCH_DEFAULT_ONLY; used to skip launching a
     * settings screen that does not exist on the device.
     */
    private boolean canHandleIntent(Intent intent) {
        List activities = this.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return activities.size() > 0;
    }


    /**
     * Scales the image from 30% to full size about its center, one second per cycle, repeating
     * forever. The counter is a one-element array because the anonymous listener can only capture
     * effectively final locals. Trace: repeats one to four check the switch, the fifth sees
     * counter 4, unchecks it and resets to 0, so the switch shows off for one cycle in every five.
     */
    private void startSwitchAnimation(){

        final RMSwitch switchView = (RMSwitch) findViewById(R.id.permissions_switch);
        final ImageView animView = (ImageView)findViewById(R.id.permissions_img_anim);

        final byte[] counter= {0};
        Animation animScale = new ScaleAnimation(0.3f, 1, 0.3f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                switchView.setChecked(false);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                switchView.setChecked(true);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                if((counter[0]++)==4){
                    switchView.setChecked(false);
                    counter[0]=0;
                    return;
                }
               if(!switchView.isChecked())
                   switchView.setChecked(true);
            }
        });
        animScale.setDuration(1000);
        animScale.setStartOffset(300);
        animScale.setRepeatCount(Animation.INFINITE);
        animView.startAnimation(animScale);
    }
    private void scheduleRecheck(){
        handler.postDelayed(checkPermissionsTask,500);
    }
    /**
     * Below API 23 overlay drawing needs no runtime grant, so the default true stands.
     */
    private boolean canDrawOverlays(){
        boolean canDrawOverPermission=true;
        if(android.os.Build.VERSION.SDK_INT>=23){
            canDrawOverPermission=Settings.canDrawOverlays(getApplicationContext());
        }
        return canDrawOverPermission;
    }
    private void initViews(){
        overDrawCard =(CardView) findViewById(R.id.card_btn_over_draw);
        autoStartCard=(CardView)findViewById(R.id.card_auto_start_permission);
        backButton =(ImageView)findViewById(R.id.btn_permission_back_btn);
        usageCard =(CardView) findViewById(R.id.card_btn_usage);
        updateCardLayout();

        // The rounded background loads asynchronously, and one Drawable instance is applied to all
        // three cards once it is ready.
        Glide.with(getApplicationContext()).load(R.drawable.cornered_white).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                autoStartCard.setBackground(resource);
                overDrawCard.setBackground(resource);
                usageCard.setBackground(resource);
            }
        });

        //xiaomi autostart permissions
        if(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")){
            // The auto-start card is shown only for the two matched makers, each with its own
            // text. Elsewhere it is GONE, which checkAllPermissions treats as nothing left to
            // grant.
            autoStartCard.setVisibility(View.VISIBLE);
            TextView autoStartText=(TextView)findViewById(R.id.txt_permissions_auto_start);
            autoStartText.setText(getResources().getString(R.string.automatically_start_permission));
        }
        else if ( Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("Huawei") || Build.MANUFACTURER.toLowerCase().equals("huawei") ) {
            autoStartCard.setVisibility(View.VISIBLE);
            TextView autoStartText=(TextView)findViewById(R.id.txt_permissions_auto_start);
            autoStartText.setText(getResources().getString(R.string.protected_apps_permission));
        }
        else
            autoStartCard.setVisibility(View.GONE);





        usageCard.setOnClickListener(this);
        autoStartCard.setOnClickListener(this);
        overDrawCard.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The extra is appended to an empty string, so a missing extra leaves source empty.
        if(getIntent().getStringExtra("from")!=null){
            source+=getIntent().getStringExtra("from");

        }
        if(!source.equals("intro")){
             backButton.setVisibility(View.GONE);

        }


    }

    boolean navigating=false;
    /**
     * navigating is set before the delayed post and never cleared. Repeated calls from the recheck
     * loop, onResume and onActivityResult therefore give a single toast and a single launch. After
     * 250 ms it calls AppLockSettings.s(), starts AppLockScreen, applies the transition and
     * finishes.
     */
    private void proceedToAppLock(){
        if(navigating)
            return;

        navigating=true;

        final int delay=250;

        Toast.makeText(this,
                getString(R.string.thanks_you_can_start), Toast.LENGTH_SHORT).show();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AppLockSettings(getApplicationContext()).s();

                PermissionsActivity.this.startActivity(
                        new Intent(PermissionsActivity.this.getApplicationContext()
                                , AppLockScreen.class));

                ActivityTransitions.a(PermissionsActivity.this);
                PermissionsActivity.this.finish();

            }
        },delay);

    }
    /**
     * Each card is toggled, and the layout reapplied, only when its visibility actually changes.
     * Example: overlay granted and usage denied hides the overlay card, shows the usage card and
     * returns false, so the recheck task reposts itself. It returns true only on the call that
     * proceeds.
     */
    private boolean checkAllPermissions() {

        if (!canDrawOverlays()){
            if(overDrawCard.getVisibility()!=View.VISIBLE){
                overDrawCard.setVisibility(View.VISIBLE);
                updateCardLayout();
            }
        }
        else{
            if(overDrawCard.getVisibility()==View.VISIBLE){
                overDrawCard.setVisibility(View.GONE);
                updateCardLayout();
            }
        }

        if (!hasUsageStatsPermission(getApplicationContext())){
            if(usageCard.getVisibility()!=View.VISIBLE){
                usageCard.setVisibility(View.VISIBLE);
                updateCardLayout();
            }
        }
        else
        {
            if(usageCard.getVisibility()==View.VISIBLE){
                usageCard.setVisibility(View.GONE);
                updateCardLayout();
            }
        }

        if(canDrawOverlays() && hasUsageStatsPermission(getApplicationContext())){

          if (!(autoStartCard.getVisibility() == View.VISIBLE)) {
              proceedToAppLock();
              return true;
          }
        }

        return false;
    }

    /**
     * A single LayoutParams object, with scaled height 80 and bottom margin 30, is assigned to all
     * three cards, so changing one card's params changes them all.
     */
    private void updateCardLayout(){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height=(int)ScreenScaler.a(getApplicationContext()).b(80);
        layoutParams.bottomMargin=(int)ScreenScaler.a(getApplicationContext()).b(30);
        overDrawCard.setLayoutParams(layoutParams);
        usageCard.setLayoutParams(layoutParams);
        autoStartCard.setLayoutParams(layoutParams);
    }

    /**
     * Launches the protected-apps screen through a shell "am start" command, adding --user with
     * the current user's serial on API 17 and later. The process is not waited on and an
     * IOException is ignored, so no result reaches this activity.
     */
    private void openHuaweiProtectedApps() {
        String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
        if (Build.VERSION.SDK_INT >= 17) {
            cmd += " --user " + getUserSerial();
        }
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ignored) {
        }
    }

    /**
     * Uses reflection to call Process.myUserHandle and then getSerialNumberForUser on the user
     * service. It returns an empty string when the service is missing, the serial is null or a
     * reflective call fails.
     */
    private String getUserSerial() {
        //noinspection ResourceType
        Object userManager = getSystemService(Context.USER_SERVICE);
        if (null == userManager) return "";

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ignored) {
        }
        return "";
    }

    @TargetApi(23)
    public void requestOverlayPermission() {
        // Opens the overlay settings page for this package with request code 919, only while the
        // grant is missing. The outcome is re-read in onActivityResult, not taken from the result
        // code.
        if (Build.VERSION.SDK_INT>=23) {
            try {
                if (!Settings.canDrawOverlays(getApplicationContext().getApplicationContext())) {
                    final int REQ_INT = 919;
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName())), REQ_INT);
                    ActivityTransitions.a(this);
                    awaitingSettingsResult=true;
                }

            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Below API 21 this returns true. Otherwise the app op must be MODE_ALLOWED and a daily usage
     * query over the last 100 seconds (1000*100 ms) must return stats. A granted op with an empty
     * result still counts as not granted.
     */
    public boolean hasUsageStatsPermission(Context context) {
        if(android.os.Build.VERSION.SDK_INT<21)
            return true;

        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if(appOps==null)
            return false;
        int mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        if(mode!= AppOpsManager.MODE_ALLOWED)
            return false;

        long time = System.currentTimeMillis();
        List<UsageStats> stats =((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE))
                .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 1000*100, time);
        return stats != null && !stats.isEmpty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The recheck is delayed one second and ignores requestCode and resultCode, because grants
        // are read from the system.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAllPermissions();
            }
        },1000);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. From the intro flow it then opens SetSecretAnswer with
        // the same "from" extra; in both cases the back transition is applied.
        super.onBackPressed();
        if(source.equals("intro")){
            finish();
            startActivity(new Intent(this,SetSecretAnswer.class)
                    .putExtra("from","intro"));


        }
        else
            finish();
        ActivityTransitions.b(this);
    }
    //control the clicks
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_btn_over_draw: {
                requestOverlayPermission();
                // This check runs right after the settings screen is launched, before the user can
                // act; the grant itself is picked up by onActivityResult or onResume.
                checkAllPermissions();
                break;
            }

            case R.id.card_btn_usage: {
                try {
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    ActivityTransitions.a(this);
                    // Set only after startActivity succeeds; if the launch throws, a toast is
                    // shown instead.
                    awaitingSettingsResult=true;
                    checkAllPermissions();

                } catch (Exception ignored) {
                    Toast.makeText(this,
                            "Usage access settings are not available on this device", Toast.LENGTH_LONG).show();
                    break;
                }

                break;
            }
            case R.id.card_auto_start_permission: {
               // This check runs while the card is still visible, so it cannot proceed. The card
               // is hidden further down, and a later check can then move on.
               checkAllPermissions();
                if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    Intent intent = new Intent();
                    try {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                        startActivity(intent);
                    } catch (Exception ignored) {
                        // resumeCount is already at least 1 after the first onResume. So the first
                        // failed launch already starts the recheck loop: 1 > 0, and the count
                        // becomes 2.
                        if(resumeCount++ >0){
                            scheduleRecheck();
                        }
                    }


                } else if ( Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("Huawei") || Build.MANUFACTURER.toLowerCase().equals("huawei") ) {
                    Intent intent = new Intent();
                    intent.setClassName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.process.ProtectActivity");
                    // Launched only if the component resolves; either way the card is hidden
                    // below.
                    if (canHandleIntent(intent)) {
                        openHuaweiProtectedApps();
                    }


                }
                else
                    return;
                // Hidden once a launch has been attempted, whether or not it succeeded, so the
                // next check no longer waits on it.
                autoStartCard.setVisibility(View.GONE);
                break;
            }
            case R.id.btn_permission_back_btn:{
                onBackPressed();
                break;
            }


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT<21){
            // requestWindowFeature has to come before setContentView, which is why this check sits
            // ahead of it.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.permissions_activity);
        FirebaseAnalytics.getInstance(this);

        Glide.with(getApplicationContext()).load(R.drawable.background_objects).into((ImageView)findViewById(R.id.permissions_act_back_obj));
        if(Build.VERSION.SDK_INT>=21){
            getWindow().setStatusBarColor(getResources().getColor(R.color.text_color));
        }

        // initViews assigns the card fields that checkAllPermissions reads in onResume, so it must
        // run here in onCreate.
        initViews();
        startSwitchAnimation();
    }
    @Override
    protected void onDestroy() {
        // Cancels the recheck loop and any pending proceedToAppLock launch, so a destroyed
        // activity never opens AppLockScreen.
        handler.removeCallbacksAndMessages(null);
        System.gc();

        ViewCleaner.a(findViewById(R.id.permission_act_top_layout));
        super.onDestroy();
    }
    /**
     * Starts true and is cleared in onPause; the recheck task reads it to stop polling while
     * paused.
     */
    boolean resumed=true;
    @Override
    protected void onPause() {
        super.onPause();
        resumed=false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed=true;
        if(awaitingSettingsResult) {
            ActivityTransitions.b(this);
            awaitingSettingsResult=false;
        }
        checkAllPermissions();
        // Trace: with the default of 3, the third resume starts the recheck loop. On the two
        // matched makers maxResumeChecks is raised to 4 after the first resume, so the loop starts
        // on the fourth resume instead.
        if(++resumeCount == maxResumeChecks){
            scheduleRecheck();
        }

        //All that trouble devices
        if(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")||
                Build.MANUFACTURER.equals("HUAWEI") || Build.MANUFACTURER.equals("Huawei") || Build.MANUFACTURER.toLowerCase().equals("huawei")){
            maxResumeChecks=4;
        }
    }

}
