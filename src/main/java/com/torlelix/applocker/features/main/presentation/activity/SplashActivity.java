/*
 * Builds the splash screen by binding its layout by hand, then starts two background blocks: a
 * startup block on the activity's lifecycle scope using the IO dispatcher, and a permission block
 * on a separate default-dispatcher scope. Between them it seeds the shared premium LiveData from
 * the stored setting, asks PremiumState to refresh, and adjusts the window's system UI and cutout
 * settings. Both data manager fields must be assigned before onCreate runs, or the getter and
 * onCreate throw UninitializedPropertyAccessException.
 */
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.App;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleCoroutineScope;




public final class SplashActivity extends BaseActivity {
    /**
     * Uses a SupervisorJob on the main dispatcher, so one failed child coroutine does not cancel
     * the others launched in this scope.
     */
    public final CoroutineScope activityScope;

    public AdsDataManager adsDataManager;

    public SettingsDataManager settingsDataManager;

    public SplashActivity() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        this.activityScope = scope;
    }

    /**
     * Never returns null: an unassigned field throws UninitializedPropertyAccessException instead.
     */
    public final AdsDataManager getAdsDataManager() {
        AdsDataManager adsDataManager = this.adsDataManager;
        if (adsDataManager != null) {
            return adsDataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsDataManager");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TextView textView;
        super.onCreate(savedInstanceState);
        // Bind the splash layout by hand; a missing view fails with its resource name
        View view = getLayoutInflater().inflate(2131558442, null, false);
        // Holds the ID currently being looked up, so the failure message at the end names the
        // first view that was missing: the text view first, then the image view.
        int missingId = 2131361974;
        textView = (TextView) ViewBindings.findChildViewById(view, 2131361974);
        if (textView != null) {
            missingId = 2131362599;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362599);
            if (imageView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                setContentView(new AlertTextBinding(root, textView, imageView, root, 2).getRoot());
                LifecycleCoroutineScope lifecycle1 = LifecycleOwnerKt.getLifecycleScope(this);
                // Runs on IO inside lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                BuildersKt.launch(lifecycle1, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashStartupBlock(this, null));
                MutableLiveData settingsLiveData = PremiumState.premiumLiveData;
                SettingsDataManager settingsDataManager = this.settingsDataManager;
                if (settingsDataManager != null) {
                    // Seeds the shared premium LiveData from the stored setting before
                    // PremiumState.refresh runs; setValue must be called on the main thread, which
                    // onCreate is on.
                    settingsLiveData.setValue(settingsDataManager.isPremium());
                    PremiumState.refresh();
                    getWindow().getDecorView().setSystemUiVisibility(4102);
                    getWindow().addFlags(67108864);
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    // The cutout mode field only exists from API 28, so older devices skip the
                    // assignment and keep their default.
                    if (Build.VERSION.SDK_INT >= 28) {
                        attributes.layoutInDisplayCutoutMode = 1;
                    }
                    // This scope is not tied to the activity, so the permission block keeps
                    // running after the activity is destroyed.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashPermissionBlock(this, null));
                    AppCompatDelegate.z();
                    new App();
                    App.initialize();
                    new App();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("settingsDataManager");
                throw null;
            }
        }
        // Reached only when the text view or the image view is missing; getResourceName turns
        // missingId into a readable name for the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
