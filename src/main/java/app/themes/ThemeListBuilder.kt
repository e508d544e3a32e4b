package app.themes

import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.Theme
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.data.model.ThemeWrapperItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the bundled pin, pattern and knock themes, keeps those whose ids are in [themeIds],
 * marks the current theme as selected and hands the list on.
 */
class ThemeListBuilder(
    private val viewModel: ThemeViewModel,
    private val themeIds: List<String>,
) {
    /**
     * Runs on the caller's dispatcher up to the last two steps. With an empty themeIds no model is
     * built or marked, yet an empty list is still stored and updateSelection still runs.
     */
    suspend fun build() {
        // Replaced on every build. Ids that match no bundled theme stay in themeWrappers but never
        // reach themeModels.
        viewModel.themeWrappers = ArrayList(themeIds)
        val context = viewModel.appContext
        val settingsDataManager = viewModel.settingsDataManager
        // Three groups, each a default theme plus sixteen colour themes: 17 per type, 51 in all.
        // Only the default name is localised; the rest are named by their hex colour string. These
        // ids must match the ones compared further down, and the knock default is
        // DEFAULT_KNOCK_CODE rather than a _KNOCK id.
        val items = arrayOf(
            ThemeWrapperItem(
                listOf(
                    Theme(
                        theme_name = context.resources.getString(R.string.default_text),
                        theme_id = "DEFAULT_PIN",
                        preview_photo = "default_pin_preview.webp"
                    ),
                    Theme(theme_name = "#FFA71D", theme_id = "COLOR1_PIN", preview_photo = "pin1.webp"),
                    Theme(theme_name = "#FF686B", theme_id = "COLOR2_PIN", preview_photo = "pin2.webp"),
                    Theme(theme_name = "#00B4D8", theme_id = "COLOR3_PIN", preview_photo = "pin3.webp"),
                    Theme(theme_name = "#6F2DBD", theme_id = "COLOR4_PIN", preview_photo = "pin4.webp"),
                    Theme(theme_name = "#F4845F", theme_id = "COLOR5_PIN", preview_photo = "pin5.webp"),
                    Theme(theme_name = "#25A244", theme_id = "COLOR6_PIN", preview_photo = "pin6.webp"),
                    Theme(theme_name = "#7678ED", theme_id = "COLOR7_PIN", preview_photo = "pin7.webp"),
                    Theme(theme_name = "#FB6107", theme_id = "COLOR8_PIN", preview_photo = "pin8.webp"),
                    Theme(theme_name = "#5800FF", theme_id = "COLOR9_PIN", preview_photo = "pin9.webp"),
                    Theme(theme_name = "#CB997E", theme_id = "COLOR10_PIN", preview_photo = "pin10.webp"),
                    Theme(theme_name = "#343A40", theme_id = "COLOR11_PIN", preview_photo = "pin11.webp"),
                    Theme(theme_name = "#718355", theme_id = "COLOR12_PIN", preview_photo = "pin12.webp"),
                    Theme(theme_name = "#6C757D", theme_id = "COLOR13_PIN", preview_photo = "pin13.webp"),
                    Theme(theme_name = "#CED4DA", theme_id = "COLOR14_PIN", preview_photo = "pin14.webp"),
                    Theme(theme_name = "#90A955", theme_id = "COLOR15_PIN", preview_photo = "pin15.webp"),
                    Theme(theme_name = "#F25C54", theme_id = "COLOR16_PIN", preview_photo = "pin16.webp")
                ),
                type = "TYPE_PIN"
            ),
            ThemeWrapperItem(
                listOf(
                    Theme(
                        theme_name = context.resources.getString(R.string.default_text),
                        theme_id = "DEFAULT_PATTERN",
                        preview_photo = "default_pattern_preview.webp"
                    ),
                    Theme(
                        theme_name = "#FFA71D",
                        theme_id = "COLOR1_PATTERN",
                        preview_photo = "pattern1.webp"
                    ),
                    Theme(
                        theme_name = "#7678ED",
                        theme_id = "COLOR2_PATTERN",
                        preview_photo = "pattern2.webp"
                    ),
                    Theme(
                        theme_name = "#F25C54",
                        theme_id = "COLOR3_PATTERN",
                        preview_photo = "pattern3.webp"
                    ),
                    Theme(
                        theme_name = "#FB6107",
                        theme_id = "COLOR4_PATTERN",
                        preview_photo = "pattern4.webp"
                    ),
                    Theme(
                        theme_name = "#00B4D8",
                        theme_id = "COLOR5_PATTERN",
                        preview_photo = "pattern5.webp"
                    ),
                    Theme(
                        theme_name = "#5800FF",
                        theme_id = "COLOR6_PATTERN",
                        preview_photo = "pattern6.webp"
                    ),
                    Theme(
                        theme_name = "#6F2DBD",
                        theme_id = "COLOR7_PATTERN",
                        preview_photo = "pattern7.webp"
                    ),
                    Theme(
                        theme_name = "#CB997E",
                        theme_id = "COLOR8_PATTERN",
                        preview_photo = "pattern8.webp"
                    ),
                    Theme(
                        theme_name = "#F4845F",
                        theme_id = "COLOR9_PATTERN",
                        preview_photo = "pattern9.webp"
                    ),
                    Theme(
                        theme_name = "#343A40",
                        theme_id = "COLOR10_PATTERN",
                        preview_photo = "pattern10.webp"
                    ),
                    Theme(
                        theme_name = "#25A244",
                        theme_id = "COLOR11_PATTERN",
                        preview_photo = "pattern11.webp"
                    ),
                    Theme(
                        theme_name = "#718355",
                        theme_id = "COLOR12_PATTERN",
                        preview_photo = "pattern12.webp"
                    ),
                    Theme(
                        theme_name = "#6C757D",
                        theme_id = "COLOR13_PATTERN",
                        preview_photo = "pattern13.webp"
                    ),
                    Theme(
                        theme_name = "#CED4DA",
                        theme_id = "COLOR14_PATTERN",
                        preview_photo = "pattern14.webp"
                    ),
                    Theme(
                        theme_name = "#90A955",
                        theme_id = "COLOR15_PATTERN",
                        preview_photo = "pattern15.webp"
                    ),
                    Theme(
                        theme_name = "#F25C54",
                        theme_id = "COLOR16_PATTERN",
                        preview_photo = "pattern16.webp"
                    )
                ),
                type = "TYPE_PATTERN"
            ),
            ThemeWrapperItem(
                listOf(
                    Theme(
                        theme_name = context.resources.getString(R.string.default_text),
                        theme_id = "DEFAULT_KNOCK_CODE",
                        preview_photo = "default_knock_preview.webp"
                    ),
                    Theme(
                        theme_name = "#FFA71D",
                        theme_id = "COLOR1_KNOCK",
                        preview_photo = "knock1.webp"
                    ),
                    Theme(
                        theme_name = "#7678ED",
                        theme_id = "COLOR2_KNOCK",
                        preview_photo = "knock2.webp"
                    ),
                    Theme(
                        theme_name = "#F25C54",
                        theme_id = "COLOR3_KNOCK",
                        preview_photo = "knock3.webp"
                    ),
                    Theme(
                        theme_name = "#FB6107",
                        theme_id = "COLOR4_KNOCK",
                        preview_photo = "knock4.webp"
                    ),
                    Theme(
                        theme_name = "#00B4D8",
                        theme_id = "COLOR5_KNOCK",
                        preview_photo = "knock5.webp"
                    ),
                    Theme(
                        theme_name = "#5800FF",
                        theme_id = "COLOR6_KNOCK",
                        preview_photo = "knock6.webp"
                    ),
                    Theme(
                        theme_name = "#6F2DBD",
                        theme_id = "COLOR7_KNOCK",
                        preview_photo = "knock7.webp"
                    ),
                    Theme(
                        theme_name = "#CB997E",
                        theme_id = "COLOR8_KNOCK",
                        preview_photo = "knock8.webp"
                    ),
                    Theme(
                        theme_name = "#F4845F",
                        theme_id = "COLOR9_KNOCK",
                        preview_photo = "knock9.webp"
                    ),
                    Theme(
                        theme_name = "#343A40",
                        theme_id = "COLOR10_KNOCK",
                        preview_photo = "knock10.webp"
                    ),
                    Theme(
                        theme_name = "#25A244",
                        theme_id = "COLOR11_KNOCK",
                        preview_photo = "knock11.webp"
                    ),
                    Theme(
                        theme_name = "#718355",
                        theme_id = "COLOR12_KNOCK",
                        preview_photo = "knock12.webp"
                    ),
                    Theme(
                        theme_name = "#6C757D",
                        theme_id = "COLOR13_KNOCK",
                        preview_photo = "knock13.webp"
                    ),
                    Theme(
                        theme_name = "#CED4DA",
                        theme_id = "COLOR14_KNOCK",
                        preview_photo = "knock14.webp"
                    ),
                    Theme(
                        theme_name = "#90A955",
                        theme_id = "COLOR15_KNOCK",
                        preview_photo = "knock15.webp"
                    ),
                    Theme(
                        theme_name = "#F25C54",
                        theme_id = "COLOR16_KNOCK",
                        preview_photo = "knock16.webp"
                    )
                ),
                type = "TYPE_KNOCK"
            )
        ).toList()

        // Build theme models from the locally bundled downloaded-theme ids
        val themeModels = arrayListOf<ThemeModel>()
        // Models come out in bundled order (pin, pattern, knock, then list position), not in
        // themeIds order. Repeated or unknown ids add nothing. Example: ids [COLOR2_PIN,
        // DEFAULT_PIN, NOPE] give two pin models, with DEFAULT_PIN first. Each type belongs to
        // exactly one item here. A type shared by two items would appear twice in types, and its
        // themes would be added twice.
        items.map { it.type }.let { types ->
            types.forEach { type ->
                items.filter { item ->
                    item.type == type
                }.flatMap { item -> item.themes }
                    .filter { theme -> themeIds.contains(theme.theme_id) }
                    .forEach { theme ->
                        themeModels.add(
                            ThemeModel(
                                type, theme, "LOCAL", true
                            )
                        )
                       // Recorded for every kept theme on each build, including ids recorded by
                       // earlier builds.
                       settingsDataManager.addDownloadedThemeId(theme.theme_id)
                    }
            }
        }

        // Any other theme type leaves every model unselected.
        when (viewModel.themeDataManager.themeType()) {
            "THEME_TYPE_DEFAULT" -> {
                // At most one model is marked, because each bundled id occurs once in themeModels.
                // All three pin variants map to DEFAULT_PIN. An unlisted password type yields an
                // id no bundled theme carries, so nothing is marked. Nothing is marked either when
                // the matching default is missing from themeIds.
                themeModels.firstOrNull { model ->
                    val defaultThemeId = when (settingsDataManager.passwordType) {
                        "TYPE_PATTERN" -> "DEFAULT_PATTERN"
                        "TYPE_KNOCK" -> "DEFAULT_KNOCK_CODE"
                        "TYPE_PIN_6_DIGIT", "TYPE_PIN", "TYPE_PIN_4_DIGIT",
                            -> "DEFAULT_PIN"

                        else -> ""
                    }
                    model.theme.theme_id == defaultThemeId
                }?.selected = true
            }

            "THEME_TYPE_NORMAL" -> {
                // normalTheme() is read again for each model until one matches. Its id must equal
                // a bundled theme_id for any model to be marked.
                themeModels.firstOrNull { model ->
                    model.theme.theme_id == viewModel.themeDataManager.normalTheme()?.id
                }?.selected = true
            }
        }

        // withContext suspends until its block returns. Storing on the main thread therefore
        // finishes before updateSelection starts on IO.
        withContext(Dispatchers.Main) { storeThemeModels(viewModel, themeModels) }
        withContext(Dispatchers.IO) { updateSelection(viewModel) }
    }
}
