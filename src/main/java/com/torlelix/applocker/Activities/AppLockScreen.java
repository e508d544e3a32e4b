/*
 * Shows the unlock screen for the lock type named in the stored PASSWORD preference: PIN, knock
 * code, pattern or fingerprint. It checks input against the secret stored after that type tag.
 * setupLockType shows one layout and runs its setup method; the input widgets report success to
 * onUnlocked, which opens MainActivity, and failure to onWrongAttempt, which shakes, vibrates and
 * counts failures in the shared failCount. On the fifth counted failure, an optional voice or
 * sound reaction runs in the background and SecretAnswer opens. Fingerprint mode switches to a
 * backup PIN pad after three failures or a long press, and pausing or pressing back closes the
 * screen.
 */
package com.torlelix.applocker.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.torlelix.applocker.Activities.SplashScreens.SecretSplashScreen;
import com.torlelix.applocker.Activities.SplashScreens.SplashScreen;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AnalyticsTracker;
import com.torlelix.applocker.utils.AppLockSettings;
import com.torlelix.applocker.utils.AppPrefs;
import com.torlelix.applocker.utils.PatternConverter;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.SoundPlayer;
import com.torlelix.applocker.utils.SpeechPlayer;
import com.torlelix.applocker.utils.ViewCleaner;
import com.jallania.knockcodeview.views.lockScreen.IndicatorLockScreen;
import com.jallania.knockcodeview.views.lockScreen.LockScreenKnockCodeView;
import com.jallania.pinview.View.IbraPinIndicator;
import com.jallania.pinview.View.IbraPinView;

import java.util.List;

public class AppLockScreen extends Activity implements com.jallania.a.a_2.a_3, com.jallania.a.a_2.b_2{

    AppLockSettings settings;
    /**
     * One of TYPE_FINGER_PRINT, TYPE_KNOCK, TYPE_PATTERN or TYPE_PIN. setupLockType sets it, and
     * every analytics event sends it.
     */
    String lockType;
    LinearLayout pinLayout, knockLayout, patternLayout, fingerLayout, fingerPinLayout;
    TextView infoText;


    IbraPinIndicator fingerIndicator;
    IbraPinView  fingerPinView;

    RelativeLayout fingerPrintLayout;
    IndicatorLockScreen knockIndicator;

    ImageView logoImage, fingerImage;




    /**
     * Base accent color, passed through ScreenScaler.getColor before it tints the PIN pads, the
     * knock grid, the pattern dots and the fingerprint icon.
     */
    String accentColor = "#2684b3";
    /**
     * Created at the end of onCreate. runReaction uses it for the voice reaction, and ReactionTask
     * stops it later.
     */
    SpeechPlayer speechPlayer;
    Vibrator vibrator;


    /**
     * Only finds the containers; each setup method looks up its own input widgets.
     */
    private void initViews(){
        settings = new AppLockSettings(getApplicationContext());
        fingerLayout = (LinearLayout) findViewById(R.id.act_set_lock_layout_finger);
        pinLayout = (LinearLayout) findViewById(R.id.act_set_lock_layout_pin);
        patternLayout = (LinearLayout) findViewById(R.id.act_set_lock_layout_pattern);
        knockLayout = (LinearLayout) findViewById(R.id.act_set_lock_layout_knock);


        fingerPrintLayout = (RelativeLayout) findViewById(R.id.lock_screen_finger_print_layout);
        fingerImage = (ImageView) findViewById(R.id.finger_lock_screen_img_finger2);
    }

    private void setupLockType(){
        // The stored value holds a type tag followed by the secret, for example "TYPE_PIN1234".
        // Tags are tested in a fixed order, and a value with no known tag is treated as a PIN.
        String p = AppPrefs.getInstance(getApplicationContext()).getString("PASSWORD");
        lockType = p.contains("TYPE_FINGER_PRINT") ? "TYPE_FINGER_PRINT" :
                (p.contains("TYPE_KNOCK") ? "TYPE_KNOCK" : ( p.contains("TYPE_PATTERN") ? "TYPE_PATTERN" : "TYPE_PIN"));


        // All four containers are hidden first, so only the chosen one is visible afterwards.
        patternLayout.setVisibility(View.GONE);
        pinLayout.setVisibility(View.GONE);
        knockLayout.setVisibility(View.GONE);
        fingerLayout.setVisibility(View.GONE);
        if(findViewById(R.id.lock_screen_applock_starter)!= null) {
            findViewById(R.id.lock_screen_applock_starter).setVisibility(View.GONE);
        }
        switch (lockType){
            case "TYPE_FINGER_PRINT":
                fingerLayout.setVisibility(View.VISIBLE);
                setupFingerprint();
                logoImage = (ImageView) findViewById(R.id.lock_logo_imgview);
                // The helper is created and started only from API 23, so below that
                // fingerprintHelper stays null.
                if(Build.VERSION.SDK_INT >= 23){
                        fingerprintHelper = com.jallania.a.a_2.a(getApplicationContext(),"com.torlelix.applocker", AppLockScreen.this,this);
                        fingerprintHelper.a();
                    }
                break;
            case "TYPE_PIN":
                pinLayout.setVisibility(View.VISIBLE);
                setupPin();
                logoImage = (ImageView) findViewById(R.id.lock_logo_imgview);
                break;
            case "TYPE_KNOCK":
                knockLayout.setVisibility(View.VISIBLE);
                setupKnock();
                logoImage = (ImageView) findViewById(R.id.lock_logo_imgview);
                break;
            case "TYPE_PATTERN":
                patternLayout.setVisibility(View.VISIBLE);
                setupPattern();
                logoImage = (ImageView) findViewById(R.id.lock_logo_imgview);
                break;

        }

    }

    /**
     * Switches fingerprint mode to its backup PIN pad: the scanner area is hidden and the pad and
     * indicator are shown. The PIN is the text after the TYPE_FINGER_PRINT tag, so
     * "TYPE_FINGER_PRINT1234" gives 1234. A correct PIN unlocks, and a wrong one goes through
     * onFingerprintFailed.
     */
    private void showFingerprintFallback(){
        infoText.setText(getApplicationContext().getResources().getString(R.string.enter_pin_for_finger));
        fingerPrintLayout.setVisibility(View.GONE);
        fingerIndicator.setVisibility(View.VISIBLE);
        fingerPinLayout.setVisibility(View.VISIBLE);
        // fingerprintHelper exists only from API 23, so this call is guarded by the same version
        // check.
        if (Build.VERSION.SDK_INT >= 23) {
            fingerprintHelper.b();
        }
        String pass = AppPrefs.getInstance(getApplicationContext()).getString("PASSWORD");
        String correctPass = pass.split("TYPE_FINGER_PRINT")[1];
        fingerPinView.setCorrectPassword(correctPass);
        fingerPinView.setPinLockListener(new com.jallania.pinview.a.a_2() {
            @Override
            public void a() {
                onUnlocked();
            }
            @Override
            public void b() {
                onFingerprintFailed();
                fingerPinView.a();
            }
        });
    }

    /**
     * Handles each failed fingerprint or backup PIN. Starting from 0, the third failure leaves
     * failCount at 3 and opens the PIN fallback, and the fourth only raises it to 4. On the fifth,
     * failCount is above 3, so onWrongAttempt runs; its own increment reaches 5, which starts the
     * reaction and SecretAnswer, and this method then adds one more.
     */
    private void onFingerprintFailed(){
                infoText.setText(getApplicationContext().getResources().getString(R.string.tryagain));
                shakeAndVibrate();
                if (failCount > 3) {
                    onWrongAttempt();
                }
                failCount++;
                if (failCount == 3) {
                    showFingerprintFallback();
                }
    }

    /**
     * Set in setupLockType only in fingerprint mode on API 23 and above; null otherwise.
     */
    private com.jallania.a.a_2 fingerprintHelper = null;

    /**
     * Errors from the shake are caught and printed, so the vibration below still runs. The
     * Vibrator service is fetched once and reused, and it vibrates for 300 ms only when the
     * setting allows.
     */
    private void shakeAndVibrate(){
        try{
            ActivityTransitions.shake(logoImage, getApplicationContext());
        }catch (Exception e) {
            e.printStackTrace();
        }
        if(vibrator == null){
            vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        }
        if(settings.isVibrationEnabled())vibrator.vibrate(300);
    }

    /**
     * Styles the backup PIN pad but hides it and its indicator, showing the scanner area instead.
     * Sizes come from a scaled 100 units, with a fifth of that as spacing: if scaleHeight(100)
     * gives 200 pixels, margins and indicator dots are 40.
     */
    private void setupFingerprint(){
        ScreenScaler s = ScreenScaler.getInstance(getApplicationContext());
        fingerPinLayout = (LinearLayout) findViewById(R.id.finger_print_lock_screen_pin_linear_layout);
        fingerIndicator = (IbraPinIndicator) findViewById(R.id.finger_lock_pin_indicator_view);
        fingerPinView = (IbraPinView)findViewById(R.id.finger_lock_pin_view);
        fingerPinView.setPinBackgroundDrawable(R.drawable.circle_white);
        fingerPinView.setColorFilter(Color.parseColor(s.getColor(accentColor)));
        infoText.setText(getApplicationContext().getResources().getString(R.string.scan_your_finger_print));
        int size =(int) s.scaleHeight(100);
        fingerPinView.setMargin(size/5);
        fingerIndicator.a(size/5,size/5);
        fingerIndicator.setMargin(size/5);
        fingerPinView.a(size,size);
        // Text sizes divide scaled pixel heights by scaledDensity to turn them into sp values.
        fingerPinView.b(getApplicationContext().getResources().getString(R.string.sanssemi),(int)(s.scaleHeight(40)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        fingerPinView.a(getApplicationContext().getResources().getString(R.string.sansbold),(int)(s.scaleHeight(15)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        fingerIndicator.setTextsFontAndSize(getApplicationContext().getResources().getString(R.string.sansbold));
        fingerIndicator.setTextSize((int)(s.scaleHeight(15)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        fingerPinView.a(fingerIndicator,IbraPinView.b);

        // Resets the shared failure counter whenever fingerprint mode is set up.
        failCount = 0;

        fingerPinLayout.setVisibility(View.GONE);
        fingerIndicator.setVisibility(View.GONE);
        fingerPrintLayout.setVisibility(View.VISIBLE);
        fingerImage.setColorFilter(Color.parseColor(s.getColor(accentColor)));

        // A long press on the fingerprint icon opens the PIN pad at any time.
        fingerImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showFingerprintFallback();
                return false;
            }
        });

    }

    private void setupKnock(){
        String pass = AppPrefs.getInstance(getApplicationContext()).getString("PASSWORD");

        // get knock password layout view from xml layout
        LockScreenKnockCodeView knockLayoutView = (LockScreenKnockCodeView) findViewById(R.id.lock_knock_view);

        // knockIndicator indicates how many true clicks are already done
        knockIndicator = (IndicatorLockScreen) findViewById(R.id.knock_indicator_app_lock);
        knockLayoutView.setInditactor(knockIndicator);

        infoText.setText(getApplicationContext().getString(R.string.enter_knock_code));
        knockIndicator.a((int)ScreenScaler.getInstance(getApplicationContext()).scaleWidth(40),(int)ScreenScaler.getInstance(getApplicationContext()).scaleWidth(40));

        ScreenScaler s = ScreenScaler.getInstance(getApplicationContext());

        knockLayoutView.setColorFilter(Color.parseColor(s.getColor(accentColor)));
        knockIndicator.a();
        knockIndicator.setColorFilter(Color.WHITE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) knockLayoutView.getLayoutParams();
        lp.width = (int)(s.scaleWidth(420));
        lp.height = lp.width;
        knockLayoutView.setLayoutParams(lp);

        knockLayoutView.setVibrationActive(settings.isVibrationEnabled());
        if(!settings.isPatternVisible())knockLayoutView.a(0);

        // Eight slots start at -1, meaning unused. Any "-1" is first turned into '*' so that it
        // fills a single slot, and each remaining character is read as one digit. For example,
        // "12-13" becomes "12*3" and then {1, 2, -1, 3, -1, -1, -1, -1}, so the secret must fit in
        // eight slots.
        int[] pint = {-1, -1, -1, -1, -1, -1, -1, -1};
        if(pass.split("TYPE_KNOCK").length > 0) {
            String pin = pass.split("TYPE_KNOCK")[1];
            pin = pin.replace("-1", "*");
            for (int i = 0; i < pin.length(); i++) {
                if( pin.charAt(i) == '*') {
                    pint[i] = -1;
                }else{
                    pint[i] = Integer.parseInt("" + pin.charAt(i));
                }
            }
            knockLayoutView.setTruePassword(pint);
        }

        // The first callback ignores its input, the second counts a wrong code and the third
        // unlocks.
        knockLayoutView.setClickDetector(new com.jallania.knockcodeview.a.a_2() {
            @Override
            public void a(int[] inputIndexes) {

            }

            @Override
            public void a() { onWrongAttempt();

            }

            @Override
            public void b() {
                onUnlocked();
            }
        });
    }

    private void setupPattern(){
        PatternLockView mPatternLockView = (PatternLockView) findViewById(R.id.lock_screen_pattern_view);
        TextView pIndicator = (TextView) findViewById(R.id.lock_screen_info_txt);
        String correctPass = AppPrefs.getInstance(getApplicationContext()).getString("PASSWORD");
        pIndicator.setText(getApplicationContext().getResources().getString(R.string.enter_pattern));

        ScreenScaler s = ScreenScaler.getInstance(getApplicationContext());

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPatternLockView.getLayoutParams();
        // The pattern grid is a centered square whose side is a scaled 500 units.
        lp.height = (int) (s.scaleHeight(500));
        lp.width = lp.height;

        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.END_OF);
        mPatternLockView.setLayoutParams(lp);
        mPatternLockView.setPathWidth((int)ScreenScaler.getInstance(getApplicationContext()).scaleHeight(8));
        mPatternLockView.setNormalStateColor(Color.parseColor(s.getColor(accentColor)));
        mPatternLockView.setTactileFeedbackEnabled(settings.isVibrationEnabled());
        // Paths are hidden when pattern visibility is off, and haptic feedback is on only when
        // vibration is enabled.
        mPatternLockView.setInStealthMode(!settings.isPatternVisible());
        mPatternLockView.addPatternLockListener(new com.andrognito.patternlockview.listener.PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> list) {

            }

            @Override
            public void onCleared() {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> list) {
                // A finished pattern is turned into text and checked, and the grid is cleared for
                // the next try whether or not it matched.
                String input = PatternConverter.patternToString(list);
                verifyLockType(input, correctPass);
                mPatternLockView.clearPattern();
            }

        });
    }

    private void setupPin(){
        final IbraPinView mPinView = (IbraPinView)findViewById(R.id.lock_pin_view);
        final IbraPinIndicator indicator = (IbraPinIndicator) findViewById(R.id.lock_pin_indicator_view);
        ScreenScaler s = ScreenScaler.getInstance(getApplicationContext());
        mPinView.setPinBackgroundDrawable(R.drawable.circle_white);
        mPinView.setColorFilter(Color.parseColor(s.getColor(accentColor)));
        mPinView.b(getApplicationContext().getResources().getString(R.string.sanssemi),(int)(s.scaleHeight(40)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        mPinView.a(getApplicationContext().getResources().getString(R.string.sansbold),(int)(s.scaleHeight(15)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        indicator.setTextsFontAndSize(getApplicationContext().getResources().getString(R.string.sansbold));
        indicator.setTextSize((int)(s.scaleHeight(15)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        String pass = AppPrefs.getInstance(getApplicationContext()).getString("PASSWORD");
        // The PIN is the part after the TYPE_PIN tag, so "TYPE_PIN1234" gives 1234.
        pass = pass.split("TYPE_PIN")[1];

        int size =(int) s.scaleHeight(100);
        mPinView.setMargin(size/5);
        indicator.a(size/5,size/5);
        indicator.setMargin(size/5);
        mPinView.a(size,size);


        // A correct PIN unlocks; a wrong one calls the pad's a() and then counts a wrong attempt.
        com.jallania.pinview.a.a_2 ams = new com.jallania.pinview.a.a_2() {
            @Override
            public void a() {
                onUnlocked();
            }

            @Override
            public void b() {
                mPinView.a();
                onWrongAttempt();
            }
        };
        settings.isVibrationEnabled();

        mPinView.a(indicator,IbraPinView.b);
        mPinView.setCorrectPassword(pass);
        infoText.setText(getApplicationContext().getString(R.string.enter_pin));
        mPinView.setPinLockListener(ams);
    }

    /**
     * Failure count shared by all lock types; both onWrongAttempt and onFingerprintFailed read and
     * raise it.
     */
    private int failCount = 0;

    /**
     * Clears MainActivity.shouldLock before opening MainActivity, closes this screen, and logs a
     * correct login tagged with the lock type.
     */
    private void onUnlocked(){
        MainActivity.shouldLock = false;
        startActivity(new Intent(this, MainActivity.class));
        finish();
        System.gc();
        ActivityTransitions.animateForward(this);
        AnalyticsTracker.getInstance().sendEvent(getApplicationContext(), "applock_logins", "correct_logins", lockType);
    }

    /**
     * Order matters: the fingerprint fallback check sees the count before this failure is added,
     * so it fires when three failures are already recorded. When failCount then reaches 5, the
     * reaction task starts, SecretAnswer opens and this screen closes. A knock attempt also resets
     * the indicator with eight -1 slots, and every call logs an incorrect login.
     */
    private void onWrongAttempt(){
        shakeAndVibrate();
        if (lockType.equals("TYPE_KNOCK")) {
            int[] pInt = {-1, -1, -1, -1, -1, -1, -1, -1};
            knockIndicator.a(pInt);
        }
        if(failCount == 3 && lockType.equals("TYPE_FINGER_PRINT")){
            showFingerprintFallback();

        }
        failCount++;

        if (failCount == 5) {
            // The reaction runs off the main thread, and this screen finishes right after starting
            // it.
            new ReactionTask().execute("");

            startActivity(new Intent(this, SecretAnswer.class));
            finish();
            ActivityTransitions.animateBack(this);
        }
        AnalyticsTracker.getInstance().sendEvent(getApplicationContext(), "applock_logins", "uncorrect_logins", lockType);
    }

    /**
     * Runs runReaction on a background thread. Back on the main thread, it posts a stop for the
     * speech player 3000 ms later, so a voice reaction is stopped about three seconds after the
     * task ends.
     */
    private class ReactionTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            runReaction();
            return "";
        }
        @Override
        protected void onPostExecute(String result) {
            scheduleFinish(result);
        }

        protected void scheduleFinish(String result){
            final Handler finishHandler = new Handler();
            Runnable finishRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (speechPlayer != null) {
                            speechPlayer.stop();
                        }
                    } catch (Exception e) {

                    }
                }
            };

            finishHandler.postDelayed(finishRunnable, 3000);

        }
    }

    /**
     * Does nothing when reactions are off. A voice text shorter than two characters is replaced by
     * the default string and saved before being spoken. Sound settings count from 1, so "3" plays
     * getSounds()[2]; if parsing fails, the index stays 0 and the first sound plays.
     */
    private void runReaction(){
        if(!settings.isReactionEnabled())return;
        if(settings.getReactionType().equals("REACTION_TYPE_VOICE")){
            if(settings.getReactionVoiceText().length() < 2){
                settings.setReactionVoiceText(getApplicationContext().getString(R.string.shake_hands_to_camera));
            }
            speechPlayer.speak(settings.getReactionVoiceText());
        }else if(settings.getReactionType().equals("REACTION_TYPE_SOUND")) {
            int soundInt = 0;
            try {
                soundInt = Integer.parseInt(settings.getReactionSound()) - 1;
            }catch (Exception e){e.printStackTrace();}
            SoundPlayer sp = SoundPlayer.getInstance(getApplicationContext());
            sp.play(sp.getSounds()[soundInt]);
        }
    }

    private void verifyLockType(String input,String correctPass){
            // Stored patterns keep their TYPE_PATTERN tag, so the tag is put in front of the input
            // before the whole strings are compared.
            if(("TYPE_PATTERN"+input).equals(correctPass)){
                onUnlocked();
            }else{
                onWrongAttempt();
            }
    }


    /**
     * The methods below implement the two interfaces; setupLockType passes this activity to the
     * helper. This one calls the backup pad's a() and counts a fingerprint failure.
     */
    @Override
    public void b() {
        fingerPinView.a();
        onFingerprintFailed();
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    /**
     * Counts as a fingerprint failure.
     */
    @Override
    public void a(int errMsgId, CharSequence errString) {
        onFingerprintFailed();
    }

    /**
     * Switches straight to the backup PIN pad.
     */
    @Override
    public void b(int helpMsgId, CharSequence helpString) {
        showFingerprintFallback();
    }


    /**
     * Calls the backup pad's a() and unlocks.
     */
    @Override
    public void d_() {
        fingerPinView.a();
        onUnlocked();
    }


    @Override
    public void e_() {

    }

    /**
     * Back opens the secret splash screen when that setting is on, and the normal one otherwise,
     * then closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent l;
        if(new AppLockSettings(this).isSecretSplashEnabled()) {
            l = new Intent(getApplicationContext(), SecretSplashScreen.class);
        }else{
            l = new Intent(getApplicationContext(), SplashScreen.class);
        }
        startActivity(l);

            finish();
            ActivityTransitions.animateBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so the fullscreen setup before API
        // 21 happens before the layout is set.
        if(Build.VERSION.SDK_INT < 21) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(Build.VERSION.SDK_INT >= 21){
            getWindow().setStatusBarColor(getResources().getColor(R.color.color3));
        }

        setContentView(R.layout.activity_app_lock_screen);
        // The setup methods called from setupLockType write to infoText, so it is looked up before
        // them.
        infoText = (TextView) findViewById(R.id.lock_screen_info_txt);
        initViews();
        setupLockType();
        speechPlayer = new SpeechPlayer(getApplicationContext());
    }



    @Override
    protected void onDestroy() {
        System.gc();
        ViewCleaner.clean(findViewById(R.id.lock_screen_background));
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        // Finishing on pause means that leaving the screen in any way closes it, so it is not kept
        // in the back stack.
        super.onPause();
        finish();
    }
}
