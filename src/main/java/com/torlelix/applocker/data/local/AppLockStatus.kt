/*
 * Pairs the lock status flag with the start-service flag.
 */
package com.torlelix.applocker.data.local

data class AppLockStatus(
    val isAppLockStatus : Boolean,
    val appLockStatusStartService : Boolean,
)
