// Stand-ins for internal classes of the Moloco ads SDK (not served): the ad loader, its load
// listener and the three coroutine bodies that report a load result. No ad is ever fetched, so the
// bodies report no fill.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.u_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class A_2(@JvmField val k: CoroutineScope)

interface B_2 {
    fun onLoadFailed(reason: String)
}

class w_2(val loader: A_2, val listener: B_2, val bid: u_2, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onLoadFailed("No fill")
    }
}

class x_2(val loader: A_2, val listener: B_2, val error: c_2, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onLoadFailed(error.description)
    }
}

class y_2(val loader: A_2, val listener: B_2, val error: a_2?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onLoadFailed(error?.description ?: "No fill")
    }
}
