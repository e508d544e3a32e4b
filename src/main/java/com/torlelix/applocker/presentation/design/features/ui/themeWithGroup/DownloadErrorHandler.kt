/*
 * Coroutine exception handler, registered under the CoroutineExceptionHandler key, that ignores
 * the thrown exception and only invokes the supplied callback.
 */
package com.torlelix.applocker.presentation.design.features.ui.themeWithGroup

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DownloadErrorHandler(private val onError: () -> Unit) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError()
    }
}
