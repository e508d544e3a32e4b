/*
 * Mediates Chartboost rewarded ads. The static builders supply the superclass constructor with two
 * activity names and a media-player tracker, then the constructor loads the rewarded config and
 * calls init. Webview scans run on load and in onAdDisplayedExcludeData. On display, a SurfaceView
 * found in the activity is posted to the event hub as player data.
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

import org.json.JSONObject;

import kotlinx.coroutines.Dispatchers;

public class ChartboostRewardedAdapter extends FullscreenMediator {
    public ChartboostRewardedConfig rewardedConfig;

    public ChartboostRewardedAdapter(@NonNull AdNetworkParams adNetworkParams) {
        // createAdInfo and createPlayerConfig are static because they run before the superclass
        // constructor.
        super(adNetworkParams, createAdInfo(adNetworkParams), false);
        // sendWebviewEvent reads rewardedConfig without a null check, so it is loaded here in the
        // constructor, ahead of init.
        loadRewardedConfig();
        init(adNetworkParams.getAdObject(), adNetworkParams.getMediationConfig(), null);
    }

    public static MediatorConfig createAdInfo(AdNetworkParams params) {
        return new MediatorConfig(
                new MediatorAdSettings(
                        params.getActivityMonitor(),
                        params.getAdIdentifier(),
                        AdSdk.CHARTBOOST,
                        CollectionUtils.listOf("com.chartboost.sdk.view.CBImpressionActivity", "com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity"),
                        AdFormat.REWARDED,
                        params.getMediationConfig().getEventListener(),
                        params.getMediationConfig().getSettings(),
                        createPlayerConfig(params),
                        null
                )
        );
    }

    public static PlayerTracker createPlayerConfig(AdNetworkParams params) {
        return new ChartboostPlayerTracker(
                new PlayerTrackerParams(
                        AdSdk.CHARTBOOST,
                        AdFormat.REWARDED,
                        AdDataType.JSON,
                        params.getAdIdentifier(),
                        AdUnitType.CHARTBOOST_REWARDED_MEDIA_PLAYER,
                        Dispatchers.getDefault(),
                        Dispatchers.getMain(),
                        null,
                        PlayerConfigOwner.AD,
                        null
                )
        );
    }

    @Override
    public void onAdDisplayed(@Nullable Activity activity) {
        super.onAdDisplayed(activity);

        // activity may be null and is passed to the lookup as is. A found SurfaceView is posted as
        // player data ready.
        View pv = ViewFinder.findViewByClassName(activity, new String[]{"android.view.SurfaceView"});
        if (pv != null) {
            getEventHub().post(AdAction.ON_AD_PLAYER_DATA_READY, pv);
        }
    }

    @Nullable
    @Override
    public JSONObject getAdData(@NonNull Object mediationAdObject) {
        // Returns null when there is no extractor or no data. Otherwise the data is cast to
        // JSONObject.
        AdDataExtractor adDataExtractor = adDataCollector.getDataExtractor();
        Object adDataObject = adDataExtractor != null ? adDataExtractor.getData() : null;
        return adDataObject != null ? (JSONObject) adDataObject : null;
    }

    @Nullable
    @Override
    public Object onAdDisplayedExcludeData(@Nullable Object mediationArgument) {
        // Scans the argument for webview content but always returns null.
        sendWebviewEvent(mediationArgument, "onAdDisplayedExcludeData");
        return null;
    }

    @Override
    public void createAdDataCollector(final Object mediationAdObject, final AdResult2 tracked) {
        try {
            // Any exception from building the collector or from the cast is logged, and
            // adDataCollector keeps its previous value.
            adDataCollector = new ChartboostRewardedDataCollector(mediationAdObject, getMediationContext(), tracked, AdDataFormat.REWARDED_AD_JSON, (AdExtractor) getAdContext().getDataExtractor(), getEventHub());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onAdLoaded(@Nullable Object adObject) {
        // The superclass handles the load first, and then the ad object is scanned.
        super.onAdLoaded(adObject);
        sendWebviewEvent(adObject, "onAdLoaded");
    }

    @Nullable
    @Override
    public Object onAdLoadedExcludeData(@Nullable Object mediationArgument, @Nullable String adObjectHash) {
        AdDataExtractor adDataExtractor = getAdContext().getDataExtractor();
        // Unlike getAdData, this returns the extractor's raw data with no cast.
        return adDataExtractor != null ? adDataExtractor.getData() : null;
    }

    public final void loadRewardedConfig() {
        // The cast requires the registry to return a ChartboostRewardedConfig for
        // CHARTBOOST/REWARDED.
        rewardedConfig = (ChartboostRewardedConfig) AdConfigRegistry.getInstance().getAdNetworkConfig(AdSdk.CHARTBOOST, AdFormat.REWARDED);
    }

    public final void sendWebviewEvent(Object adView, String method) {
        // Builds one scan request from the ad id, the rewarded JSON webview unit type, the
        // config's getJsonMD value and the triggering method name.
        getWebViewScanner().scan(new WebViewScanRequest(
                getAdContext().getAdId(),
                AdUnitType.CHARTBOOST_REWARDED_JSON_WEBVIEW,
                adView,
                rewardedConfig.getJsonConfig().getJsonMD(),
                adSessionTracker,
                ChartboostRewardedAdapter.class,
                method,
                null
        ));
    }
}
