package com.torlelix.applocker.features.main.presentation.activity;

import splash.BaseActivity;
import splash.SplashPermissionBlock;
import splash.SplashStartupBlock;

import bindings.AlertTextBinding;

import datamanager.AdsDataManager;
import datamanager.SettingsDataManager;

import billing.PremiumState;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.App;

import i6.e_2;

import i7.O_2;

import n7.d;
import n7.t_2;

import u3.q_2;

/**
 * Launch screen. It binds its layout, seeds the premium state from stored settings, starts the
 * startup and permission blocks, and then initializes the app.
 */
public final class SplashActivity extends BaseActivity {
    public final d activityScope;

    public AdsDataManager adsDataManager;

    public SettingsDataManager settingsDataManager;

    public SplashActivity() {
        d scope = q_2.a(e_2.a().plus(t_2.a));
        this.activityScope = scope;
    }

    /**
     * Returns the field only when it has been assigned. Otherwise execution reaches throw null, so
     * a null manager is never returned.
     */
    public final AdsDataManager getAdsDataManager() {
        AdsDataManager adsDataManager = this.adsDataManager;
        if (adsDataManager != null) {
            return adsDataManager;
        }
        e_2.B0("adsDataManager");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TextView textView;
        super.onCreate(savedInstanceState);
        // Bind the splash layout by hand; a missing view fails with its resource name
        View view = getLayoutInflater().inflate(2131558442, null, false);
        // missingId always names the view currently being looked up, so the error below reports
        // whichever lookup came back null.
        int missingId = 2131361974;
        textView = (TextView) ViewBindings.a(2131361974, view);
        if (textView != null) {
            missingId = 2131362599;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.a(2131362599, view);
            if (imageView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                setContentView(new AlertTextBinding(root, textView, imageView, root, 2).getRoot());
                LifecycleCoroutineScopeImpl lifecycle1 = LifecycleOwnerKt.a(this);
                e_2.e0(lifecycle1, o7.d.c, new SplashStartupBlock(this, null), 2);
                MutableLiveData settingsLiveData = PremiumState.premiumLiveData;
                SettingsDataManager settingsDataManager = this.settingsDataManager;
                if (settingsDataManager != null) {
                    // settingsDataManager must be assigned before onCreate reaches this point. The
                    // premium flag is seeded from it before the refresh runs.
                    settingsLiveData.setValue(settingsDataManager.isPremium());
                    PremiumState.refresh();
                    getWindow().getDecorView().setSystemUiVisibility(4102);
                    getWindow().addFlags(67108864);
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    // The cutout field exists only from API 28, so older releases skip it.
                    if (Build.VERSION.SDK_INT >= 28) {
                        attributes.layoutInDisplayCutoutMode = 1;
                    }
                    e_2.e0(q_2.a(O_2.a), null, new SplashPermissionBlock(this, null), 3);
                    AppCompatDelegate.z();
                    new App();
                    App.initialize();
                    new App();
                    return;
                }
                e_2.B0("settingsDataManager");
                throw null;
            }
        }
        // Reached only when one of the two view lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
