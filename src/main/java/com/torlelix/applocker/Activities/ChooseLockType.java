/*
 * Shows four lock-type cards and sends the chosen type to SetLockActivity as the lockType extra,
 * together with the from extra this screen was started with. Knock and pattern go straight to
 * openSetLock. PIN and fingerprint first pass through onLockTypeChosen, which shows a
 * PurchaseDialog unless PurchaseChecker reports a purchase. Fingerprint also needs API 23 or later
 * and detected hardware. selectedLockType is cleared on every resume, and openSetLock only acts on
 * a value longer than one character.
 */
package com.torlelix.applocker.Activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torlelix.applocker.R;
import com.torlelix.applocker.Objects.dialogs.PurchaseDialog;
import com.torlelix.applocker.listeners.PurchaseCardListener;
import com.torlelix.applocker.helpers.ActivityTransitions;
import com.torlelix.applocker.helpers.AppPrefs;
import com.torlelix.applocker.helpers.ScreenScaler;
import com.torlelix.applocker.helpers.ViewCleaner;
import com.torlelix.applocker.helpers.PurchaseChecker;
import com.torlelix.applocker.helpers.AnalyticsTracker;
import com.torlelix.applocker.helpers.LockHelper;

public class ChooseLockType extends Activity implements View.OnClickListener{

    ImageView backButton;
    CardView pinCard,fingerprintCard,knockCard,patternCard;
    PurchaseDialog purchaseDialog;
    /**
     * onClick sets this to one of the TYPE_* strings just before it is used, and onResume resets
     * it to empty.
     */
    String selectedLockType;
    /**
     * Starts empty and receives the from extra in initViews. It is compared with intro in
     * onBackPressed and onResume, and passed on to SetLockActivity.
     */
    String fromScreen="";
    /**
     * This is set back to true on every pause. While it is true, and the screen did not come from
     * the intro, onResume may show the lock.
     */
    public static boolean checkLockOnResume=true;

    private void initViews(){
        // Window features must be requested before setContentView, so the full-screen setup for
        // API levels below 21 has to come first.
        if (Build.VERSION.SDK_INT < 21) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_choose_lock_type);
        ImageView topImage = (ImageView) findViewById(R.id.act_chose_lock_type_background);
        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.background_objects)).into(topImage);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color5));
        }

        pinCard=(CardView)findViewById(R.id.btn_chose_lock_type_pin);
        knockCard=(CardView)findViewById(R.id.btn_chose_lock_type_knock);
        patternCard=(CardView)findViewById(R.id.btn_chose_lock_type_pattern);
        fingerprintCard=(CardView)findViewById(R.id.btn_chose_lock_type_finger_print);
        backButton=(ImageView)findViewById(R.id.btn_chose_lock_back);

        // Glide loads the drawable asynchronously, so the card backgrounds change only when this
        // callback fires. The same Drawable object is set on all four cards.
        Glide.with(getApplicationContext()).load(Integer.valueOf(R.drawable.cornered_gradient_card_background)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                knockCard.setBackground(resource);
                fingerprintCard.setBackground(resource);
                pinCard.setBackground(resource);
                patternCard.setBackground(resource);
            }
        });

        ImageView fingTag= (ImageView) findViewById(R.id.crown_logo_lock_type_choose_finger);
        ImageView pinTag= (ImageView) findViewById(R.id.crown_logo_lock_type_choose_pin);
        // Both crown tags become squares of 25 scaled units, with the PIN tag copying the
        // fingerprint tag's size. For example, if scaleSize returns 60, both become 60 by 60 px.
        ViewGroup.LayoutParams fingLayoutParams=fingTag.getLayoutParams();
        ViewGroup.LayoutParams pinLayoutParams=pinTag.getLayoutParams();
        fingLayoutParams.height= (int) ScreenScaler.getInstance(getApplicationContext()).scaleSize(25);
        fingLayoutParams.width=fingLayoutParams.height;
        pinLayoutParams.width=fingLayoutParams.width;
        fingTag.setLayoutParams(fingLayoutParams);
        pinLayoutParams.width=fingLayoutParams.width;
        pinLayoutParams.height=fingLayoutParams.height;
        pinTag.setLayoutParams(pinLayoutParams);

        backButton.setOnClickListener(this);
        fingerprintCard.setOnClickListener(this);
        patternCard.setOnClickListener(this);
        knockCard.setOnClickListener(this);
        pinCard.setOnClickListener(this);
        // Appending to the empty default leaves the extra unchanged, and if the extra is missing,
        // fromScreen stays empty instead of becoming null.
        if(getIntent().getStringExtra("from")!=null)fromScreen+=getIntent().getStringExtra("from");
    }

    private void onLockTypeChosen(){
        // Without a purchase, this path never reaches openSetLock. The dialog's two buttons each
        // start an activity, log selectedLockType and dismiss the dialog.
        if(!PurchaseChecker.getInstance(getApplicationContext()).isPurchased()) {
            purchaseDialog=new PurchaseDialog(this,false);
            purchaseDialog.setListener(new PurchaseCardListener() {
                @Override
                public void onPurchaseClicked() {
                    startActivity(new Intent(getApplicationContext(),PurhaceActivity.class));
                    purchaseDialog.dismiss();
                    AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_purchase_card_from_dialog","click",selectedLockType);
                }

                @Override
                public void onProVersionClicked() {
                    try {
                        // The market scheme is tried first; if no activity can handle it, the same
                        // listing is opened as a web address.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.applockpro")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.applockpro")));
                    }
                    AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_applock_pro_card_from_dialog","click",selectedLockType);
                    purchaseDialog.dismiss();
                }
            });
            purchaseDialog.show();
        }else{
            openSetLock();
        }
    }

    private void openSetLock(){
        // The length check rejects the empty value that onResume leaves. When it passes, the
        // method clears SetLockActivity.shouldShowLock, passes the type and origin, and finishes
        // so that back from SetLockActivity does not return here.
        if(selectedLockType.length()>1){
            SetLockActivity.shouldShowLock=false;
            startActivity(new Intent(ChooseLockType.this,SetLockActivity.class).putExtra("from",fromScreen).putExtra("lockType",selectedLockType));
            ActivityTransitions.animateEnter(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The user goes to ActivityIntro when the flow started from the intro or when the stored
        // SECRET_ANSWER_KEY has fewer than three characters; otherwise only
        // MainActivity.shouldLock is cleared. In both cases this screen finishes with the exit
        // animation.
        if(fromScreen.equals("intro") || AppPrefs.getInstance(getApplicationContext()).getString("SECRET_ANSWER_KEY").length() < 3 ) {
            startActivity(new Intent(ChooseLockType.this, ActivityIntro.class));
        } else MainActivity.shouldLock = false;
        finish();
        ActivityTransitions.animateExit(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_chose_lock_type_pin:
                selectedLockType="TYPE_PIN";
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_to_lock_type","click","pin");
                onLockTypeChosen();
                break;
            case R.id.btn_chose_lock_type_knock:
                selectedLockType="TYPE_KNOCK";
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_to_lock_type","click","knock code");
                openSetLock();
                break;
            case R.id.btn_chose_lock_type_pattern:
                selectedLockType="TYPE_PATTERN";
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_to_lock_type","click","pattern");
                openSetLock();
                break;
            case R.id.btn_chose_lock_type_finger_print:
                // FingerprintManager is available only from API 23, and older devices get the same
                // unsupported event and toast as devices without hardware.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    FingerprintManager fingerprintManager;
                    boolean fingerPrintHisp = false;
                    try {
                        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                        fingerPrintHisp = fingerprintManager.isHardwareDetected();
                    }catch (Exception e){
                        // treated as no fingerprint hardware
                    }
                    // Only with detected hardware is the type recorded and the purchase check
                    // applied.
                    if (fingerPrintHisp) {
                        selectedLockType="TYPE_FINGER_PRINT";
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_to_lock_type","click","supporting fingerprint");
                        onLockTypeChosen();
                    }
                    else {
                        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_to_lock_type","click","unsupporting fingerprint");
                        Toast.makeText(this, getResources().getString(R.string.your_device_not_support), Toast.LENGTH_SHORT).show();

                    }
                }else{
                    AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"clicked_to_lock_type","click","unsupporting fingerprint");
                    Toast.makeText(this, getResources().getString(R.string.your_device_not_support), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_chose_lock_back:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        ViewCleaner.cleanUp(findViewById(R.id.choose_lock_type_top_layout));
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Sets the lock check again every time this screen is left.
        checkLockOnResume=true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Clearing the choice first means a resume never carries an earlier tap into openSetLock.
        // The lock is then shown only when the screen did not come from the intro,
        // checkLockOnResume is true, and APP_INTRO_IS_SHOWED holds showed.
        selectedLockType="";
        if(!fromScreen.equals("intro") && checkLockOnResume) if(AppPrefs.getInstance(getApplicationContext()).getString("APP_INTRO_IS_SHOWED").equals("showed")) LockHelper.showLock(this,true);
        super.onResume();
    }
}
