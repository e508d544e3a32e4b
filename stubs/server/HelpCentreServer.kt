/*
 * Stand-in for the help centre that the support chat's article viewer reads (guidekit.GuideKit:
 * api/v2/help_center/<locale>/articles/<id>.json, answered as {"article": ...}): the articles of
 * data/articles.json, in every locale.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class HelpCentreServer(file: File) {
    private val articles = JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject }

    fun handle(call: Call): Reply {
        // api/v2/help_center/<locale>/articles/<id>.json
        val p = call.path.drop(3)
        if (call.method != "GET" || p.size != 3 || p[1] != "articles") return notFound()
        val id = p[2].removeSuffix(".json").toLongOrNull() ?: return notFound()
        val article = articles.find { it.get("id").asLong == id } ?: return notFound()
        val answer = article.deepCopy()
        answer.addProperty("locale", p[0])
        answer.addProperty("html_url", "${call.base}/hc/${p[0]}/articles/$id")
        return Reply(200, gson.toJson(JsonObject().apply { add("article", answer) }).toByteArray())
    }
}
