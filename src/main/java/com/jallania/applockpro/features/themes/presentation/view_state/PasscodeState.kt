/*
 * Three stateless passcode kinds, where name() returns the simple class name, for example "Pin".
 */
package com.jallania.applockpro.features.themes.presentation.view_state

sealed class PasscodeState{
    fun name():String{
        return this.javaClass.simpleName
    }
    data object Pattern : PasscodeState()
    data object Pin : PasscodeState()
    data object KnockCode : PasscodeState()
}
