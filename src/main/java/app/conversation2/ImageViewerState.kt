/*
 * Immutable image viewer state: the theme and an optional authorization token.
 */
package app.conversation2

import ui.MessagingTheme

internal data class ImageViewerState(
    val messagingTheme: MessagingTheme,
    val authorizationToken: String?,
)
