/*
 * Lock screen for a protected app, named by the pckg extra, that asks for a fingerprint and falls
 * back to the PIN stored in AppPrefs. onCreate builds the PIN views hidden, loads the app icon and
 * applies the configured background. onResume resets the state, then on API 23 and up creates the
 * fingerprint helper and calls a() on it. Successes from either path reach unlockApp, which marks
 * the unlock in AppCheckService and launches the app. Failures reach onPinFailed, which switches
 * to the PIN after three and to the secret-answer screen after five. Every pause finishes the
 * activity and relocks unless launchingApp was set.
 */
package com.torlelix.applocker.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.torlelix.applocker.R;
import com.torlelix.applocker.Activities.SplashScreens.SecretSplashScreen;
import com.torlelix.applocker.Services.AppCheckService;
import com.torlelix.applocker.Helpers.ActivityTransitions;
import com.torlelix.applocker.Helpers.AnalyticsTracker;
import com.torlelix.applocker.Helpers.BitmapUtils;
import com.torlelix.applocker.Helpers.ColorPalette;
import com.torlelix.applocker.Helpers.AppLockSettings;
import com.torlelix.applocker.Helpers.AppPrefs;
import com.torlelix.applocker.Helpers.LockHelper;
import com.torlelix.applocker.Helpers.SoundPlayer;
import com.torlelix.applocker.Helpers.ScreenScaler;
import com.torlelix.applocker.Helpers.SecretAnswerStore;
import com.torlelix.applocker.Helpers.SpeechPlayer;
import com.jallania.pinview.View.IbraPinIndicator;
import com.jallania.pinview.View.IbraPinView;

public class FingerPrintLockScreen extends AppCompatActivity implements com.jallania.a.a_2.a_3, com.jallania.a.a_2.b_2
{

    LinearLayout pinLayout,backgroundLayout;
    IbraPinIndicator pinIndicator;
    ImageView fingerImageView;
    TextView infoText;

    RelativeLayout lockLayout;
    IbraPinView pinView;

    /**
     * Stays null until onResume creates it on API 23 and up; the methods that call b() on it check
     * the same API level.
     */
    com.jallania.a.a_2 fingerprintManager=null;
    Vibrator vibrator;
    SpeechPlayer voiceAlert;

    AppLockSettings lockSettings;

    /**
     * Set before leaving for the target app or the secret-answer screen, so onPause does not
     * relock. onPause and onResume both reset it.
     */
    boolean launchingApp=false;
    /**
     * Package to launch after unlock, or "-" when the extra is missing or cannot be read.
     */
    String pendingPackage="-";
    /**
     * Set by the starter button so that onDestroy opens the splash screen 500 ms later; onResume
     * clears it.
     */
    boolean startSplashOnDestroy=false;

    /**
     * Counts failures from both fingerprint and PIN. It is reset on resume, on pause and after the
     * secret-answer screen opens.
     */
    int failedAttempts=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.lock_screen_finger_print);

        try
        {
            if(getIntent().getStringExtra("pckg")!=null)
                pendingPackage=getIntent().getStringExtra("pckg");
        }
        catch (Exception exc)
        {
            pendingPackage="-";
        }


        ScreenScaler screenScaler= ScreenScaler.getInstance(getApplicationContext());



        lockLayout=(RelativeLayout)findViewById(R.id.lock_screen_finger_print_layout);
        pinLayout=(LinearLayout)findViewById(R.id.finger_print_lock_screen_pin_linear_layout);
        pinIndicator=(IbraPinIndicator)findViewById(R.id.finger_lock_pin_indicator_view);
        pinView=(IbraPinView)findViewById(R.id.finger_lock_pin_view);
        fingerImageView=(ImageView)findViewById(R.id.finger_lock_screen_img_finger);




        lockSettings=new AppLockSettings(getApplicationContext());


        SecretAnswerStore themeStore=SecretAnswerStore.getInstance(getApplicationContext());
        String colorsSelected;
        // A theme type of "own" selects the user-picked color; any other type uses the current
        // theme color. Both only tint the views; the background is set separately.
        if(themeStore.getThemeType().equals("own"))
            colorsSelected=themeStore.getOwnThemeColor();
        else
            colorsSelected=themeStore.getThemeColor();



        infoText=(TextView)findViewById(R.id.lock_screen_info_txt);

        setupStarterButton();
        pinView.setPinBackgroundDrawable(R.drawable.circle_white);

        pinView.setColorFilter(Color.parseColor(screenScaler.getContrastColor(colorsSelected)));
        fingerImageView.setColorFilter(Color.parseColor(screenScaler.getContrastColor(colorsSelected)));

        // A long press on the fingerprint image switches to the PIN. Returning false leaves the
        // event unconsumed.
        fingerImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPinFallback();
                return false;
            }
        });

        // All sizes come from one scaled base of 100, with margins at a fifth of it. Text sizes
        // are scaled pixels divided by scaledDensity; for example, scale(40) of 120 px with a
        // density of 3 gives 40.
        int pSize=(int)screenScaler.scale(100);
        pinView.setMargin(pSize/5);
        pinIndicator.a(pSize/5,pSize/5);
        pinIndicator.setMargin(pSize/5);
        pinView.a(pSize,pSize);
        pinView.b(getApplicationContext().getResources().getString(R.string.sanssemi),(int)(screenScaler.scale(40)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        pinView.a(getApplicationContext().getResources().getString(R.string.sansbold),(int)(screenScaler.scale(15)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));
        pinIndicator.setTextsFontAndSize(getApplicationContext().getResources().getString(R.string.sansbold));
        pinIndicator.setTextSize((int)(screenScaler.scale(15)/getApplicationContext().getResources().getDisplayMetrics().scaledDensity));

        pinView.a(pinIndicator,IbraPinView.b);




        // The screen starts in fingerprint mode, with the PIN layout and indicator hidden;
        // onResume sets the same state again.
        pinLayout.setVisibility(View.GONE);
        pinIndicator.setVisibility(View.GONE);
        lockLayout.setVisibility(View.VISIBLE);


        PackageManager packageManager=getPackageManager();



        try{

            ImageView imgIcon=(ImageView)findViewById(R.id.lock_logo_imgview);

            // newDrawable().mutate() gives this view its own drawable instance of the icon. An
            // unknown package, including "-", is caught and logged, and the logo keeps its layout
            // image.
            Drawable img=packageManager.getApplicationInfo(pendingPackage,0).loadIcon(packageManager).getConstantState().newDrawable().mutate();
            imgIcon.setImageDrawable(img);

        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        LinearLayout mainLayout=(LinearLayout)findViewById(R.id.lock_screen_background);



        applyBackground(mainLayout);

        voiceAlert=new SpeechPlayer(getApplicationContext());



        AnalyticsTracker.getInstance().logEvent(getApplicationContext(),"lock_screen_show_count","lock_type","fingerprint");

    }



    /**
     * The starter button finishes the lock screen and flags onDestroy to open the splash screen.
     * Any exception during setup is only logged.
     */
    private void setupStarterButton()
    {
        try {

            findViewById(R.id.lock_screen_applock_starter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsTracker.getInstance().logEvent(getApplicationContext(),"lock_screen_applock_starter_button","click","fingerprint");
                    startSplashOnDestroy=true;
                    finish();
                }
            });

        }catch (Exception exc){exc.printStackTrace();}

    }

    private void relockApp()
    {
        LockHelper.relock(getApplicationContext());
    }


    /**
     * The unlock is granted through AppCheckService's static instance before the launch, and only
     * if that instance exists. Any failure while launching relocks the app instead.
     */
    private void unlockApp()
    {

        if(AppCheckService.instance!=null)
        {
            AppCheckService.instance.unlockGranted=true;
            AppCheckService.instance.applyUnlock();
        }

        try {
            launchingApp=true;
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pendingPackage);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launchIntent);//null pointer check in case package name was not found
            ActivityTransitions.playOpenTransition(this);
            finish();
        }catch (Exception e)
        {
            e.printStackTrace();
            relockApp();
        }
    }


    /**
     * The comparisons are exact, so the PIN appears at the third failure and the secret-answer
     * screen at the fifth. showSecretAnswer resets the count to 0, so the cycle can start again.
     */
    private void onPinFailed()
    {
        vibrateFeedback();
        infoText.setText(getApplicationContext().getResources().getString(R.string.tryagain));
        failedAttempts++;

        if(failedAttempts==3)
            showPinFallback();
        if(failedAttempts==5)
            showSecretAnswer();


    }

    /**
     * Runs on a new thread so the 500 ms sleep does not block the UI thread. After it, the
     * activity finishes and, on API 23 and up, b() is called on the fingerprint helper.
     */
    private void closeAfterDelay()
    {
        Runnable r=new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    finish();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerprintManager.b();
                    }
                }catch (InterruptedException ex){ex.printStackTrace();}

            }
        };

        Thread tr=new Thread(r);
        tr.start();

    }

    /**
     * Switches the view to PIN mode and, on API 23 and up, calls b() on the fingerprint helper
     * before reading the expected PIN.
     */
    private void showPinFallback()
    {
        infoText.setText(getApplicationContext().getResources().getString(R.string.enter_pin_for_finger));

        lockLayout.setVisibility(View.GONE);

        pinIndicator.setVisibility(View.VISIBLE);
        pinLayout.setVisibility(View.VISIBLE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.b();
        }

        String pass=AppPrefs.getInstance(getApplicationContext()).getString("PASSWORD");
        // The stored value must contain text after the TYPE_FINGER_PRINT marker.
        // "TYPE_FINGER_PRINT1234" splits into "" and "1234", and index 1 becomes the expected PIN.
        String[] passParse=pass.split("TYPE_FINGER_PRINT");
        pass=passParse[1];
        pinView.setCorrectPassword(pass);





        // The listener's a() unlocks. Its b() counts a failure and then calls a() on the PIN view.
        pinView.setPinLockListener(new com.jallania.pinview.a.a_2()
        {
            @Override
            public final void a()
            {
                unlockApp();
            }
            @Override
            public final void b() {
                onPinFailed();
                pinView.a();
            }
        });


    }


    /**
     * Picks the background by the stored type: theme color, own color, an image path loaded by
     * Glide, or STRECH, which blurs the target app's icon. Any other type string leaves the layout
     * unchanged. The layout is kept in a field because the Glide callbacks set it later.
     */
    public void applyBackground(LinearLayout backgroundLayout)
    {
        this.backgroundLayout=backgroundLayout;

        String type=SecretAnswerStore.getInstance(getApplicationContext()).getBackgroundType();
        ScreenScaler screenScaler=ScreenScaler.getInstance(getApplicationContext());

        switch (type)
        {
            case "BACKGROUND_TYPE_DEFAULT":
                backgroundLayout.setBackground(screenScaler.createRoundedDrawable(0,Color.parseColor(SecretAnswerStore.getInstance(getApplicationContext()).getThemeColor())));
                break;
            case "BACKGROUND_TYPE_OWN_COLOR":
                backgroundLayout.setBackground(screenScaler.createRoundedDrawable(0,Color.parseColor(SecretAnswerStore.getInstance(getApplicationContext()).getBackgroundColor())));
                break;
            case "BACKGROUND_TYPE_IMAGE":
                String imgPath=SecretAnswerStore.getInstance(getApplicationContext()).getBackgroundImagePath();


                com.bumptech.glide.Glide.with(getApplicationContext()).load(imgPath).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        // View.setBackground exists only from API 16, the JELLY_BEAN level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            FingerPrintLockScreen.this.backgroundLayout.setBackground(resource);
                        }
                    }
                });


                break;
            case "BACKGROUND_TYPE_STRECH":

                // STRECH relies on the icon set in onCreate. A missing icon, or one with a height
                // under 1, falls back to the first palette color.
                if(backgroundLayout==null)
                    return;



                Drawable imgviewDrawable=null;
                try
                {
                    imgviewDrawable=((ImageView)findViewById(R.id.lock_logo_imgview)).getDrawable();
                }catch(Resources.NotFoundException ex){ex.printStackTrace();}


                if(imgviewDrawable==null || imgviewDrawable.getIntrinsicHeight()<1)
                {
                    backgroundLayout.setBackgroundColor(Color.parseColor(ColorPalette.colors[0]));
                    return;
                }

                try {
                    com.bumptech.glide.Glide.with(getApplicationContext()).load(imgviewDrawable)
                                                               .a(new com.b.a.g.e().i().e().g())
                                                               .into(new SimpleTarget<Drawable>(){

                        @Override
                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {

                            try
                            {
                                ImageView imgViewTemp=new ImageView(getApplicationContext());
                                Bitmap bmpOriginal=BitmapUtils.toBitmap(resource);
                                Bitmap shaderBmp;
                                float bmpWidth=(float)bmpOriginal.getWidth();
                                float bmpHeight=(float)bmpOriginal.getHeight();

                                // crop to a 9:16 portrait area
                                if(bmpHeight>=bmpWidth)
                                {
                                    // Example: a 100x100 icon gives a targetHeight of 177.8, which
                                    // exceeds 100. The width drops by 77.8*0.5625, about 43.75, to
                                    // 56.25, and the height becomes 100. A wider image keeps its
                                    // height and takes a width of height*0.5625.
                                    float targetHeight=bmpWidth*1.7777778f;
                                    if(targetHeight>bmpHeight)
                                        bmpWidth-=(targetHeight-bmpHeight)*0.5625f;
                                    bmpHeight=bmpWidth*1.7777778f;
                                }
                                else
                                {
                                    bmpWidth=bmpHeight*0.5625f;
                                }


                                // Cuts a strip centred horizontally from the top edge. The widths
                                // are truncated, so a width of 100 with a crop of 56 gives an x
                                // offset of 22.
                                shaderBmp=Bitmap.createBitmap(bmpOriginal,(bmpOriginal.getWidth()-(int)bmpWidth)/2,0,(int)bmpWidth,(int)bmpHeight);


                                Bitmap b2 = Bitmap.createBitmap(shaderBmp.getWidth(),shaderBmp.getHeight(),
                                        Bitmap.Config.ARGB_8888);


                                // Samples the centre pixel for the fill color. If it is opaque
                                // black or 0, which is transparent black, the pixels at 3/4 and
                                // then at 2/3 are tried.
                                int colorPoint=shaderBmp.getPixel(shaderBmp.getWidth()/2,shaderBmp.getHeight()/2);

                                if(colorPoint==Color.BLACK || colorPoint==0)
                                    colorPoint=shaderBmp.getPixel(shaderBmp.getWidth()*3/4,shaderBmp.getHeight()*3/4);

                                if(colorPoint==Color.BLACK || colorPoint==0)
                                    colorPoint=shaderBmp.getPixel(shaderBmp.getWidth()*2/3,shaderBmp.getHeight()*2/3);



                                // b2 is filled with the sampled color and combined with the crop.
                                // The result is blurred into a temporary ImageView, whose drawable
                                // becomes the background.
                                Canvas c = new Canvas(b2);
                                c.drawColor(colorPoint);

                                jp.wasabeef.blurry.Blurry.with(getApplicationContext()).radius(7).sampling(7).from(BitmapUtils.combine(b2,shaderBmp)).into(imgViewTemp);

                                FingerPrintLockScreen.this.backgroundLayout.setBackground(imgViewTemp.getDrawable());

                            }catch (Exception e)
                            {
                                // Any failure while building the blurred image falls back to the
                                // first palette color.
                                FingerPrintLockScreen.this.backgroundLayout.setBackgroundColor(Color.parseColor(ColorPalette.colors[0]));
                            }


                        }
                    });


                }catch (Exception e)
                {
                    backgroundLayout.setBackgroundColor(Color.parseColor(ColorPalette.colors[0]));

                }

                break;
        }

    }

    @Override
    public void a(int i, CharSequence charSequence) {

        // This callback counts as one failed attempt.
        onPinFailed();

    }

    @Override
    public void b(int i, CharSequence charSequence) {

        // This callback switches straight to the PIN without counting a failure.
        showPinFallback();
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e_() {

    }

    @Override
    public void d_() {
        // Calls a() on the PIN view before unlocking.
        pinView.a();
        unlockApp();
    }

    @Override
    public void b() {
        // Calls a() on the PIN view and then counts a failure.
        pinView.a();
        onPinFailed();
    }

    public void showSecretAnswer()
    {
        // Starts the reaction task, opens SecretAnswer and finishes. launchingApp is set so the
        // pause that follows does not relock.
        FingerPrintLockScreen.DelayedUnlockTask atk=new FingerPrintLockScreen.DelayedUnlockTask();
        atk.execute("");
        launchingApp=true;
        LockHelper.openActivity(getApplicationContext(), SecretAnswer.class,"","","");
        finish();
        failedAttempts=0;
    }


    ///Background reaction
    private class DelayedUnlockTask extends AsyncTask<String, String, String>
    {

        @Override
        protected String doInBackground(String... params)
        {
            // Runs the reaction off the UI thread.
            runReaction();
            return "";
        }

        protected void onPostExecute(String result) {
            afterReaction(result);
        }


        /**
         * Runs on the UI thread after the reaction and stops the speech player 3 seconds later.
         * Errors while stopping are ignored.
         */
        protected void afterReaction(String result)
        {

            Handler h=new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (voiceAlert!=null)
                            voiceAlert.stop();
                    }catch (Exception ed){}
                }
            },3000);

        }

    }


    /**
     * Does nothing when reactions are off. For voice, stored text shorter than 2 characters is
     * replaced with the default string and saved before speaking. For sound, the stored value is a
     * 1-based index, so "3" plays getSounds()[2]; an unparsable value leaves the index at 0, the
     * first sound.
     */
    private void runReaction()
    {
        if(!lockSettings.isReactionEnabled())
            return;

        if(lockSettings.getReactionType().equals("REACTION_TYPE_VOICE"))
        {
            if(lockSettings.getReactionText().length()<2)
            {
                lockSettings.setReactionText(getApplicationContext().getString(R.string.shake_hands_to_camera));
            }

            voiceAlert.speak(lockSettings.getReactionText());
        }
        else if(lockSettings.getReactionType().equals("REACTION_TYPE_SOUND"))
        {
            int soundIndx=0;
            try
            {
                soundIndx=Integer.parseInt(lockSettings.getReactionSound())-1;
            }catch (Exception e){e.printStackTrace();}

            SoundPlayer soundPlayer=SoundPlayer.getInstance(getApplicationContext());
            soundPlayer.play(soundPlayer.getSounds()[soundIndx]);

        }
    }


    /**
     * Shakes the logo and ignores any error from that. The vibrator is fetched once and vibrates
     * for 300 ms only when vibration is enabled.
     */
    public void vibrateFeedback()
    {

        try {
            ImageView lockLogo = (ImageView) findViewById(R.id.lock_logo_imgview);
            ActivityTransitions.shake(lockLogo, getApplicationContext());
        }catch (Exception e1){}


        if(vibrator==null)
            vibrator=(Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

        if(lockSettings.isVibrationEnabled())
            vibrator.vibrate(300);
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Relocks the app, then finishes again after the 500 ms delay in closeAfterDelay.
        relockApp();
        closeAfterDelay();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Removes the enter animation so the lock screen appears at once.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.b();
        }

        if(startSplashOnDestroy) {

            Handler delayTimer=new Handler();

            // The splash start is posted 500 ms later on a Handler for the current thread.
            delayTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(FingerPrintLockScreen.this, SecretSplashScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                    ActivityTransitions.playOpenTransition(FingerPrintLockScreen.this);
                }
            },500);

        }


        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // A pause not caused by a launch relocks the app, and the flag is consumed in either case.
        // The activity always finishes on pause.
        if (!launchingApp)
            relockApp();
        else
            launchingApp=false;

        failedAttempts=0;

        finish();
    }


    @Override
    protected void onResume() {
        // Every resume restores fingerprint mode with cleared counters and flags.
        startSplashOnDestroy=false;
        failedAttempts=0;
        launchingApp=false;

        failedAttempts=0;


        infoText.setText(getApplicationContext().getResources().getString(R.string.scan_your_finger_print));
        pinLayout.setVisibility(View.GONE);
        pinIndicator.setVisibility(View.GONE);
        lockLayout.setVisibility(View.VISIBLE);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The helper is created again on each resume, with this activity as both listeners,
            // and then a() is called on it.
            fingerprintManager= com.jallania.a.a_2.a(getApplicationContext(),"com.torlelix.applocker",this,this);
            fingerprintManager.a();
        }

        super.onResume();
    }
}
