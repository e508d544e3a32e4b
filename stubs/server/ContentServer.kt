/*
 * Stand-in for the program's content servers: the theme sources that the FF_Base_Url_Cdn and
 * FF_Base_Url_Github flags name (categories.json and themes.json of a theme version, which
 * app.remote.api.AppContentApi fetches), the asset server the theme covers, thumbnails and images
 * are downloaded from (AppConfig.assetsUrl) and the alert-sound server (AppConfig.soundBaseUrl:
 * alertsound.json and the sound files). It serves the files under data/.
 */
package server

import java.io.File

class ContentServer(private val root: File) {

    /**
     * A theme source's file: the path ends in <repo>@<version>/<file> (the CDN's form) or
     * <repo>/<version>/<file> (the mirror's form); data/themes/<version>/ holds each version's files.
     */
    fun themeSource(call: Call): Reply {
        val version = call.path.getOrNull(call.path.size - 2)?.substringAfterLast('@') ?: return notFound()
        return file("themes/$version/${call.path.last()}")
    }

    /** /assets/<name>: a theme image. */
    fun asset(call: Call): Reply = file("assets/" + call.path.drop(1).joinToString("/"))

    /** /sounds/alertsound.json (the list of alert sounds) and /sounds/<post_url> (a sound). */
    fun sound(call: Call): Reply = file("sounds/" + call.path.drop(1).joinToString("/"))

    private fun file(name: String): Reply {
        val file = File(root, name)
        if (!file.isFile || !file.canonicalPath.startsWith(root.canonicalPath + File.separator)) return notFound()
        val type = when (file.extension) {
            "json" -> "application/json"
            "png" -> "image/png"
            "mp3" -> "audio/mpeg"
            else -> "application/octet-stream"
        }
        return Reply(200, file.readBytes(), type)
    }
}
