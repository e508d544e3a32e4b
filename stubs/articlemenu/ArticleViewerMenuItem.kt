// Stand-in for the support-chat SDK's help-article viewer menu (the SDK is not served): back to the
// previous article, reload this one, close the viewer.
package articlemenu

enum class ArticleViewerMenuItem { REFRESH, RELOAD, CLOSE }
