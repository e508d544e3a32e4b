/*
 * Shows a grid of theme colour cards and saves the tapped choice to SecretAnswerStore as a theme
 * type, a theme colour and a background type. Three parallel 16-entry id arrays tie each card to
 * its check icon and dot preview: index 0 is the user's own colour, index 1 the default, and
 * indexes 2 to 15 the palette entries. Index i maps to ColorPalette.COLORS[i - 1], and the stored
 * theme type is the index as text. onResume marks the saved choice, may show the lock screen and
 * repaints the cards. The own-colour card instead opens ColorPickerActivity, so returning from it
 * refreshes the colours.
 */
package com.torlelix.applocker.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torlelix.applocker.Objects.ButtonNumpad;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.ActivityTransitions;
import com.torlelix.applocker.utils.AnalyticsTracker;
import com.torlelix.applocker.utils.ColorPalette;
import com.torlelix.applocker.utils.LockHelper;
import com.torlelix.applocker.utils.LockManager;
import com.torlelix.applocker.utils.ScreenScaler;
import com.torlelix.applocker.utils.SecretAnswerStore;
import com.torlelix.applocker.utils.ViewCleaner;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ThemeChooserActivity extends AppCompatActivity implements View.OnClickListener {
    CardView ownColorCard, colorCard1, colorCard2, defaultColorCard;

    ImageView backButton;
    /**
     * Eight rows of cards, each set to the same scaled height in onCreate.
     */
    int[] linearLayoutIds = {R.id.act_theme_choser_lin_layout_1,
            R.id.act_theme_choser_lin_layout_2,
            R.id.act_theme_choser_lin_layout_3,
            R.id.act_theme_choser_lin_layout_4,
            R.id.act_theme_choser_lin_layout_5,
            R.id.act_theme_choser_lin_layout_6,
            R.id.act_theme_choser_lin_layout_7,
            R.id.act_theme_choser_lin_layout_8};

    /**
     * Static so another screen can clear it before this one resumes; onPause sets it back to true,
     * so one skip covers only one resume.
     */
    public static boolean lockOnResume = true;

    /**
     * Index-aligned with colorButtonIds and dotViewIds: entry i in each of the three arrays
     * belongs to the same card.
     */
    int[] checkIconIds = {R.id.atc_check_own, R.id.atc_check_default,
            R.id.atc_check_1, R.id.atc_check_2, R.id.atc_check_3,
            R.id.atc_check_4, R.id.atc_check_5, R.id.atc_check_6,
            R.id.atc_check_7, R.id.atc_check_8, R.id.atc_check_9,
            R.id.atc_check_10, R.id.atc_check_11, R.id.atc_check_12,
            R.id.atc_check_13, R.id.atc_check_14};
    int[] colorButtonIds = {R.id.theme_chooser_btn_own_color,
            R.id.theme_choser_btn_default_color, R.id.theme_chooser_btn_color_1,
            R.id.theme_chooser_btn_color_2, R.id.theme_chooser_btn_color_3,
            R.id.theme_chooser_btn_color_4, R.id.theme_chooser_btn_color_5,
            R.id.theme_chooser_btn_color_6, R.id.theme_chooser_btn_color_7,
            R.id.theme_chooser_btn_color_8, R.id.theme_chooser_btn_color_9,
            R.id.theme_chooser_btn_color_10, R.id.theme_chooser_btn_color_11,
            R.id.theme_chooser_btn_color_12, R.id.theme_chooser_btn_color_13,
            R.id.theme_chooser_btn_color_14};

    int[] dotViewIds = {R.id.atc_dot_view_own,
            R.id.atc_dot_view_default, R.id.atc_dot_view_1,
            R.id.atc_dot_view_2, R.id.atc_dot_view_3, R.id.atc_dot_view_4,
            R.id.atc_dot_view_5, R.id.atc_dot_view_6, R.id.atc_dot_view_7,
            R.id.atc_dot_view_8, R.id.atc_dot_view_9, R.id.atc_dot_view_10,
            R.id.atc_dot_view_11, R.id.atc_dot_view_12,
            R.id.atc_dot_view_13, R.id.atc_dot_view_14};

    boolean resumeLockCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_chooser);
        initViews();
        defaultColorCard.setBackground(ScreenScaler.getInstance(getApplicationContext())
                .gradientBackground("#A5DA67", "#45AA65"));
        ScreenScaler screenScaler = ScreenScaler.getInstance(getApplicationContext());

        int i = 0;
        for (i = 0; i < linearLayoutIds.length; i++) {
            LinearLayout linearLayout = (LinearLayout) findViewById(linearLayoutIds[i]);
            // Each row gets scaleHeight(340) pixels of height.
            linearLayout.getLayoutParams().height = (int) screenScaler
                    .scaleHeight(340);
        }
        for (i = 0; i < colorButtonIds.length; i++) {
            RelativeLayout.LayoutParams colorButtonLayoutParams = (RelativeLayout.LayoutParams) ((CardView) findViewById(colorButtonIds[i]))
                    .getLayoutParams();
            // Cards are made square, with a side of scaleWidth(240).
            colorButtonLayoutParams.width = (int) screenScaler.scaleWidth(240);
            colorButtonLayoutParams.height = colorButtonLayoutParams.width;
            colorButtonLayoutParams.width = colorButtonLayoutParams.height;
            ((CardView) findViewById(colorButtonIds[i]))
                    .setLayoutParams(colorButtonLayoutParams);
        }

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle= new Bundle();
        bundle.putInt("show_count",1);
        analytics.logEvent("theme_chooser_details",bundle);
    }

    private void initViews() {
        ownColorCard = (CardView) findViewById(colorButtonIds[0]);
        colorCard1 = (CardView) findViewById(colorButtonIds[2]);
        colorCard2 = (CardView) findViewById(colorButtonIds[3]);
        defaultColorCard = (CardView) findViewById(colorButtonIds[1]);
        backButton = (ImageView) findViewById(R.id.theme_chooser_activity_btn_back);
        backButton.setOnClickListener(this);
        ImageView checkIcon = null;
        ViewGroup.LayoutParams layoutParams = null;
        ScreenScaler screenScaler = ScreenScaler
                .getInstance(getApplicationContext());
        // The loop runs over checkIconIds but also sets a listener on colorButtonIds[i]; this
        // works only because both arrays have 16 entries.
        for (int i = 0; i < checkIconIds.length; i++) {
            ((CardView) findViewById(colorButtonIds[i])).setOnClickListener(this);
            checkIcon = (ImageView) findViewById(checkIconIds[i]);
            layoutParams = checkIcon.getLayoutParams();
            layoutParams.width = (int) screenScaler.scaleWidth(80);
            layoutParams.height = layoutParams.width;
            // Each side gets a quarter of the icon width as padding; for example, an 80 px icon
            // gets 20 px of padding on every side.
            checkIcon.setPadding(layoutParams.width / 4,
                    layoutParams.width / 4, layoutParams.width / 4,
                    layoutParams.width / 4);
            checkIcon.setLayoutParams(layoutParams);
        }
    }

    private void hideCheckIcons() {
        int i = 0;
        for (i = 0; i < checkIconIds.length; i++) {
            findViewById(checkIconIds[i]).setVisibility(View.GONE);
        }
    }

    private void applyColors() {
        ScreenScaler sS = ScreenScaler.getInstance(getApplicationContext());

        // The own-colour card is repainted from the stored colour on each call, so a colour just
        // picked in ColorPickerActivity shows up when this screen resumes.
        ownColorCard.setBackground(sS.roundedBackground(50, Color.parseColor(SecretAnswerStore.getInstance(getApplicationContext()).getOwnColor())));
        for (int i = 0; i < dotViewIds.length; i++) {
            ButtonNumpad dot = (ButtonNumpad) findViewById(dotViewIds[i]);
            // Declared final because the Glide callback below captures it.
            final CardView colorCard = (CardView) findViewById(colorButtonIds[i]);
            if (i > 0) {
                dot.setDotColors(ScreenScaler.getInstance(getApplicationContext())
                        .dotColors(ColorPalette.COLORS[i - 1]));
                // The default card keeps the gradient set in onCreate.
                if (i > 1) Glide.with(getApplicationContext()).load(sS.roundedBackground(50, Color.parseColor(ColorPalette.COLORS[i - 1]))).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> target) {
                        colorCard.setBackground(drawable);
                    }
                });
            } else {
                // The index 0 dot previews the user's own colour instead of a palette entry.
                dot.setDotColors(ScreenScaler.getInstance(getApplicationContext())
                        .dotColors(SecretAnswerStore.getInstance(getApplicationContext()).getOwnColor()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.shouldLock = false;
        finish();
        resumeLockCheck = false;
        ActivityTransitions.animateClose(this);
        // When the on-screen back button is used, onClick calls this and then logs its own event,
        // so two analytics events are recorded.
        AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), "theme_screen_clicks", "clicks", "Back Pressed");
    }

    @Override
    public void onClick(View v) {
        // Back is left out so leaving the screen does not clear the current tick.
        if(v.getId() != R.id.theme_chooser_activity_btn_back) hideCheckIcons();
        // Starts at 1 because index 0, the own colour, is handled by the switch. For example,
        // tapping palette colour 3 (index 4) stores type "4", colour COLORS[3] and the default
        // background type, and then ticks check icon 4.
        for (int i = 1; i < colorButtonIds.length; i++) {
            if (v.getId() == colorButtonIds[i]) {
                SecretAnswerStore.getInstance(getApplicationContext()).setThemeType("" + i);
                SecretAnswerStore.getInstance(getApplicationContext()).setThemeColor(
                        ColorPalette.COLORS[i - 1]);
                SecretAnswerStore.getInstance(getApplicationContext()).setBackgroundType(
                        "BACKGROUND_TYPE_DEFAULT");
                findViewById(checkIconIds[i]).setVisibility(View.VISIBLE);
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), "theme_screen_clicks", "clicks", "Theme " + i);
            }
        }
        switch (v.getId()) {
            case R.id.theme_chooser_activity_btn_back:
                onBackPressed();
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), "theme_screen_clicks", "clicks", "Back Button");
                break;
            case R.id.theme_chooser_btn_own_color:
                // Clears the colour picker's lock-on-resume flag so that opening it does not show
                // the lock screen.
                ColorPickerActivity.lockOnResume = false;
                startActivity(new Intent(getApplicationContext(),
                        ColorPickerActivity.class).putExtra(
                        "fromBackgroundSettings", false));
                ActivityTransitions.animateOpen(this);
                findViewById(checkIconIds[0]).setVisibility(View.VISIBLE);
                resumeLockCheck = false;
                AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), "theme_screen_clicks", "clicks", "Own Card");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideCheckIcons();
        String themeType = SecretAnswerStore.getInstance(getApplicationContext())
                .getThemeType();

        // "own" ticks index 0 and "default" ticks nothing; any other value is parsed as the card
        // index that onClick saved, for example "4" ticks check icon 4.
        if (themeType.equals("own")) {
            findViewById(checkIconIds[0]).setVisibility(View.VISIBLE);
        } else if (!themeType.equals("default")) {
            findViewById(checkIconIds[Integer.parseInt(themeType)])
                    .setVisibility(View.VISIBLE);
        }
        if (lockOnResume) {
            LockHelper.showLockScreen(
                    ThemeChooserActivity.this, true);
        }
        // Repainting runs on every resume, not only on create, so the own-colour card and dot
        // follow changes made in the picker.
        applyColors();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LockManager.getInstance(getApplicationContext()).onActivityPaused();
        // Resetting the flag here limits a skipped lock check to a single resume.
        lockOnResume = true;
    }

    @Override
    protected void onDestroy() {
        System.gc();
        ViewCleaner.cleanUp(findViewById(R.id.theme_chooser_act_layoput_top));
        super.onDestroy();
    }



}
