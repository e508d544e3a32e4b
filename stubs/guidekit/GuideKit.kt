// Stand-in for the support-chat SDK's help-centre kit (the SDK is not served): which addresses are
// help-centre articles (…/hc/<locale>/articles/<id>…) and the article itself, fetched from the
// help centre's API on the support server (api/v2/help_center/<locale>/articles/<id>.json). A
// loaded article is kept for the process unless a reload is asked for.
package guidekit

import app.guide.GuideArticle
import app.guide.GuideAttachment
import app.rest.model.ArticleResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

class GuideKit(private val baseUrl: String) {
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
    private val cache = mutableMapOf<String, GuideArticle>()

    fun isGuideArticle(url: String): Boolean = ARTICLE.containsMatchIn(url)

    fun canShowInApp(url: String): Boolean = isGuideArticle(url)

    suspend fun getArticle(url: String, forceReload: Boolean): GuideArticle {
        val match = ARTICLE.find(url) ?: throw IllegalArgumentException("Not a help-centre article: $url")
        val (locale, id) = match.destructured
        if (!forceReload) synchronized(cache) { cache[url] }?.let { return it }
        val body = withContext(Dispatchers.IO) {
            val request = Request.Builder().url("$baseUrl/api/v2/help_center/$locale/articles/$id.json").build()
            client.newCall(request).execute().use { response ->
                check(response.isSuccessful) { "The help centre answered ${response.code}" }
                response.body!!.string()
            }
        }
        val article = json.decodeFromString(ArticleResponseDto.serializer(), body).article
        return GuideArticle(
            article.id, article.locale, article.htmlUrl, article.title, article.body,
            article.attachments.map { GuideAttachment(it.id, it.size, it.fileName, it.contentType, it.contentUrl) },
        ).also { synchronized(cache) { cache[url] = it } }
    }

    private companion object {
        val ARTICLE = Regex("/hc/([A-Za-z-]+)/articles/(\\d+)")
    }
}
