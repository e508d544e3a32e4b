/*
 * Builds CompressViewModel for Dagger. The factory holds one provider per constructor dependency,
 * and on each get call it asks every provider for its value and passes the values to the
 * constructor. Instances come from the static create method because the constructor is private.
 * newInstance can also be called directly with ready dependencies.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper;
import tr.com.sytavex.grooz.cleaner.features.compress.data.source.local.MediaFinder;

public final class CompressViewModel_Factory implements Provider {
    /**
     * Providers are stored untyped, so get casts each result, and a provider that returns the
     * wrong type throws ClassCastException there.
     */
    private final Provider imageCompressorHelperProvider;
    private final Provider videoCompressorHelperProvider;
    private final Provider mediaFinderProvider;
    private final Provider contextProvider;
    private final Provider premiumManagerProvider;

    private CompressViewModel_Factory(Provider imageCompressorHelperProvider, Provider videoCompressorHelperProvider, Provider mediaFinderProvider, Provider contextProvider, Provider premiumManagerProvider) {
        this.imageCompressorHelperProvider = imageCompressorHelperProvider;
        this.videoCompressorHelperProvider = videoCompressorHelperProvider;
        this.mediaFinderProvider = mediaFinderProvider;
        this.contextProvider = contextProvider;
        this.premiumManagerProvider = premiumManagerProvider;
    }

    public static CompressViewModel_Factory create(Provider imageCompressorHelperProvider, Provider videoCompressorHelperProvider, Provider mediaFinderProvider, Provider contextProvider, Provider premiumManagerProvider) {
        return new CompressViewModel_Factory(imageCompressorHelperProvider, videoCompressorHelperProvider, mediaFinderProvider, contextProvider, premiumManagerProvider);
    }

    /**
     * A plain constructor call with no caching, so each call yields a new view model.
     */
    public static CompressViewModel newInstance(ImageCompressorHelper imageCompressorHelper, VideoCompressorHelper videoCompressorHelper, MediaFinder mediaFinder, Context context, PremiumManager premiumManager) {
        return new CompressViewModel(imageCompressorHelper, videoCompressorHelper, mediaFinder, context, premiumManager);
    }

    @Override
    public CompressViewModel get() {
        // The argument order must match the constructor: image helper, video helper, media finder,
        // context, premium manager. Swapping two same-typed slots would compile only if the casts
        // still matched.
        return CompressViewModel_Factory.newInstance((ImageCompressorHelper)this.imageCompressorHelperProvider.get(), (VideoCompressorHelper)this.videoCompressorHelperProvider.get(), (MediaFinder)this.mediaFinderProvider.get(), (Context)this.contextProvider.get(), (PremiumManager)this.premiumManagerProvider.get());
    }
}
