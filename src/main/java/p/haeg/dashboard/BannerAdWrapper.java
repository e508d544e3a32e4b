/*
 * Wraps a Google Mobile Ads AdView. It swaps the publisher's AdListener for an internal one, so
 * each event passes through the wrapper before reaching the publisher. On load it cancels the load
 * timeout, builds an AdResult2 with the banner size, and schedules trackLoad on AdEventScheduler.
 * The second callback then dispatches the publisher's onAdLoaded. A ListenerBinding, created
 * lazily on the first tracked load, bridges the view's paid-event listener. Release restores the
 * publisher's original listener.
 */
package p.haeg.dashboard;

import kotlin.Unit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class BannerAdWrapper extends BaseMediator<AdView> {

    /**
     * The publisher's own listener, captured from the view. It is the target of forwarded events
     * and is put back on release.
     */
    public AdListener adListener = null;
    public ListenerBinding adapter = null;
    public final AdListener internalListener = new Listener(this);

    public BannerAdWrapper(@NonNull MediationParams mediationParams) {
        super(mediationParams);
        initListeners();
    }

    /**
     * The binding is created once, on the first load that still has a view, and reused after that.
     */
    public final void ensureAdapter() {
        if (this.adapter != null) {
            return;
        }
        // Getter and setter for the ad view's paid-event listener
        this.adapter = new ListenerBinding(
                () -> getPaidEventListener(),
                listener -> applyPaidEventListener(listener),
                this.scope,
                this.mediatorContext,
                new AdNetworkRevenueSyncer(scope, mediatorContext)
        );
    }

    @Override
    public void captureOriginalListener() {
        // This assumes adViewRef and its referent are non-null. It must run before
        // installInternalListener, or it would capture internalListener and release would restore
        // that instead of the publisher's listener.
        adListener = adViewRef.get().getAdListener();
    }

    @Override
    public void installInternalListener() {
        if (adViewRef != null && adViewRef.get() != null) {
            adViewRef.get().setAdListener(internalListener);
        }
    }

    @Override
    public void prepare() {

    }

    @Override
    public void release() {
        // The paid-event binding is released before the original ad listener goes back on the
        // view.
        if (this.adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (adViewRef != null && adViewRef.get() != null) {
            adViewRef.get().setAdListener(adListener);
        }
        super.release();
    }

    @Nullable
    @Override
    public Object getExtraData() {
        return null;
    }

    @Override
    public void handleAdLoaded(@Nullable Object o) {
        if (this.loadTimeout != null) {
            this.loadTimeout.cancel();
        }

        // If the view has been collected, the publisher still hears onAdLoaded, but without
        // tracking and without reportAdLoaded.
        if (adViewRef.get() == null) {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            return;
        }

        ensureAdapter();
        // Uses the response's mediation adapter class name, or the ADMOB name when there is no
        // response info.
        String mediationNetwork = adViewRef.get().getResponseInfo() != null ? adViewRef.get().getResponseInfo().getMediationAdapterClassName() : AdSdk.ADMOB.getName();

        AdResult2 tracked = createAdInfo(adViewRef.get(), null, null);

        if (adViewRef.get().getAdSize() != null) {
            // Width or height values of zero or less keep the BANNER format defaults through
            // AdSize's positive-only override.
            tracked.setAdSize(new AdSize(AdFormat.BANNER, adViewRef.get().getAdSize().getWidth(), adViewRef.get().getAdSize().getHeight()));
        }

        // Schedules the load tracking; the second callback forwards the load to the publisher's listener
        AdEventScheduler.getInstance().schedule(
                new ScheduledTask(() -> trackLoad(tracked, mediationNetwork)),
                result -> dispatchRunnable(result)
        );
    }

    /**
     * The scheduler's result is ignored. Only the load notification is dispatched.
     */
    private void dispatchRunnable(Object o) {
        TaskDispatcher.dispatch(() -> notifyAdLoaded());
    }

    @NonNull
    public AdResult2 createAdInfo(AdView adView, String adObjectPackageName, Object adObjectHashcode) {
        // Also records the view's ad unit id in the adUnitId field.
        adUnitId = adView.getAdUnitId();
        return new AdResult2(AdSdk.ADMOB, adView, AdFormat.BANNER, adUnitId);
    }

    private void trackLoad(AdResult2 tracked, String mediationNetwork) {
        // The view can be collected between scheduling and running.
        if (adViewRef == null || adViewRef.get() == null)
            return;

        AdTracker.applyResponseInfo(adViewRef.get().getResponseInfo(), tracked);
        AdTracker.applyAdView(adViewRef.get(), tracked, mediationNetwork);
        attachAdInfo(adViewRef.get(), tracked, mediationNetwork);

        // A skip returns after the info is attached but before the state listener is notified, so
        // the adapter never becomes ready.
        if (shouldSkip(adState, AdFormat.BANNER)) {
            return;
        }

        // Caching stateListener in the field lets onAdOpened and closeAd reach it later.
        stateListener = adState.getStateListener();
        if (stateListener != null) {
            stateListener.onAdLoaded(adState.getLoadedData());
            if (adapter != null) {
                adapter.setReady(true);
            }
        }
    }

    /**
     * Relays the view's events. Clicks, load failures and impressions are forwarded directly,
     * loads go through handleAdLoaded, and closes are dispatched through TaskDispatcher.
     */
    public class Listener extends AdListener {

        private final BannerAdWrapper owner;

        public Listener(BannerAdWrapper owner) {
            this.owner = owner;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if (owner.adListener != null) {
                owner.adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            TaskDispatcher.dispatch(() -> closeAd());
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            super.onAdFailedToLoad(error);
            if (owner.adListener != null) {
                owner.adListener.onAdFailedToLoad(error);
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (owner.adListener != null) {
                owner.adListener.onAdImpression();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // State is refreshed before load handling. The publisher's onAdLoaded comes later,
            // from the scheduled dispatch.
            owner.refreshState();
            owner.handleAdLoaded(null);
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            if (owner.stateListener != null) {
                owner.stateListener.onAdOpened(null);
            }
            // reportAdOpened runs only when a publisher listener exists.
            if (owner.adListener != null) {
                owner.adListener.onAdOpened();
                owner.reportAdOpened();
            }
        }

        /**
         * The state listener is stopped, state is refreshed, and only then is the close forwarded
         * and reported.
         */
        private void closeAd() {
            if (owner.stateListener != null) {
                owner.stateListener.onStop();
            }
            owner.refreshState();
            if (owner.adListener != null) {
                owner.adListener.onAdClosed();
                owner.reportAdClosed();
            }
        }
    }

    /**
     * Returns Unit so it can serve as the binding's setter function. It assumes the view is still
     * referenced.
     */
    private Unit applyPaidEventListener(OnPaidEventListener listener) {
        adViewRef.get().setOnPaidEventListener(listener);
        return Unit.INSTANCE;
    }

    private OnPaidEventListener getPaidEventListener() {
        return adViewRef.get().getOnPaidEventListener();
    }

    private void notifyAdLoaded() {
        // reportAdLoaded is also skipped when there is no publisher listener.
        if (adListener != null) {
            adListener.onAdLoaded();
            reportAdLoaded();
        }
    }
}
