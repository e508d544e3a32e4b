/*
 * Two lazily built media providers, with a getter that casts the first to MediaConfig; each
 * factory runs once, on first access.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;

import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.LazyKt;

public abstract class MediaServices {
    public static final Lazy mediaConfigProvider = LazyKt.lazy(new LazyServiceFactory(27));
    public static final Lazy mediaProvider = LazyKt.lazy(new LazyServiceFactory(28));

    public static MediaConfig getMediaConfig() {
        return (MediaConfig) mediaConfigProvider.getValue();
    }
}
