@file:JvmName("AlertSoundDtoKt")

package com.torlelix.applocker.presentation.settings.model

// Conversion is not implemented; the call has no effect.
fun AlertSoundDto.toAlertSound() {
}
