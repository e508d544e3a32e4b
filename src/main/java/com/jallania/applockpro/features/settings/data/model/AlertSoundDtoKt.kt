@file:JvmName("AlertSoundDtoKt")

package com.jallania.applockpro.features.settings.data.model

import download.DownloadStatus

/**
 * Copies the fields of the same name; a fresh sound is unchecked, not downloading, and shown as a
 * sound card (viewType 1), since SoundAdapter needs a viewType on every entry.
 */
fun AlertSoundDto.toAlertSound(): AlertSound = AlertSound(
    id = id,
    name = name,
    post_url = post_url,
    isPremium = isPremium,
    isChecked = false,
    viewType = 1,
    isDownload = DownloadStatus.DOWNLOADED,
)
