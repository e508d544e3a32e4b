package app.themes

import android.content.Context
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import java.io.File

/** The asset files a remote theme draws from (themes/assets in the app's files). */
object ThemeAssetHelper {
    /** Names of the theme's asset files that are not in themes/assets yet, each once. */
    fun collectAssets(context: Context, themeModel: ThemeModel): ArrayList<String> {
        val theme = themeModel.theme
        val names = LinkedHashSet<String>()
        names.add(theme.background_view_id)
        names.add(theme.thumb_view_id)
        theme.empty_indicator_view_id?.let { names.add(it) }
        theme.filled_indicator_view_ids?.let { names.addAll(it) }
        for (button in theme.button_views) {
            button.inited?.let { names.add(it) }
            button.clicked?.let { names.add(it) }
        }
        listOfNotNull(theme.back, theme.clear).forEach { button ->
            button.inited?.let { names.add(it) }
            button.clicked?.let { names.add(it) }
        }
        // A colour background ("#RRGGBB") is no file.
        names.removeAll { it.isBlank() || it.startsWith("#") }
        val assetsDir = File(context.getDir("themes", Context.MODE_PRIVATE), "assets")
        // Each asset is saved under the part of its name after the last "/".
        return ArrayList(names.filter { !File(assetsDir, it.substringAfterLast("/")).exists() })
    }
}
