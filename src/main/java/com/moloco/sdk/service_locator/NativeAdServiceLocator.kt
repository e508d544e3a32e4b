/*
 * Exposes a lazily built service and creates a fresh native ad model from shared media and core
 * services on every call.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel
import com.moloco.sdk.internal.services.encryption.LazyInitializer

object NativeAdServiceLocator {
    /**
     * Built only on first access to value.
     */
    val service = lazy(LazyInitializer(9))

    fun createNativeAdModel(): NativeAdModel =
        NativeAdModel(1, MediaServices.mediaProvider.value, CoreServices.errorHandler)
}
