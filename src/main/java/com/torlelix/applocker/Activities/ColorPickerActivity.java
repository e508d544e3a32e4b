/*
 * Lets the user pick a color with three seek bars for hue, saturation and value, and saves it
 * either as the own theme color or as the background color, depending on the
 * fromBackgroundSettings extra. onCreate reads the stored hex color, converts it into hsvValues
 * and places the three bars from it. Each bar's listener writes its part of hsvValues and calls
 * updatePickedColor, which redraws the rounded preview and, in theme mode, the numpad dot colors.
 * The OK button turns hsvValues back into a hex string, stores it and finishes. The static
 * lockOnResume flag is set true on every pause, so a later resume shows the lock screen unless the
 * flag is cleared in between.
 */
package com.torlelix.applocker.Activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.torlelix.applocker.Objects.ButtonNumpad;
import com.torlelix.applocker.Objects.ColorSeekBar;
import com.torlelix.applocker.R;
import com.torlelix.applocker.Helpers.LockHelper;
import com.torlelix.applocker.Helpers.AnalyticsTracker;
import com.torlelix.applocker.Helpers.ActivityTransitions;
import com.torlelix.applocker.Helpers.ScreenScaler;
import com.torlelix.applocker.Helpers.SecretAnswerStore;
import com.torlelix.applocker.Helpers.ViewCleaner;

public class ColorPickerActivity extends Activity implements View.OnClickListener {

    ColorSeekBar hueSeekBar;
    ColorSeekBar saturationSeekBar;
    ColorSeekBar valueSeekBar;
    ImageView colorPickView;
    ImageView backButton;
    Button okButton;

    int pickedColor;
    /**
     * Current color as {hue 0-360, saturation 0-1, value 0-1}. It is shared by all three listeners
     * and by the seed helpers, which overwrite parts of it for a moment.
     */
    float[] hsvValues;

    /**
     * True when opened with the fromBackgroundSettings extra. It makes the background color both
     * the source and the destination, and it hides the numpad dots.
     */
    boolean fromBackground=false;
    /**
     * Static and public, so it can be changed without an instance. onPause sets it true and
     * onResume shows the lock screen while it is true.
     */
    public static boolean lockOnResume=true;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_color_picker);


        fromBackground= getIntent().getBooleanExtra("fromBackgroundSettings",false);


        hueSeekBar=(ColorSeekBar)findViewById(R.id.color_seekbar_color_picker);
        saturationSeekBar=(ColorSeekBar)findViewById(R.id.color_seekbar_saturation);
        valueSeekBar=(ColorSeekBar)findViewById(R.id.color_seekbar_value);
        colorPickView=(ImageView)findViewById(R.id.color_pick_img_view);


        ScreenScaler screenscaler= ScreenScaler.getInstance(getApplicationContext());

        ViewGroup.LayoutParams params=colorPickView.getLayoutParams();
        params.height=(int)screenscaler.scaleForImage(240);
        params.width=params.height;
        colorPickView.setLayoutParams(params);


        float barHeight=screenscaler.scale(20);

        hueSeekBar.setBarHeight(barHeight);
        saturationSeekBar.setBarHeight(barHeight);
        valueSeekBar.setBarHeight(barHeight);

        saturationSeekBar.setThumbHeight(barHeight*2);
        valueSeekBar.setThumbHeight(barHeight*2);
        hueSeekBar.setThumbHeight(barHeight*2);
        // The hue bar runs to 360, so its position is the hue in degrees. Saturation and value
        // positions are percentages: they are set as fraction*100 and read back by dividing by the
        // bar's max value.
        hueSeekBar.setMaxPosition(360);

        okButton=(Button)findViewById(R.id.color_picker_btn_ok);
        backButton=(ImageView)findViewById(R.id.btn_choose_color_back);

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);


        String selectedColor;
        // Theme mode starts from the own theme color. Background mode starts from the background
        // color and hides the numpad preview.
        if(!fromBackground)
            selectedColor= SecretAnswerStore.getInstance(getApplicationContext()).getOwnThemeColor();
        else
        {
            ButtonNumpad testB=(ButtonNumpad)findViewById(R.id.color_picker_dots);
            testB.setVisibility(View.GONE);


            selectedColor=SecretAnswerStore.getInstance(getApplicationContext()).getBackgroundColor();
        }


        hsvValues=ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hexToHsv(selectedColor);

        pickedColor=Color.parseColor(selectedColor);

        // The casts truncate, so a saturation of 0.456 becomes position 45 and a hue of 200.7
        // becomes 200.
        saturationSeekBar.setColorBarPosition((int)(hsvValues[1]*100));
        valueSeekBar.setColorBarPosition((int)(hsvValues[2]*100));
        hueSeekBar.setColorBarPosition((int)hsvValues[0]);



        updatePickedColor();



        hueSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChange(int colorBarPosition, int alphaBarPosition, int color) {
                // Takes only the hue from the hue bar's color. The seed updates below leave
                // saturation and value at 1, so the chosen ones are put back afterwards.
                float saturation=hsvValues[1];
                float value=hsvValues[2];
                hsvValues[0]=ScreenScaler.HsvConverter.getInstance(getApplicationContext()).colorToHsv(color)[0];
                // Rebuilds the gradients of the other two bars for the new hue, so their ends show
                // zero and full saturation or value at that hue.
                updateSaturationSeeds();
                updateValueSeeds();
                hsvValues[1]=saturation;
                hsvValues[2]=value;
                updatePickedColor();
            }
        });

        saturationSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChange(int colorBarPosition, int alphaBarPosition, int color) {
                // Example: position 30 on a bar whose max is 100 gives a saturation of 0.3.
                hsvValues[1]=(float)colorBarPosition/(float)saturationSeekBar.getMaxValue();
                updatePickedColor();
            }
        });

        valueSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChange(int colorBarPosition, int alphaBarPosition, int color) {
                hsvValues[2]=(float)colorBarPosition/(float)saturationSeekBar.getMaxValue();
                updatePickedColor();
            }
        });




        // Raises the numpad preview above its sibling views, so it is drawn on top.
        ButtonNumpad testBt=(ButtonNumpad)findViewById(R.id.color_picker_dots);
        testBt.bringToFront();



    }




    /**
     * Builds the saturation bar's gradient from saturation 0 to 1 at the current hue and value. It
     * leaves hsvValues[1] at 1, so the caller must restore the chosen saturation, as the hue
     * listener does.
     */
    private void updateSaturationSeeds()
    {
        hsvValues[1]=0;
        int color=ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hsvToColor(hsvValues);
        hsvValues[1]=1;
        int color2=ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hsvToColor(hsvValues);
        saturationSeekBar.setColorSeeds(new int[]{color,color2});
    }

    /**
     * Same as for saturation, on index 2: it leaves the value at 1 for the caller to restore.
     */
    private void updateValueSeeds()
    {
        hsvValues[2]=0;
        int color=ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hsvToColor(hsvValues);
        hsvValues[2]=1;
        int color2=ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hsvToColor(hsvValues);
        valueSeekBar.setColorSeeds(new int[]{color,color2});
    }

    /**
     * Converts hsvValues to an ARGB int. Only theme mode recolors the dots, and the preview is
     * always rebuilt as a rounded drawable with a corner value of 60.
     */
    private void updatePickedColor()
    {
        pickedColor=ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hsvToColor(hsvValues);

        if(!fromBackground)
        {
            updateDotColors(pickedColor);
        }



        colorPickView.setImageDrawable(ScreenScaler.getInstance(getApplicationContext()).createRoundedDrawable(60, ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hsvToColor(hsvValues)));
    }

    @Override

    public void onBackPressed() {
        super.onBackPressed();
        // Clears the theme chooser's flag in both modes, while the OK path clears only the flag
        // that matches the mode.
        ThemeChooserActivity.lockOnResume=false;
        finish();
        ActivityTransitions.playCloseTransition(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.color_picker_btn_ok:


                // Takes the hue straight from the bar position rather than from the listener's
                // value. A position of 360 is stored as 359.
                hsvValues[0]=hueSeekBar.getColorBarPosition();
                if(hsvValues[0]==360)
                    hsvValues[0]=359;

                // Masking with 0xFFFFFF drops the alpha, so the format gives six hex digits; for
                // example 0xFFFF8000 becomes #FF8000.
                String finalColorHex=String.format("#%06X", (0xFFFFFF & ScreenScaler.HsvConverter.getInstance(getApplicationContext()).hsvToColor(hsvValues)));


                if(!fromBackground)
                {
                    // Theme mode stores the color as both the own and the current theme color,
                    // marks the theme type as own and resets the background type to default.
                    SecretAnswerStore.getInstance(getApplicationContext()).setOwnThemeColor(finalColorHex);
                    SecretAnswerStore.getInstance(getApplicationContext()).setThemeColor(finalColorHex);
                    SecretAnswerStore.getInstance(getApplicationContext()).setThemeType("own");
                    SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundType("BACKGROUND_TYPE_DEFAULT");

                    ThemeChooserActivity.lockOnResume=false;

                    AnalyticsTracker.getInstance().logEvent(getApplicationContext(),"picked_color_to_theme","picked_colors",finalColorHex);
                    AnalyticsTracker.getInstance().logEvent(getApplicationContext(),"choosed_background_type","type","Default");
                }
                else
                {
                    // Background mode stores the color and switches the background type to own
                    // color, leaving the theme untouched.
                    SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundColor(finalColorHex);
                    SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundType("BACKGROUND_TYPE_OWN_COLOR");

                    BackgroundStyleChooserActivity.showLockOnResume=false;

                    AnalyticsTracker.getInstance().logEvent(getApplicationContext(),"picked_color_to_background","picked_colors",finalColorHex);
                    AnalyticsTracker.getInstance().logEvent(getApplicationContext(),"choosed_background_type","type","Own Color");
                }


                finish();
                ActivityTransitions.playCloseTransition(this);
                break;

            case R.id.btn_choose_color_back:
                this.onBackPressed();
                break;
        }
    }



    private void updateDotColors(int pColor)
    {
        ButtonNumpad testBt=(ButtonNumpad)findViewById(R.id.color_picker_dots);

        // getContrastColor takes a hex string, so the int is formatted as #RRGGBB without alpha
        // first.
        testBt.setDotColors(ScreenScaler.getInstance(getApplicationContext()).getContrastColor(String.format("#%06X", (0xFFFFFF & pColor))));
    }


    @Override
    protected void onDestroy() {
        System.gc();
        // Releases the views under the top layout before the activity is torn down.
        ViewCleaner.release(findViewById(R.id.color_picker_top_layout));
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Every pause arms the lock for the next resume, including the pause that follows OK or
        // back.
        lockOnResume=true;

        // Clears the resume flag of the chooser screen that matches the current mode.
        if (!fromBackground) {
            ThemeChooserActivity.lockOnResume = false;
        }
        else
        {
            BackgroundStyleChooserActivity.showLockOnResume = false;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        if(lockOnResume)
            LockHelper.showLockScreen(this,true);

    }
}
