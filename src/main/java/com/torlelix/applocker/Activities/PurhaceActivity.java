/*
 * Sells two ad-removal products and unlocks the app once either is owned. Tapping a price card
 * hands its product ID to billingHelper and starts a one-second polling loop on handler.
 * pollRunnable keeps asking billingHelper whether either product is owned, and the callback
 * a(String, i) can also report a purchase. Both routes end in completePurchase, which sets
 * purchased, records the product with PurchaseChecker and moves on to SecretSplashScreen. The
 * purchased flag stops a second completion from a later poll.
 */
package com.torlelix.applocker.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.a.c_2;
import com.a.a.a.a.i;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torlelix.applocker.Activities.SplashScreens.SecretSplashScreen;
import com.torlelix.applocker.R;
import com.torlelix.applocker.utils.AnalyticsTracker;
import com.torlelix.applocker.utils.AppInitializer;
import com.torlelix.applocker.utils.PurchaseChecker;
import com.torlelix.applocker.utils.ScreenScaler;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The listener interface c_2.b_2 lets billingHelper call back into this activity. Of its
 * callbacks, only a(String, i) does any work.
 */
public class PurhaceActivity extends Activity implements View.OnClickListener, c_2.b_2
{
    //views
    ImageView backButton;
    ImageView crownImage;
    CardView card12Month,cardUnlimited;
    /**
     * Built in onCreate with this activity as its listener. checkPurchaseStatus builds a fresh
     * one, with no listener, if it is ever null.
     */
    c_2 billingHelper;
    boolean purchased = false;
    //Checks the purchase state every second while polling
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                checkPurchaseStatus();
            }finally {
                handler.postDelayed(pollRunnable,1000);
            }
        }
    };
    Handler handler;
    boolean polling = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupViews();
        billingHelper = new c_2(this,"YOUR_PLAY_LICENSE_KEY",this);
    }

    /**
     * Saves the product, shows a thank-you toast, then waits one second before opening
     * SecretSplashScreen and closing this screen.
     */
    private void completePurchase(String productID)
    {
        purchased = true;
        stopPolling();
        PurchaseChecker.getInstance(getApplicationContext()).savePurchase(productID);
        Toast.makeText(this, ""+getApplicationContext().getString(R.string.thank_you)+" :)", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                startActivity(new Intent(PurhaceActivity.this,SecretSplashScreen.class));
                PurhaceActivity.this.finish();
            }
        },1000);
    }

    private void setupViews()
    {
        //Full Screen below API 21
        if (Build.VERSION.SDK_INT < 21)
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //API 21 Status bar color
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(Color.parseColor("#7e00d9"));

        //Set Layout
        setContentView(R.layout.purhace_activity);

        //Get views
        crownImage = (ImageView)findViewById(R.id.purhace_crown_img_back);
        backButton = (ImageView)findViewById(R.id.purhace_btn_back);
        card12Month = (CardView)findViewById(R.id.card_purhace_12_month);
        cardUnlimited = (CardView)findViewById(R.id.card_purhace_unlimited);
        //Set Events
        card12Month.setOnClickListener(this);
        cardUnlimited.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // This finds the same view as crownImage, so tapping the crown also reaches onClick. The
        // switch has no case for it, so the tap does nothing.
        ImageView crown = (ImageView)findViewById(R.id.purhace_crown_img_back);
        crown.setOnClickListener(this);

        //Crown Scale
        RelativeLayout.LayoutParams crownLP = (RelativeLayout.LayoutParams) crownImage.getLayoutParams();
        // Height keeps the artwork's aspect ratio: a 406-pixel-wide crown comes out about 375
        // pixels tall.
        crownLP.width = (int) ScreenScaler.getInstance(getApplicationContext()).scaleDimension(406);
        crownLP.height = (int) (crownLP.width * 0.9236453f);
        crownImage.setLayoutParams(crownLP);

        //Background card
        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.drawable.cornered_white))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition)
                    {
                        // Both cards share the single Drawable that Glide loads, set once the
                        // resource is ready.
                        card12Month.setBackground(resource);
                        cardUnlimited.setBackground(resource);
                    }
                });

        //Set Prices
        TextView price12Moths =(TextView)findViewById(R.id.purchace_activity_12months_price_text);
        // Both price labels show strings supplied by AppInitializer rather than values queried
        // here.
        price12Moths.setText(AppInitializer.getInstance().getSubscriptionPrice(getApplicationContext()));
        TextView priceUnlimited =(TextView)findViewById(R.id.purchace_activity_unlimited_price_text);
        priceUnlimited.setText(AppInitializer.getInstance().getUnlimitedPrice(getApplicationContext()));
    }

    private void checkPurchaseStatus()
    {
        if(billingHelper == null)
            billingHelper = new c_2(getApplicationContext(),"YOUR_PLAY_LICENSE_KEY",null);
        // Nothing is checked until AppInitializer reports billing as ready; polling just keeps
        // retrying until then.
        if(AppInitializer.getInstance().isBillingReady(getApplicationContext()))
        {
            if(!purchased)
            {
                try {
                    String productID = null;
                    // The unlimited product is checked first, so a user who owns both products is
                    // recorded as owning the unlimited one.
                    if(billingHelper.a("remove_ads_forever"))
                        productID = "remove_ads_forever";//look first for unlimited..
                    else if(billingHelper.b("remove_ads_12_moths"))
                        productID = "remove_ads_12_moths";
                    else
                        return;//Order not found
                    PurchaseChecker.getInstance(getApplicationContext()).savePurchase(productID);
                    completePurchase(productID);
                }  //if it's purchased, complete
                catch (Exception e)
                {}
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results that billingHelper.a reports as unhandled reach the default handling.
        if(!billingHelper.a(requestCode,resultCode,data)) //if not handled by the billing helper..
            super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed()
    {
        //Cancel locking Screen if back button pressed..
        MainActivity.shouldLock = false;
        super.onBackPressed();
    }

    /**
     * No action is taken here. Purchases are picked up by a(String, i) and by polling.
     */
    @Override
    public void a() {

    }

    @Override
    public void b()
    {

    }

    @Override
    public void a(int productID, Throwable throwable) {

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.purhace_btn_back:
            {
                AnalyticsTracker.getInstance().sendEvent(getApplicationContext(),"purchase_screen_clicks","clicks","Back");
                onBackPressed();
                return;
            }
            case R.id.card_purhace_12_month:
            {
                //Analytics
                AnalyticsTracker.getInstance().sendEvent(getApplicationContext(),"purchase_screen_clicks","clicks","Subscription Card");
                // Both purchase cards follow the same steps: an analytics event, the billing call
                // with the product ID, a Firebase "purhace_request" event, then polling. Breaking
                // here has the same effect as the return in the other card's case.
                billingHelper.b(this,"remove_ads_12_moths");
                Bundle bundle = new Bundle();
                bundle.putInt("12_month",1);
                FirebaseAnalytics.getInstance(this).logEvent("purhace_request",bundle);
                startPolling();
                break;

            }
            case R.id.card_purhace_unlimited:
            {
                //Analytics
                AnalyticsTracker.getInstance().sendEvent(getApplicationContext(),"purchase_screen_clicks","clicks","Buying Card");
                billingHelper.a(this,"remove_ads_forever");
                Bundle bundle = new Bundle();
                bundle.putInt("unlimited",1);
                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("purhace_request",bundle);
                startPolling();
                return;
            }
        }
    }

    /**
     * The polling flag makes repeat taps harmless, so only one poll loop runs. The first check
     * runs at once rather than after a delay.
     */
    private void startPolling()
    {
        if(handler == null)
            handler = new Handler();
        if(!polling)
        {
            pollRunnable.run();
            polling = true;
        }
    }

    private void stopPolling()
    {
        if(handler != null)
            handler.removeCallbacks(pollRunnable);
    }

    /**
     * Removing pending callbacks after super.finish stops the one-second checks whenever the
     * screen closes, whether by back press or after a purchase.
     */
    @Override
    public void finish() {
        super.finish();
        stopPolling();
    }

    /**
     * The billing helper's purchase callback takes the same completion path as a purchase found by
     * polling.
     */
    @Override
    public void a(String productID, i purchaseInfo) {
        completePurchase(productID);
    }
}
