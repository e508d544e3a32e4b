/*
 * Names the three passcode kinds as a closed set.
 */
package com.torlelix.applocker.features.themes.data.model

sealed class PasscodeState {
    data object Pin : PasscodeState()
    data object Pattern : PasscodeState()
    data object KnockCode : PasscodeState()

    /**
     * Returns the simple class name, such as "Pin" for Pin.
     */
    fun name(): String = this.javaClass.simpleName
}
