@file:JvmName("AlertSoundDtoKt")

package com.jallania.applockpro.features.settings.data.model

fun AlertSoundDto.toAlertSound() {

}
