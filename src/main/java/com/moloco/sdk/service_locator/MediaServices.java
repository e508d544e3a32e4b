package com.moloco.sdk.service_locator;

import Ol.Lazy;

import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import io.bidmachine.z0_2;

/**
 * The getter casts the provider value to MediaConfig and fails with ClassCastException on any
 * other type.
 */
public abstract class MediaServices {
    public static final Lazy mediaConfigProvider = z0_2.k0(new LazyServiceFactory(27));
    public static final Lazy mediaProvider = z0_2.k0(new LazyServiceFactory(28));

    public static MediaConfig getMediaConfig() {
        return (MediaConfig) mediaConfigProvider.getValue();
    }
}
