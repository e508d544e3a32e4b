/*
 * Walks the user through six intro slides, each with an image, a line of text and one highlighted
 * dot among six indicators, then leaves either to lock-type setup or back to whatever started it.
 * Next-button taps, horizontal swipes and the back key all change the shared currentPage counter
 * and pass it to showPage. showPage clamps the counter, redraws the slide and calls finishIntro
 * once the counter passes 6. The "from" intent extra decides whether the back button is shown and
 * where finishIntro goes. With no extra, the intro is treated as the first run and is recorded as
 * shown.
 */
package com.torlelix.applocker.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AnimationLoader;
import com.torlelix.applocker.utils.AppPrefs;
import com.torlelix.applocker.utils.ColorPalette;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.ViewCleaner;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ActivityIntro extends Activity implements View.OnClickListener{

    ImageView indicator1, indicator2, indicator3, indicator4, indicator5, indicator6, backButton;
    ImageView slideView;
    Button saveButton;
    TextView slideInfo;
    /**
     * Current slide, 1 to 6. Handlers change it first and then call showPage, which pulls it back
     * into range.
     */
    int currentPage;


    /**
     * Touch coordinates from the last ACTION_DOWN and ACTION_UP, compared in onTouchEvent to
     * detect a horizontal swipe.
     */
    float downX, upX;
    float downY, upY;

    /**
     * The normalized "from" extra, empty when the activity was started without one. onBackPressed
     * compares it with "info".
     */
    String from = "";

    private void initViews(){
        // Before API 21 the window is made title-less and fullscreen. requestWindowFeature must
        // run before setContentView, so this step comes first.
        if(Build.VERSION.SDK_INT < 21){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_intro);

        ImageView background = findViewById(R.id.activity_intro_obj_img);
        Glide.with(getApplicationContext()).load(R.drawable.background_objects).into(background);
        if(Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.text_color));
        }
        saveButton = (Button) findViewById(R.id.btn_intro_save);
        backButton = (ImageView) findViewById(R.id.btn_intro_back);
        indicator1 = (ImageView) findViewById(R.id.img_into_indigator_1);
        indicator2 = (ImageView) findViewById(R.id.img_into_indigator_2);
        indicator3 = (ImageView) findViewById(R.id.img_into_indigator_3);
        indicator4 = (ImageView) findViewById(R.id.img_into_indigator_4);
        indicator5 = (ImageView) findViewById(R.id.img_into_indigator_5);
        indicator6 = (ImageView) findViewById(R.id.img_into_indigator_6);
        slideView = (ImageView) findViewById(R.id.img_intro_slide_view);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) slideView.getLayoutParams();
        // The slide image is 0.44444445 of the screen width; for example, a screen 1080 pixels
        // wide gives 480 pixels.
        lp.width = (int) (0.44444445f * ScreenScaler.getScreenWidth());
        slideView.setLayoutParams(lp);

        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        slideInfo = (TextView) findViewById(R.id.txt_intro_slide_info);

        // Must be filled before handleIntent runs, because its showPage(1) call reaches
        // resetIndicators, which loops over this array.
        indicators = new ImageView[]{indicator1,indicator2,indicator3,indicator4,indicator5,indicator6};
        handleIntent();
    }

    private void handleIntent(){
        // Concatenating with "" turns a missing extra into the text "null", which the next check
        // maps back to empty. An extra spelled null in any letter case is treated the same way.
        from = ""+getIntent().getStringExtra("from");
        if(from.toLowerCase().equals("null")){
            from = "";
        }

        showPage(1);
        // With no caller the back button is hidden, so the visible way out is to step through the
        // slides.
        if (from.length() < 1 || from == null) {
            backButton.setVisibility(View.INVISIBLE);
            FirebaseAnalytics.getInstance(this);
        }
    }

    private void loadSlideImage(int index){
        // Slide numbers start at 1 but the palette array starts at 0, so page 3 loads
        // slideImages[2].
        loadImage(slideView, ColorPalette.slideImages[index-1]);
    }

    private void loadImage(ImageView iv, int resource){
        Glide.with(getApplicationContext()).load(resource).into(iv);
    }

    private void highlightIndicator(ImageView indicator){
        // Every dot is set back to white first, so the given dot is the one that ends in the theme
        // color.
        resetIndicators();
        loadImage(indicator, R.drawable.circle_theme_color);
    }

    private void resetIndicators(){
        for(ImageView im : indicators){
            loadImage(im, R.drawable.circle_white);
        }
    }

    private void showSlideText(int slide){
        slideInfo.setText(ColorPalette.getSlideTexts(getApplicationContext())[slide - 1]);
    }

    private void startSlideAnimation(){
        // The same animation object drives both the text and the image, so they slide together.
        // reset rewinds it before each restart.
        Animation a = AnimationLoader.load(getApplicationContext(), R.anim.view_slide);
        a.reset();
        slideInfo.clearAnimation();
        slideInfo.startAnimation(a);

        slideView.clearAnimation();
        slideView.startAnimation(a);
    }

    /**
     * Below 1 the page snaps to 1 and returns without redrawing. Above 6 it snaps to 6 and leaves
     * through finishIntro. Otherwise the slide's text and image animate in and its dot is
     * highlighted, and the button reads next on every slide except the sixth, where it reads
     * start.
     */
    private void showPage(int page){
        ImageView indicatorToHighlight = null;
        if(page < 1){
            currentPage = 1;
            return;
        }else if(page > 6){
            currentPage = 6;
            finishIntro();
        }else {
            currentPage = page;
            startSlideAnimation();

            saveButton.setText(getResources().getString(R.string.next));
            showSlideText(page);
            loadSlideImage(page);

            switch (page){
                case 1:
                    indicatorToHighlight = indicator1;
                    break;
                case 2:
                    indicatorToHighlight = indicator2;
                    break;
                case 3:
                    indicatorToHighlight = indicator3;
                    break;
                case 4:
                    indicatorToHighlight = indicator4;
                    break;
                case 5:
                    indicatorToHighlight = indicator5;
                    break;
                case 6:
                    indicatorToHighlight = indicator6;
                    saveButton.setText(getResources().getString(R.string.start));
                    break;
            }
            if (indicatorToHighlight == null)return;
            highlightIndicator(indicatorToHighlight);
        }
    }

    @Override
    public void onBackPressed() {
        // Trace: on page 2, back moves to page 1, and the intro closes if it came from "info". On
        // page 1 the decrement gives 0, showPage snaps back to 1, and the same check closes it for
        // "info". For any other caller, back on page 1 stays on the first page.
        currentPage--;
        showPage(currentPage);
        if( currentPage == 1 && from.equals("info")){
            MainActivity.shouldLock = false;
            finish();
            ActivityTransitions.animateBack(this);
            super.onBackPressed();
        }

    }

    /**
     * The six dot views in page order, all reset together by resetIndicators.
     */
    ImageView[] indicators;




    /**
     * The raw extra, not the normalized field, picks the branch. Without it, AppPrefs records the
     * intro as shown and ChooseLockType starts with from=intro. With it, MainActivity.shouldLock
     * is cleared and this screen closes with the back transition.
     */
    private void finishIntro(){
        if(getIntent().getStringExtra("from") == null) {
            ChooseLockType.checkLockOnResume = false;
            AppPrefs.getInstance(getApplicationContext()).putString("APP_INTRO_IS_SHOWED", "showed");
            startActivity(new Intent(this, ChooseLockType.class).putExtra("from", "intro"));
            ActivityTransitions.animateForward(this);
            finish();
        }else{
            MainActivity.shouldLock = false;
            finish();
            ActivityTransitions.animateBack(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_intro_back:
                finishIntro();
                break;
            case R.id.btn_intro_save:
                // Below page 6 the button moves forward a page. On page 6, where it reads start,
                // it ends the intro.
                if(currentPage < 6){
                    currentPage++;
                    showPage(currentPage);
                }else {
                    finishIntro();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        currentPage = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewCleaner.clean(findViewById(R.id.act_intro_top));
        System.gc();
    }


    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        switch (touchEvent.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = touchEvent.getX();
                downY = touchEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                upX = touchEvent.getX();
                upY = touchEvent.getY();

                // Example: down at (500, 300) and up at (200, 320) give deltaX 300, which beats
                // deltaY 20. Since downX is greater, the swipe is leftward and moves to the next
                // page; a swipe past page 6 ends the intro through showPage.
                float deltaX = Math.abs( Math.abs(upX - downX));
                float deltaY =Math.abs( Math.abs(upY - downY));

                // only horizontal swipes change the page
                if(deltaX > deltaY){

                    // A rightward swipe goes back a page, and showPage keeps the page at 1 if it
                    // drops below.
                    if (downX < upX)
                    {
                        currentPage--;
                        showPage(currentPage);
                    }
                    if (downX > upX)
                    {
                        currentPage++;
                        showPage(currentPage);
                    }

                }


                break;


        }
        // Returning false reports the event as not consumed, though the page change has already
        // taken effect.
        return false;
    }
}
