/*
 * Lets the user create a new unlock secret as a pattern, PIN, knock code or fingerprint, and asks
 * for each entry twice before storing it. The "lockType" extra picks the mode: setupLayout builds
 * the pattern, PIN or knock screen, and onResume builds the fingerprint screen, which takes a
 * backup PIN twice and then a scan. Input listeners write into shared string fields. The save
 * button's handler uses the confirming flag and the reset*Step methods to move between the first
 * entry and the confirmation. saveLockAndExit stores the lock type and the entry, then moves on to
 * the secret answer screen or back. The static flags shouldShowLock and openedSettings link
 * onPause and onResume, so a trip to the security settings neither finishes this screen nor
 * triggers the lock screen.
 */
package com.torlelix.applocker.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AppPrefs;
import com.torlelix.applocker.utils.LockHelper;
import com.torlelix.applocker.utils.PatternConverter;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.ViewCleaner;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jallania.fingerprint.FingerprintHelper;
import com.jallania.knockcodeview.listener.ClickDetector;
import com.jallania.knockcodeview.views.setLock.ClicksIndicatorView;
import com.jallania.knockcodeview.views.setLock.SetLockKnockCode;
import com.jallania.pinview.View.IbraPinIndicator;
import com.jallania.pinview.View.IbraPinView;
import com.jallania.pinview.listener.SetPinListener;

import java.util.List;

public class SetLockActivity extends AppCompatActivity implements View.OnClickListener, FingerprintHelper.AuthCallback, FingerprintHelper.StatusCallback {

    LinearLayout knockLayout,patternLayout ,pinLayout;
    RelativeLayout goSettingsLayout,fingerPrintLayout,fingerPrintPinLayout;
    private SetLockKnockCode knockView;
    private ClicksIndicatorView knockIndicator;
    PatternLockView patternView;
    IbraPinView pinView,fingerPrintPinView;
    IbraPinIndicator pinIndicator;
    TextView infoText;
    Button saveButton;
    ImageView backButton;
    private FingerprintHelper fingerPrintHelper;
    /**
     * False while the first entry is collected and true during the confirmation; only the
     * reset*Step methods change it.
     */
    boolean confirming = false;
    /**
     * Static, so the values are shared with every instance and survive this activity.
     * openedSettings is true only while the user is away in the security settings.
     */
    public static boolean shouldShowLock = true,openedSettings = false;
    /**
     * firstEntry holds the value that is finally saved. pinEntry and knockEntry hold the latest
     * input from their views. The two fingerprint fields hold the backup PIN and its first entry.
     */
    String lockType = "",firstEntry ="",pinEntry = "",knockEntry = "",fingerPrintFirstEntry ="",fingerPrintEntry = "";
    private String secondEntry = "",origin = "";

    private void setupLayout() {

        // requestWindowFeature must run before setContentView, so the title-less fullscreen setup
        // comes first on these older releases.
        if (Build.VERSION.SDK_INT < 21) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_set_lock);
        if (Build.VERSION.SDK_INT >= 21)getWindow().setStatusBarColor(getResources().getColor(R.color.color3));
        knockLayout = (LinearLayout) findViewById(R.id.set_lock_knock);
        patternLayout = (LinearLayout) findViewById(R.id.set_lock_pattern_layout);
        pinLayout = (LinearLayout) findViewById(R.id.set_lock_pin_layout);
        fingerPrintPinLayout = (RelativeLayout) findViewById(R.id.layout_set_lock_finger_print_pin);
        fingerPrintLayout = (RelativeLayout) findViewById(R.id.layout_set_lock_finger_print);
        goSettingsLayout = (RelativeLayout) findViewById(R.id.activity_set_lock_go_settings_layout);
        backButton = (ImageView) findViewById(R.id.btn_set_lock_back);
        saveButton = (Button) findViewById(R.id.btn_set_lock_btn_save);
        infoText = (TextView) findViewById(R.id.txt_set_lock_info);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // origin starts empty and only gets the "from" extra appended, so it equals "intro" only
        // when the caller passes that value.
        if (getIntent().getStringExtra("from") != null) {
            origin += getIntent().getStringExtra("from");
        }
        lockType = getIntent().getStringExtra("lockType");
        // The activity must be started with a "lockType" extra, because switching on a null String
        // throws NullPointerException. TYPE_FINGER_PRINT has no case here and is built in
        // onResume.
        switch (lockType) {

            case "TYPE_PATTERN":
                showInfo(getResources().getString(R.string.combine_at_least_4_dots_to_create_pattern));
                patternView = (PatternLockView)findViewById(R.id.set_lock_pattern_view);
                RelativeLayout.LayoutParams layoutParamsPattern = (RelativeLayout.LayoutParams) patternView.getLayoutParams();
                // Width is set to the scaled height so the pattern grid stays square.
                layoutParamsPattern.height = (int) ScreenScaler.getInstance(getApplicationContext()).scaleByHeight(500);
                layoutParamsPattern.width = layoutParamsPattern.height;
                layoutParamsPattern.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParamsPattern.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParamsPattern.addRule(RelativeLayout.END_OF);
                patternView.setLayoutParams(layoutParamsPattern);
                patternView.setDotNormalSize((int) ScreenScaler.getInstance(getApplicationContext()).scaleByWidth(20));
                patternView.setPathWidth((int) ScreenScaler.getInstance(getApplicationContext()).scaleByHeight(8));
                patternLayout.setVisibility(View.VISIBLE);
                // Resetting to "first" clears the entries and the confirming flag before any input
                // arrives.
                resetPatternStep("first");
                patternView.addPatternLockListener(new com.andrognito.patternlockview.listener.PatternLockViewListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onProgress(List<PatternLockView.Dot> pattern) {

                    }

                    @Override
                    public void onComplete(List<PatternLockView.Dot> pattern) {
                        // Patterns of 4 to 9 dots are accepted, anything else restarts the setup
                        if(pattern.size() > 3 && pattern.size() < 10 ){
                            // A first-step pattern is only remembered here. The user must press
                            // save to move to the confirmation, where a matching pattern just
                            // shows the verified message.
                            String patternEntry = PatternConverter.patternToString(pattern);
                            if(! confirming){
                                firstEntry = patternEntry;
                                return;
                            }else{
                                secondEntry = patternEntry;
                                if (secondEntry.equals(firstEntry)){
                                    showInfo(getResources().getString(R.string.verified_you_can_save));
                                    return;
                                }
                            }
                        }
                        // Reached for a pattern of the wrong length or a confirmation that does
                        // not match, so the user starts over from the first step.
                        resetPatternStep("first");

                    }

                    @Override
                    public void onCleared() {

                    }
                });
                break;
            case "TYPE_PIN":
                pinIndicator = (IbraPinIndicator) findViewById(R.id.set_lock_pin_indicator);
                pinView = (IbraPinView) findViewById(R.id.set_lock_pin_view);
                ScreenScaler scaler = ScreenScaler.getInstance(getApplicationContext());
                // Every PIN dimension comes from this one value. For example, a pinSize of 100
                // gives a key margin of 20, indicator dots of 20 by 20, and an indicator margin of
                // 10.
                int pinSize = (int) scaler.scaleByHeight(100);
                pinView.setMargin(pinSize / 5);
                pinIndicator.setIndicatorSize((pinSize / 5), (pinSize / 5));
                pinIndicator.setMargin((pinSize / 10));
                pinView.setPinSize(pinSize, pinSize);
                // Dividing the scaled pixel size by scaledDensity converts it into
                // scale-independent units before it is passed as a font size.
                pinView.setNumbersFontAndSize(getResources().getString(R.string.sanssemi), (int) (scaler.scaleByHeight(40) / getResources().getDisplayMetrics().scaledDensity));
                pinView.setLettersFontAndSize(getResources().getString(R.string.sansbold), (int) (scaler.scaleByHeight(15) / getResources().getDisplayMetrics().scaledDensity));
                pinIndicator.setTextsFontAndSize(getResources().getString(R.string.sansbold));
                pinIndicator.setTextSize((int) (scaler.scaleByHeight(15) / getResources().getDisplayMetrics().scaledDensity));
                pinView.setPinBackgroundDrawable(R.drawable.circle_white);
                pinView.setColorFilter(Color.parseColor(ScreenScaler.getInstance(getApplicationContext()).getThemeColor("#2684b3")));
                pinView.setIndicator(pinIndicator, IbraPinView.DEFAULT_MODE);
                pinLayout.setVisibility(View.VISIBLE);
                resetPinStep("first");
                pinView.setSetPinListener(new SetPinListener() {
                    @Override
                    public void onPinChanged(String pin) {
                        // Only the latest PIN is recorded here; the save handler decides whether
                        // it is long enough and which step it belongs to.
                        pinEntry = pin;
                    }
                });
                break;
            case "TYPE_KNOCK":
                showInfo(getResources().getString(R.string.create_knock_code_with_4_8_touches));
                knockView = (SetLockKnockCode) findViewById(R.id.knock_view_set_lock);
                knockIndicator= (ClicksIndicatorView) findViewById(R.id.knock_indicatot_set_lock);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) knockView.getLayoutParams();
                layoutParams.height = (int) ScreenScaler.getInstance(getApplicationContext()).scaleByHeight(420);
                layoutParams.width = layoutParams.height;
                knockView.setLayoutParams(layoutParams);
                int size = (int) ScreenScaler.getInstance(getApplicationContext()).scaleByWidth(40);
                knockIndicator.setMargins((size / 4));
                knockIndicator.setIndicatorSize(size, size);
                RelativeLayout.LayoutParams layoutParamsIndicator = (RelativeLayout.LayoutParams) knockIndicator.getLayoutParams();
                // The indicator strip width is a multiple of the dot size; for example, a size of
                // 40 gives 20 × 23 = 460.
                layoutParamsIndicator.width = (size / 2 ) * 23;
                knockIndicator.setLayoutParams(layoutParamsIndicator);
                knockView.setInditactor(knockIndicator);
                boolean resets[] = new boolean[1];
                resets[0] = false;
                knockView.clearKnocks();
                knockLayout.setVisibility(View.VISIBLE);
                knockView.setClickDetector(new ClickDetector() {
                    @Override
                    public void onKnockStarted() {

                    }

                    @Override
                    public void onKnockFinished(int[] clickPatterns) {
                        // The loop below copies characters until the first '-' and drops the rest.
                        // For example, "1214-3" becomes "1214", and a string with no '-' is kept
                        // whole.
                        knockEntry = PatternConverter.knockToString(clickPatterns);
                        // Keep only the part before the first '-'
                        StringBuffer fixingKnockEntry = new StringBuffer();
                        for (int i = 0; i< knockEntry.length(); i++){
                            if (knockEntry.charAt(i) != '-'){
                                fixingKnockEntry.append(knockEntry.charAt(i));
                            }else{
                                break;
                            }
                        }
                        knockEntry = fixingKnockEntry.toString();
                    }

                    @Override
                    public void onKnockCleared() {

                    }
                });
                break;


        }


    }


    @Override
    public void onClick(View v) {
        // The save button drives the two-step flow. Each lock type either returns after changing
        // steps or sets finishSettings so saveLockAndExit runs after the switch.
        switch (v.getId()){
            case R.id.btn_set_lock_back:
                onBackPressed();
                break;
            case R.id.btn_set_lock_btn_save:
                String finalStep = "";
                boolean finishSettings = false;
                switch (lockType){
                    case "TYPE_PATTERN":
                        // An empty first pattern makes save do nothing. Otherwise the first press
                        // moves to the confirmation, and a later press either restarts or
                        // finishes.
                        if (firstEntry.length() > 0){
                            if(! confirming){
                                finalStep = "second";
                            }else{
                                if(! ( firstEntry.length() > 3 && secondEntry.length() > 3 && firstEntry.equals(secondEntry))){
                                    finalStep = "first";
                                }else{
                                    finishSettings = true;
                                    // This break leaves the lockType switch and skips the return
                                    // below, which is how a confirmed pattern reaches
                                    // saveLockAndExit.
                                    break;
                                }
                            }
                            resetPatternStep(finalStep);
                        }
                        return;
                    case "TYPE_PIN":
                        // PINs of 3 or fewer digits always restart from the first step.
                        if (pinEntry.length() > 3){
                            if(! confirming){
                                firstEntry = pinEntry;
                                finalStep = "second";
                            }else{
                                secondEntry = pinEntry;
                                if(firstEntry.equals(secondEntry)){
                                    // The password is written before the reset below clears the
                                    // entry fields.
                                    saveLockAndExit();
                                }
                                // After a mismatch, or right after a save, the step goes back to
                                // the first entry.
                                finalStep = "first";
                            }
                        }else{
                            finalStep = "first";
                        }
                        resetPinStep(finalStep);
                        return;

                    case "TYPE_KNOCK":
                        // Knock codes are held to the same rule as PINs: more than 3 characters,
                        // entered twice and equal. For example, "1214" then "1214" saves, while
                        // "1214" then "1221" restarts.
                        if (knockEntry.length() > 3){
                            if(! confirming){
                                firstEntry = knockEntry;
                                finalStep = "second";
                            }else{
                                secondEntry = knockEntry;
                                if(firstEntry.equals(secondEntry)){
                                    saveLockAndExit();
                                }
                                finalStep = "first";
                            }
                        }else{
                            finalStep = "first";
                        }
                        resetKnockStep(finalStep);
                        return;
                    case "TYPE_FINGER_PRINT":
                        // The fingerprint flow has two stages: the backup PIN layout, where the
                        // PIN is entered twice, then the scan layout, whose save button only
                        // appears after a successful scan.
                        if(fingerPrintPinLayout.getVisibility() == View.VISIBLE){
                            if(fingerPrintFirstEntry.length() > 0){
                                // Matching backup PINs start the scan. A mismatch clears both PIN
                                // entries and asks for the first PIN again.
                                if(fingerPrintFirstEntry.equals(fingerPrintEntry)){
                                    startFingerPrintScan();
                                    return;
                                }
                                fingerPrintPinView.clearPin();
                                fingerPrintEntry = "";
                                fingerPrintFirstEntry = "";
                                showInfo(getResources().getString(R.string.add_apin_for_finger_print));
                                return;
                            }else{
                                // The first backup PIN is kept and the pad is cleared for the
                                // repeat. The save button is hidden until the PIN listener sees 4
                                // to 8 digits again.
                                fingerPrintFirstEntry = fingerPrintEntry;
                                fingerPrintPinView.clearPin();
                                saveButton.setText(getResources().getString(R.string.save));
                                showInfo(getResources().getString(R.string.add_apin_for_finger_print) + " (" + getResources().getString(R.string.again)+")");
                                fingerPrintEntry = "";
                                saveButton.setVisibility(View.GONE);
                                return;
                            }



                        }else if(fingerPrintLayout.getVisibility() == View.VISIBLE){
                            // The backup PIN becomes the saved value, so the stored password is
                            // "TYPE_FINGER_PRINT" followed by the PIN.
                            firstEntry = fingerPrintEntry;
                            lockType = "TYPE_FINGER_PRINT";
                            finishSettings = true;
                        }
                        break;

                }
                if(finishSettings){
                    saveLockAndExit();
                }
                break;
        }
    }


    /**
     * "first" wipes all entries and leaves confirming mode. "second" clears only the live input
     * and turns confirming mode on, keeping firstEntry for the comparison.
     */
    private void resetKnockStep(String step) {
        switch (step) {
            case "first":
                firstEntry = "";
                secondEntry = "";
                knockEntry = "";
                confirming = false;
                knockView.clearKnocks();
                showInfo(getResources().getString(R.string.create_knock_code_with_4_8_touches));
                break;
            case "second":
                pinEntry = "";
                knockEntry = "";
                showInfo(getResources().getString(R.string.create_knock_code_with_4_8_touches) + " (" + getResources().getString(R.string.again)+")");
                knockView.clearKnocks();
                confirming = true;
                break;

        }
    }

    /**
     * Same two steps as the knock reset, applied to the PIN pad; "second" keeps firstEntry so the
     * repeat can be compared against it.
     */
    private void resetPinStep(String step) {
        switch (step) {
            case "first":
                firstEntry = "";
                secondEntry = "";
                pinEntry = "";
                confirming = false;
                pinView.clearPin();
                showInfo(getResources().getString(R.string.create_a_pin_with_4_8_numbers));
                break;
            case "second":
                pinEntry = "";
                showInfo(getResources().getString(R.string.create_a_pin_with_4_8_numbers) + " (" + getResources().getString(R.string.again)+")");
                pinView.clearPin();
                confirming = true;
                break;

        }
    }

    /**
     * The pattern view has no separate live-entry field, so "second" only clears the drawing and
     * keeps firstEntry.
     */
    private void resetPatternStep(String step) {
        switch (step) {
            case "first":
                firstEntry = "";
                secondEntry = "";
                confirming = false;
                patternView.clearPattern();
                showInfo(getResources().getString(R.string.combine_at_least_4_dots_to_create_pattern));
                break;
            case "second":
                showInfo(getResources().getString(R.string.combine_at_least_4_dots_to_create_pattern) + " (" + getResources().getString(R.string.again)+")");
                patternView.clearPattern();
                confirming = true;
                break;

        }
    }

    private void showInfo(String info) {
        String text = info;
        infoText.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
    }

    @Override
    protected void onDestroy() {
        // The helper is only created in startFingerPrintScan on API 23 and above, so it is stopped
        // only when that scan was started.
        if (Build.VERSION.SDK_INT >= 23 && fingerPrintHelper != null) {
            fingerPrintHelper.stopListening();
        }
        System.gc();
        ViewCleaner.clean(findViewById(R.id.act_set_lock_top));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock screen is shown on return unless the user came from the intro, shouldShowLock
        // was turned off, or the return is from the security settings.
        if (! origin.equals("intro")) {
            if(shouldShowLock) {
                if (!openedSettings) {
                    LockHelper.showLockScreen(this, true);
                }
            }
        }
        // Cleared after the check, so only the one return from the settings skips the lock screen.
        openedSettings = false;
        // Reads the extra again; only the fingerprint type needs work here, since the other types
        // were built in setupLayout.
        String lockType = getIntent().getStringExtra("lockType");
        switch (lockType){
            case "TYPE_FINGER_PRINT":
                // All fingerprint layouts are hidden first because this runs on every resume,
                // including the return from the settings, where the enrollment check must be
                // repeated.
                fingerPrintLayout.setVisibility(View.GONE);
                fingerPrintPinLayout.setVisibility(View.GONE);
                goSettingsLayout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 23) {
                    LinearLayout fingerPrintlinearLayoout = findViewById(R.id.set_finger_print_linear_layout);
                    fingerPrintlinearLayoout.setVisibility(View.VISIBLE);
                    FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                    // With no enrolled fingerprint, the user can only open the security settings.
                    // Setting openedSettings keeps onPause from finishing this activity while the
                    // user is away.
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        goSettingsLayout.setVisibility(View.VISIBLE);
                        Button goSettings = (Button) findViewById(R.id.btn_go_settings_to_add_fngrprnt);
                        goSettings.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openedSettings = true;
                                startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                            }
                        });
                        saveButton.setVisibility(View.GONE);
                        showInfo(getResources().getString(R.string.please_add_finger_print_from_settings));
                    } else {
                        fingerPrintPinView = (IbraPinView) findViewById(R.id.finger_print_set_lock_pin_view);
                        IbraPinIndicator fingerPrintPinIndicator = (IbraPinIndicator) findViewById(R.id.fingerprint_set_lock_pin_indicator);
                        ScreenScaler scaler = ScreenScaler.getInstance(getApplicationContext());
                        int pinSize = (int) scaler.scaleByHeight(100);
                        fingerPrintPinView.setMargin(pinSize / 5);
                        fingerPrintPinIndicator.setIndicatorSize((pinSize / 5), (pinSize / 5));
                        fingerPrintPinIndicator.setMargin((pinSize / 10));
                        fingerPrintPinView.setPinSize(pinSize, pinSize);
                        fingerPrintPinView.setNumbersFontAndSize(getResources().getString(R.string.sanssemi), (int) (scaler.scaleByHeight(40) / getResources().getDisplayMetrics().scaledDensity));
                        fingerPrintPinView.setLettersFontAndSize(getResources().getString(R.string.sansbold), (int) (scaler.scaleByHeight(15) / getResources().getDisplayMetrics().scaledDensity));
                        fingerPrintPinIndicator.setTextsFontAndSize(getResources().getString(R.string.sansbold));
                        fingerPrintPinIndicator.setTextSize((int) (scaler.scaleByHeight(15) / getResources().getDisplayMetrics().scaledDensity));
                        fingerPrintPinView.setPinBackgroundDrawable(R.drawable.circle_white);
                        fingerPrintPinView.setColorFilter(Color.parseColor(ScreenScaler.getInstance(getApplicationContext()).getThemeColor("#2684b3")));
                        fingerPrintPinView.setIndicator(fingerPrintPinIndicator, IbraPinView.DEFAULT_MODE);
                        showInfo(getResources().getString(R.string.add_apin_for_finger_print));
                        fingerPrintPinLayout.setVisibility(View.VISIBLE);
                        saveButton.setVisibility(View.GONE);
                        fingerPrintPinView.setSetPinListener(new SetPinListener() {
                            @Override
                            public void onPinChanged(String pin) {
                                // The save button is only offered for backup PINs of 4 to 8 digits
                                if(pin.length() < 9 && pin.length() > 3) {
                                    saveButton.setVisibility(View.VISIBLE);
                                    fingerPrintEntry = pin;
                                }else if(saveButton.getVisibility() != View.GONE){
                                    saveButton.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }else{
                    // Fingerprint APIs need API 23, so the screen closes on older releases.
                    finish();
                }
                break;
        }

    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {

    }

    @Override
    public void onAuthenticationFailed() {
            // A rejected finger only updates the message; listening continues until success or an
            // error.
            showInfo(getResources().getString(R.string.try_another_fingerprint));
    }

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        showInfo(getResources().getString(R.string.too_many_incorrect_entry_fingerprint_try_again_later));
    }

    @Override
    public void onHardwareNotDetected() {

    }

    @Override
    public void onNoFingerprintEnrolled() {

    }

    @Override
    public void onAuthenticationSucceeded() {
        // Showing save lets the next press take the scan-layout branch of onClick, which stores
        // the backup PIN.
        saveButton.setVisibility(View.VISIBLE);
        showInfo(getResources().getString(R.string.verified_you_can_save));
        if (Build.VERSION.SDK_INT >= 23) {
            fingerPrintHelper.stopListening();
        }
    }

    @Override
    public void onPermissionDenied() {

    }

    private void startFingerPrintScan() {
        // Swaps the PIN pad for the scan layout and hides save until onAuthenticationSucceeded
        // shows it again.
        fingerPrintPinLayout.setVisibility(View.GONE);
        fingerPrintLayout.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= 23) {
            // This activity is passed as both the authentication and status callback, so results
            // arrive in the on* methods above.
            fingerPrintHelper =FingerprintHelper.create(getApplicationContext(), "com.torlelix.applocker", this, this);
            showInfo(getResources().getString(R.string.scan_your_finger_print));
            fingerPrintHelper.startListening();
        }

    }

    private void saveLockAndExit() {
        Toast.makeText(this, getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
        // The type name is stored directly in front of the entry; for example, TYPE_PIN with 1234
        // is stored as "TYPE_PIN1234".
        AppPrefs.getInstance(getApplicationContext()).putString("PASSWORD", lockType + firstEntry);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("lock_type",  lockType);
        mFirebaseAnalytics.logEvent("types", bundle);
        // From the intro, or when the stored secret answer is shorter than 3 characters, the user
        // is sent to set one. Otherwise MainActivity.shouldLock is cleared and the user goes back.
        if (origin.equals("intro")||AppPrefs.getInstance(getApplicationContext()).getString("SECRET_ANSWER_KEY").length()<3){
            startActivity(new Intent(this, SetSecretAnswer.class).putExtra("from", "intro"));
            finish();
            ActivityTransitions.animateForward(this);
        }else{
            MainActivity.shouldLock = false;
            finish();
            ActivityTransitions.animateBack(this);
        }

    }

    /**
     * Leaving this screen finishes it, except for the trip to the security settings, whose return
     * onResume takes up. shouldShowLock is set back to true so the next entry
     * shows the lock screen again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        shouldShowLock = true;
        // openedSettings is true only between the settings button press and the next onResume.
        if (!openedSettings) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Outside the intro flow, ChooseLockType is told to skip its resume lock check, since the
        // user just came from here.
        if(! origin.equals("intro")){
            ChooseLockType.checkLockOnResume = false;
        }
        // origin is forwarded so ChooseLockType keeps the same intro or normal flow.
        startActivity(new Intent(this, ChooseLockType.class).putExtra("from", origin));
        finish();
        ActivityTransitions.animateBack(this);
    }
}
