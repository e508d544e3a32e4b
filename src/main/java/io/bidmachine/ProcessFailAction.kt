/*
 * Delivers the stored ad failure to an AdProcessCallback. Index 0 reports a load failure, and any
 * other index a show failure.
 */
package io.bidmachine

import adfailures.AdFailure
import kotlin.jvm.internal.Lambda

class ProcessFailAction(
    @JvmField val error: AdFailure,
    @JvmField val idx: Int
) : Lambda<Unit>(1), (AdProcessCallback) -> Unit {
    override operator fun invoke(callback: AdProcessCallback) {
        when (idx) {
            0 -> callback.processLoadFail(error)
            else -> callback.processShowFail(error)
        }
    }
}
