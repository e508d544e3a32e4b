/*
 * Five background modes; ordinals follow declaration order, so reordering changes them.
 */
package com.torlelix.applocker.data.local

enum class BackgroundType {
    BACKGROUND_TYPE_DEFAULT,
    BACKGROUND_TYPE_STRECH,
    BACKGROUND_TYPE_IMAGE,
    BACKGROUND_TYPE_GRADIENT,
    BACKGROUND_TYPE_COLOR
}
