package com.torlelix.applocker.presentation.design.features.ui.model

/**
 * Two singleton states that tell the passcode page and the preview page apart.
 */
sealed class PageState {
    object PassCodePage : PageState()
    object PreviewPage : PageState()
}
