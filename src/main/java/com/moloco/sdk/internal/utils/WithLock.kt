package com.moloco.sdk.internal.utils

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * Runs the block inside a coroutine scope while holding the mutex, unlocking in finally even if
 * the block throws.
 */
suspend fun <T> Mutex.withLock(block: suspend () -> T): T = coroutineScope {
    lock(null)
    try {
        block()
    } finally {
        unlock(null)
    }
}
