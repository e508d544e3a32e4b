/*
 * Event to open a URL; toString prints it as Load(url=...).
 */
package dorvenex

internal data class LoadArticle(val url: String) : GuideArticleViewerEvent {
    override fun toString(): String = "Load(url=$url)"
}
