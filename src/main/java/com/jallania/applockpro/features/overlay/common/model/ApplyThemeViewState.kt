/*
 * Lists the four theme view states an overlay can apply.
 */
package com.jallania.applockpro.features.overlay.common.model

enum class ApplyThemeViewState {
    TypeNormal,
    TypeStrech,
    TypeCustom,
    TypeDefault
}
