/*
 * Three singleton passcode kinds, each able to report its own name.
 */
package com.torlelix.applocker.presentation.design.features.ui.model

sealed class PasscodeState {
    object Pattern : PasscodeState()
    object Pin : PasscodeState()
    object KnockCode : PasscodeState()

    /**
     * Uses the runtime class's simple name, so Pin gives "Pin" and KnockCode gives "KnockCode".
     */
    fun name(): String = this.javaClass.simpleName
}
