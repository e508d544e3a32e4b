package dorvenex

/** Events the guide article viewer sends to its view model. */
internal interface GuideArticleViewerEvent {
    data object Refresh : GuideArticleViewerEvent
    data object ForceRefresh : GuideArticleViewerEvent
    data object Reload : GuideArticleViewerEvent
    data object Retry : GuideArticleViewerEvent
    data object BackPressed : GuideArticleViewerEvent
    data object Dismiss : GuideArticleViewerEvent
}
