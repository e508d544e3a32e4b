/*
 * Lets the user choose how the lock screen background is drawn: default, stretched, one own color,
 * or an image obtained through the imagePicker helper. Each choice is saved in SecretAnswerStore
 * as a BACKGROUND_TYPE_* string. The check marks are redrawn as a pair of steps: resetCardStyles
 * hides every mark, then updateSelectedStyle shows the one matching the stored type. The static
 * flags showLockOnResume and imagePicked decide whether onResume shows the lock through
 * LockHelper, and lockOnPause decides whether onPause reports to LockManager. Picking an image
 * needs camera and read-storage permission, so requestPermissions and onRequestPermissionsResult
 * lead back into openImagePicker once both are granted.
 */
package com.torlelix.applocker.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlelix.applocker.R;
import com.torlelix.applocker.helpers.AnalyticsTracker;
import com.torlelix.applocker.helpers.LockManager;
import com.torlelix.applocker.helpers.ScreenScaler;
import com.torlelix.applocker.helpers.SecretAnswerStore;
import com.torlelix.applocker.helpers.ViewCleaner;
import com.torlelix.applocker.helpers.ActivityTransitions;
import com.torlelix.applocker.helpers.LockHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.linchaolong.android.imagepicker.a_2;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.linchaolong.android.imagepicker.cropper.d_2;

public class BackgroundStyleChooserActivity extends Activity implements View.OnClickListener {

    /**
     * There is one check-mark image per card, and at most one of them is made visible, the one
     * matching the stored background type.
     */
    ImageView backButton, defaultCheck, galleryCheck, ownColorCheck, stretchCheck;
    CardView ownColorCard, defaultCard, stretchCard, galleryCard;
    // imagePicked suppresses the lock screen when returning from the image picker
    public static boolean showLockOnResume = true, imagePicked = false;
    /**
     * One helper instance lives as long as the activity: it is set up in initViews, started in
     * openImagePicker, and handed every activity result and every permission result whose code is
     * not one of this activity's own.
     */
    private a_2 imagePicker = new a_2();
    /**
     * Only onBackPressed clears this, so the pause caused by leaving through back does not call
     * LockManager.onActivityPaused.
     */
    boolean lockOnPause = true;

    /**
     * Returns true only when both CAMERA and READ_EXTERNAL_STORAGE are granted; onClick and
     * onRequestPermissionsResult use it to decide whether the picker may open.
     */
    private boolean hasPermissions() {
        int readRes = androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && readRes == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks only for what is missing and tags the request by case. With both missing it asks for
     * three permissions under 110, with only storage missing it asks for two under 130, and with
     * only camera missing it asks for one under 120. When both are already granted it returns
     * without prompting.
     */
    private void requestPermissions() {
        int writeStoragePermission = androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int request = 0;
        String[] permissionArray = {};
        if (cameraPermission != PackageManager.PERMISSION_GRANTED && writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionArray = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            request = 110;
        } else if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionArray = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
            request = 130;
        } else if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionArray = new String[]{android.Manifest.permission.CAMERA};
            request = 120;
        } else {
            return;
        }
        androidx.core.app.ActivityCompat.requestPermissions(BackgroundStyleChooserActivity.this, permissionArray, request);
    }

    private void initViews() {
        ownColorCard = (CardView) findViewById(R.id.bkgrnd_style_own_color_style);
        defaultCard = (CardView) findViewById(R.id.bkgrnd_style_default_style);
        galleryCard = (CardView) findViewById(R.id.bkgrnd_style_gallery_Style);
        stretchCard = (CardView) findViewById(R.id.bkgrnd_style_strech_style);
        backButton = (ImageView) findViewById(R.id.bkgrnd_style_back_btn);
        defaultCheck = (ImageView) findViewById(R.id.abs_check_default);
        galleryCheck = (ImageView) findViewById(R.id.abs_check_gallery);
        ownColorCheck = (ImageView) findViewById(R.id.abs_check_own);
        stretchCheck = (ImageView) findViewById(R.id.abs_check_strech);

        // The same LayoutParams object is set on all four check marks, so they share one square
        // size of 80 scaled units, and any later change to it affects all of them.
        ViewGroup.LayoutParams layoutParams = stretchCheck.getLayoutParams();
        layoutParams.width = (int) (ScreenScaler.getInstance(getApplicationContext()).scaleSize(80));
        layoutParams.height = layoutParams.width;
        stretchCheck.setLayoutParams(layoutParams);
        galleryCheck.setLayoutParams(layoutParams);
        defaultCheck.setLayoutParams(layoutParams);
        ownColorCheck.setLayoutParams(layoutParams);

        // The padding is a quarter of the width on each side. For example, a scaled width of 200
        // px gives 50 px padding and leaves a 100 px area for the icon.
        stretchCheck.setPadding(layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4);
        galleryCheck.setPadding(layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4);
        ownColorCheck.setPadding(layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4);
        defaultCheck.setPadding(layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4, layoutParams.width / 4);


        stretchCard.setOnClickListener(this);
        galleryCard.setOnClickListener(this);
        defaultCard.setOnClickListener(this);
        backButton.setOnClickListener(this);
        ownColorCard.setOnClickListener(this);
        // imagePicker receives the choose_a_background_image string and true here, before
        // openImagePicker ever uses it.
        imagePicker.a(getString(R.string.choose_a_background_image));
        imagePicker.a(true);

        // Order matters: updateSelectedStyle never hides a mark, so without the reset first an old
        // mark would stay visible next to the new one.
        resetCardStyles();
        updateSelectedStyle();
    }

    /**
     * Maps the stored type string to an index from 0 to 3 and shows that mark. An unknown string
     * leaves visibleView at -1, so no mark appears. The stored type must not be null, since a
     * switch on a null String throws NullPointerException.
     */
    private void updateSelectedStyle(){
        int visibleView=-1;

        String backgroundType=SecretAnswerStore.getInstance(getApplicationContext()).getBackgroundType();

        switch (backgroundType){
            case "BACKGROUND_TYPE_DEFAULT":
                visibleView=0;
                break;
            case "BACKGROUND_TYPE_IMAGE":
                visibleView=1;
                break;
            case "BACKGROUND_TYPE_OWN_COLOR":
                visibleView=2;
                break;
            case "BACKGROUND_TYPE_STRECH":
                visibleView=3;
                break;
        }

        switch (visibleView){
            case 0:
                defaultCheck.setVisibility(View.VISIBLE);
                break;
            case 1:
                galleryCheck.setVisibility(View.VISIBLE);
                break;
            case 2:
                ownColorCheck.setVisibility(View.VISIBLE);
                break;
            case 3:
                stretchCheck.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Gives every card the same gradient drawable and hides all four marks, so nothing looks
     * selected until updateSelectedStyle runs.
     */
    private void resetCardStyles() {
        galleryCard.setBackground(getResources().getDrawable(R.drawable.cornered_gradient_card_background));
        defaultCard.setBackground(getResources().getDrawable(R.drawable.cornered_gradient_card_background));
        stretchCard.setBackground(getResources().getDrawable(R.drawable.cornered_gradient_card_background));
        ownColorCard.setBackground(getResources().getDrawable(R.drawable.cornered_gradient_card_background));

        defaultCheck.setVisibility(View.INVISIBLE);
        ownColorCheck.setVisibility(View.INVISIBLE);
        stretchCheck.setVisibility(View.INVISIBLE);
        galleryCheck.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts the pick with an anonymous callback. Its permission method does nothing, a(Uri) and
     * b(Uri) both set imagePicked, and only b(Uri) saves anything to SecretAnswerStore.
     */
    private void openImagePicker() {
        imagePicker.a(this, new a_2.a_3() {
            @Override
            public void a(int requestCode, String[] permissions, int[] grantResults) {
            }

            @Override
            public void a(Uri imageUri) {
                // Keeps the next onResume from showing the lock.
                imagePicked = true;
            }

            @Override
            public void a(d_2.a_2 options) {
                // crop to the full screen size
                DisplayMetrics metrics = new DisplayMetrics();
                // Width and height are read in pixels from the default display each time this
                // callback runs. They feed the last two calls of the chain below, for example 1080
                // and 1920 on a display of that size.
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                options.c(R.color.colorBackground).a("").b(-1).a(-1).a(false).d(Color.BLACK).a(CropImageView.c_2.ON_TOUCH).a(CropImageView.b_2.RECTANGLE).b(width, height).a(width, height);
            }

            @Override
            public void b(Uri imageUri) {
                // Only the Uri's path part is stored, and the type is switched to image
                // afterwards. From then on, updateSelectedStyle shows the gallery mark.
                SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundImagePath(imageUri.getPath());
                SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundType("BACKGROUND_TYPE_IMAGE");
                imagePicked = true;
            }
        });
    }

    /**
     * Every result, whatever its request code, is passed to imagePicker, and then the enter
     * animation is played.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.a(this, requestCode, resultCode, data);
        ActivityTransitions.animateEnter(this);
    }

    /**
     * Besides finishing, it clears two lock flags. It sets MainActivity.shouldLock to false, and
     * it clears lockOnPause, which must be false before this activity's onPause runs so that
     * LockManager.onActivityPaused is skipped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.shouldLock=false;
        finish();
        lockOnPause = false;
        ActivityTransitions.animateExit(this);
        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"background_screen_clicks","clicks","BackPressed");
    }

    /**
     * Each card either saves a type and redraws the marks, or starts a flow; after that the click
     * is logged under background_screen_clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bkgrnd_style_default_style:
                SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundType("BACKGROUND_TYPE_DEFAULT");
                resetCardStyles();
                updateSelectedStyle();
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"background_screen_clicks","clicks","Default Card");
                break;
            case R.id.bkgrnd_style_gallery_Style:
                // This is set before either branch, so the next onResume skips the lock whether a
                // permission prompt or the picker comes up.
                imagePicked = true;
                if (hasPermissions()) {
                    openImagePicker();
                } else {
                    requestPermissions();
                }
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"background_screen_clicks","clicks","Gallery Card");
                break;
            case R.id.bkgrnd_style_back_btn:
                // The event is still logged after onBackPressed has called finish, because finish
                // does not end this method.
                onBackPressed();
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"background_screen_clicks","clicks","Back Button");
                break;
            case R.id.bkgrnd_style_strech_style:
                SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundType("BACKGROUND_TYPE_STRECH");
                resetCardStyles();
                updateSelectedStyle();
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"background_screen_clicks","clicks","Strech Card");
                break;
            case R.id.bkgrnd_style_own_color_style:
                // ColorPickerActivity.lockOnResume is cleared before that screen starts. The marks
                // are redrawn at once, before any color is chosen, and again in this activity's
                // onResume.
                ColorPickerActivity.lockOnResume = false;
                startActivity(new Intent(getApplicationContext(), ColorPickerActivity.class).putExtra("fromBackgroundSettings", true));
                ActivityTransitions.animateEnter(this);
                resetCardStyles();
                updateSelectedStyle();
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(),"background_screen_clicks","clicks","Own Color Button");
                break;
        }

    }

    /**
     * Builds the views and logs one background_style_chooser_details event with show_count 1 each
     * time the activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_style_chooser);
        initViews();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putInt("show_count", 1);
        mFirebaseAnalytics.logEvent("background_style_chooser_details", bundle);
    }

    @Override
    protected void onDestroy() {
        System.gc();
        ViewCleaner.cleanUp(findViewById(R.id.background_style_choser_top_layout));
        super.onDestroy();
    }

    /**
     * On every pause it logs the stored type and, unless a back press cleared lockOnPause, reports
     * the pause to LockManager. It then sets showLockOnResume to true so the next resume checks
     * the lock again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The empty-string prefix makes a null type log as the text "null".
        bundle.putString("background_type", "" + SecretAnswerStore.getInstance(getApplicationContext()).getBackgroundType());
        mFirebaseAnalytics.logEvent("b_type", bundle);
        if(lockOnPause)
            LockManager.getInstance(getApplicationContext()).onActivityPaused();
        showLockOnResume = true;
    }

    /**
     * The three own codes all reach the same check; any other code goes to imagePicker and
     * returns. For the own codes, the picker opens only if camera and read storage are both
     * granted now; a denial leaves the screen unchanged with no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 110, 120 and 130 are the request codes used in requestPermissions()
        switch (requestCode) {
            case 130:
                break;
            case 120:
                break;
            case 110:
                break;
            default:
                imagePicker.a(this, requestCode, permissions, grantResults);
                return;
        }
        if (hasPermissions()) {
            openImagePicker();
        }
    }

    /**
     * The lock shows only when showLockOnResume is true and imagePicked is false. imagePicked is
     * then cleared, so it excuses just this one resume. The marks are redrawn because the stored
     * type may have changed while the activity was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showLockOnResume) if(!imagePicked)LockHelper.showLock(this, true);
        imagePicked = false;

        resetCardStyles();
        updateSelectedStyle();
    }
}
