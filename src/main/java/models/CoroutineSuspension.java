/*
 * Exposes the Kotlin marker value that a suspending function returns when it suspends.
 */
package models;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineSuspension {
    public static final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
}
