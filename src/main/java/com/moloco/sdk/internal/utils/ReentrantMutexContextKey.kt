package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

// Context key tied to one mutex; keys for the same mutex are equal.
data class ReentrantMutexContextKey(
    val mutex: Mutex,
) : CoroutineContext.Key<CoroutineContext.Element>
