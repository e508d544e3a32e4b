/*
 * Mediates AppLovin interstitial ads. The static builders assemble the settings and player tracker
 * handed to the superclass constructor. The instance then creates a viewability tracker, loads its
 * network config from the registry and calls init. On display it scans the activity and the ad
 * object for webview content and posts any found player view to the event hub. The ad object is
 * held only weakly, gets an object tracker when it is set, and is cleared on release.
 */
package p.haeg.dashboard;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appharbr.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdDataType;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlinx.coroutines.Dispatchers;

public class AppLovinInterstitialAdapter extends FullscreenMediator {

    public WeakReference<Object> adObjectRef;
    public final ViewabilityTracker viewabilityTracker;
    public AdObjectTracker adObjectTracker;
    public AppLovinInterstitialConfig interstitialConfig;

    public AppLovinInterstitialAdapter(@NonNull AdNetworkParams adNetworkParams) {
        // createAdInfo is static because it runs before the superclass constructor, when no
        // instance fields exist yet.
        super(adNetworkParams, createAdInfo(adNetworkParams), false);
        this.viewabilityTracker = new ViewabilityTracker(adNetworkParams.getMediationConfig().getEventListener());
        // notifyDisplayed, trackViewability and sendWebviewEvent all dereference
        // interstitialConfig without a null check. It is therefore assigned here in the
        // constructor, ahead of init.
        loadInterstitialConfig();
        init(adNetworkParams.getAdObject(), adNetworkParams.getMediationConfig(), null);
    }

    public static MediatorConfig createAdInfo(AdNetworkParams params) {
        return new MediatorConfig(
                new MediatorAdSettings(
                        params.getActivityMonitor(),
                        params.getAdIdentifier(),
                        AdSdk.APPLOVIN,
                        getFullscreenActivityNames(),
                        AdFormat.INTERSTITIAL,
                        params.getMediationConfig().getEventListener(),
                        params.getMediationConfig().getSettings(),
                        createPlayerConfig(params),
                        null
                )
        );
    }

    public static PlayerTracker createPlayerConfig(AdNetworkParams params) {
        // The audio-track unit type serves both as the unit type and, through its string form, as
        // the tracker's name argument.
        return new AppLovinPlayerTracker(new PlayerTrackerParams(
                AdSdk.APPLOVIN, AdFormat.INTERSTITIAL, AdDataType.JSON, params.getAdIdentifier(), AdUnitType.APPLOVIN_INTERSTITIAL_JSON_AUDIO_TRACK, Dispatchers.getDefault(), Dispatchers.getMain(), AdUnitType.APPLOVIN_INTERSTITIAL_JSON_AUDIO_TRACK.toString(), PlayerConfigOwner.AD, null));
    }

    /**
     * Builds a new mutable list on each call. It holds the two fullscreen activity class names
     * passed into the mediator settings.
     */
    public static List<String> getFullscreenActivityNames() {
        ArrayList<String> activityNames = new ArrayList<>();
        activityNames.add("com.applovin.adview.AppLovinFullscreenActivity");
        activityNames.add("com.applovin.adview.AppLovinFullscreenThemedActivity");
        return activityNames;
    }

    public final void loadInterstitialConfig() {
        // The cast requires the registry to return an AppLovinInterstitialConfig for
        // APPLOVIN/INTERSTITIAL. Any other type throws ClassCastException during construction.
        interstitialConfig = (AppLovinInterstitialConfig) AdConfigRegistry.getInstance().getAdNetworkConfig(AdSdk.APPLOVIN, AdFormat.INTERSTITIAL);
    }

    @Override
    public void onAdDisplayed(@Nullable Activity activity) {
        super.onAdDisplayed(activity);
        notifyDisplayed(activity);
    }

    /**
     * A null activity does nothing here, not even the ad-object scan. Otherwise the activity is
     * scanned first, then the player view is searched for, and finally the ad object is scanned if
     * it is still reachable.
     */
    public final void notifyDisplayed(Activity activity) {
        if (activity != null) {
            sendWebviewEvent(activity, "onAdDisplayed");
            // The player config's package keys are copied into an array for the lookup by package
            // keys.
            View pv = ViewFinder.findViewByPackageKeys(activity, interstitialConfig.getPlayerConfig(AdDataType.JSON).getPlayerViewPackageKeys().toArray(new String[0]));
            if (pv != null) {
                getEventHub().post(AdAction.ON_AD_PLAYER_DATA_READY, pv);
            }

            // adObjectRef is null before setAdObject and after release. Its referent may also have
            // been collected.
            if (adObjectRef != null) {
                Object ao = adObjectRef.get();
                if (ao != null) {
                    sendWebviewEvent(ao, "onAdDisplayed");
                }
            }
        }
    }

    @Nullable
    @Override
    public JSONObject getAdData(@NonNull Object mediationAdObject) {
        // Returns the extractor's data cast to JSONObject. It returns null when there is no
        // extractor or no data.
        AdDataExtractor adDataExtractor = adDataCollector.getDataExtractor();
        if (adDataExtractor == null) {
            return null;
        }
        Object adDataObject = adDataExtractor.getData();
        if (adDataObject != null) {
            return (JSONObject) adDataObject;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public Object onAdDisplayedExcludeData(@Nullable Object mediationArgument) {
        return null;
    }

    @Override
    public void trackViewability() {
        viewabilityTracker.start(interstitialConfig.getViewabilityConfig(), getAdContext().getViewabilityParams());
    }

    @Override
    public void createAdDataCollector(final Object mediationAdObject, final AdResult2 tracked) {
        AdDataExtractor adDataExtractor = getAdContext().getDataExtractor();
        // With no extractor in the ad context, no collector is built and adDataCollector keeps
        // whatever it held before.
        if (adDataExtractor == null) {
            return;
        }
        adDataCollector = new AppLovinInterstitialDataCollector(mediationAdObject, getMediationContext(), tracked, AdDataFormat.INTERSTITIAL_AD_JSON, (AppLovinInterstitialExtractor) adDataExtractor, getEventHub());
    }

    @Nullable
    @Override
    public Object onAdLoadedExcludeData(@Nullable Object mediationArgument, @Nullable String adObjectHash) {
        // Scans the argument for webview content and returns it unchanged.
        sendWebviewEvent(mediationArgument, "onAdLoadedExcludeData");
        return mediationArgument;
    }

    @Override
    public void setAdObject(@Nullable Object mediationAdObject) {
        // A weak reference keeps the adapter from holding the ad object alive. The tracker is
        // built from that reference before handleAdObject runs.
        adObjectRef = new WeakReference<>(mediationAdObject);
        initAdObjectTracker(adObjectRef);
        handleAdObject(mediationAdObject);
    }

    @Override
    public void release() {
        // The superclass is released first, then the object tracker, and then the weak reference
        // is cleared and dropped.
        super.release();
        releaseAdObjectTracker();
        if (adObjectRef != null) {
            adObjectRef.clear();
            adObjectRef = null;
        }
    }

    public final void initAdObjectTracker(WeakReference<Object> mediationAdObjectRef) {
        // Any exception from building the tracker or from the cast is logged, and adObjectTracker
        // keeps its previous value.
        try {
            adObjectTracker = new AdObjectTracker(
                    getEventHub(),
                    mediationAdObjectRef,
                    AdFormat.INTERSTITIAL,
                    AdUnitType.APPLOVIN_INTERSTITIAL_OBJECT,
                    (AdExtractor) adDataCollector.getDataExtractor());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Releasing again is a no-op, because the field is nulled after the first release.
     */
    public final void releaseAdObjectTracker() {
        if (adObjectTracker != null) {
            adObjectTracker.release();
            adObjectTracker = null;
        }
    }

    /**
     * Each call issues one scan request. It carries the ad id, the JSON webview unit type, the
     * config's getJsonMD value and the method name that labels the triggering event.
     */
    public final void sendWebviewEvent(Object adView, String method) {
        getWebViewScanner().scan(new WebViewScanRequest(
                getAdContext().getAdId(),
                AdUnitType.APPLOVIN_INTERSTITIAL_JSON_WEBVIEW,
                adView,
                interstitialConfig.getJsonConfig().getJsonMD(),
                adSessionTracker,
                AppLovinInterstitialAdapter.class,
                method,
                null
        ));
    }
}
