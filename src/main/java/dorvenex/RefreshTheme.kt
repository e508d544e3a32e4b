/*
 * Event carrying a theme that replaces the current one if different.
 */
package dorvenex

import theme.MessagingTheme

internal data class RefreshTheme(val theme: MessagingTheme) : GuideArticleViewerEvent
