/*
 * Has the same four fields as AlertInIncorrect, in the same order, so values copy across one to
 * one.
 */
package com.torlelix.applocker.data.local

data class AlertInIncorrectOverlay(
    val isAlertInIncorrect : Boolean,
    val alertReactionType : String,
    val alertReactionSoundId : String,
    val alertReactionVoiceText : String
)
