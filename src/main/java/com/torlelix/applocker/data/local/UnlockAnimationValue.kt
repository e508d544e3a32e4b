/*
 * Names five unlock animations, each carrying an integer id from 0 to 4.
 */
package com.torlelix.applocker.data.local

enum class UnlockAnimationValue(val id: Int) {
    SwipeTop(0),
    SwipeDown(1),
    SwipeRight(2),
    SwipeLeft(3),
    FadeOut(4),
}
