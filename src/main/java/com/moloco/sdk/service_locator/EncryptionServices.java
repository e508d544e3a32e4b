package com.moloco.sdk.service_locator;

import Ol.Lazy;

import com.moloco.sdk.internal.services.encryption.LazyServiceFactory;

import io.bidmachine.z0_2;

/**
 * Holds the encryptor behind a Lazy, resolved through getValue when it is used.
 */
public abstract class EncryptionServices {
    public static final Lazy encryptorProvider = z0_2.k0(new LazyServiceFactory(15));
}
