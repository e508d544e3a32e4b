/*
 * Builds the locally bundled theme list for the pin, pattern and knock lock types and publishes it
 * through a ThemeViewModel. build() first stores the given ids on the view model. It then creates
 * three fixed groups of seventeen themes each, keeps the themes whose ids appear in themeIds as
 * LOCAL models and records each kept id as downloaded in settings. Next it marks at most one model
 * as selected, based on the theme type and password type read from the view model's managers.
 * Finally it posts the list on the main dispatcher and, once that returns, runs BuildThemeListJob
 * on the IO dispatcher.
 */
package app.themes

import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.Theme
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.data.model.ThemeWrapperItem
import kotlinx.coroutines.Dispatchers
import app.theme.callbacks.ThemeSourceFromAssets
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
     * Suspends for both dispatcher switches at the end, so it must be called from a coroutine, and
     * it returns only after BuildThemeListJob has finished. Calling it again rebuilds everything
     * from scratch and records the kept ids as downloaded once more.
     */
    suspend fun build() {
        // A copy of the ids, so later changes to the caller's list do not reach themeWrappers; any
        // earlier contents are replaced, not merged.
        viewModel.themeWrappers = ArrayList(themeIds)
        val context = viewModel.appContext
        // Used twice below: to record each kept theme id as downloaded and to read the password
        // type when picking the default theme.
        val settingsDataManager = viewModel.settingsDataManager
        // Three fixed groups typed TYPE_PIN, TYPE_PATTERN and TYPE_KNOCK, each with one default
        // theme plus sixteen COLOR themes, seventeen per group. The default theme's
        // background_view_id is the localized default_text string rather than a hex color, and
        // each theme names a .webp thumbnail. Theme ids are distinct across all three groups,
        // which the selection step below relies on when it takes the first match.
        val items = arrayOf(
            ThemeWrapperItem(
                listOf(
                    Theme(
                        background_view_id = context.resources.getString(R.string.default_text),
                        theme_id = "DEFAULT_PIN",
                        thumb_view_id = "default_pin_preview.webp"
                    ),
                    Theme(background_view_id = "#FFA71D", theme_id = "COLOR1_PIN", thumb_view_id = "pin1.webp"),
                    Theme(background_view_id = "#FF686B", theme_id = "COLOR2_PIN", thumb_view_id = "pin2.webp"),
                    Theme(background_view_id = "#00B4D8", theme_id = "COLOR3_PIN", thumb_view_id = "pin3.webp"),
                    Theme(background_view_id = "#6F2DBD", theme_id = "COLOR4_PIN", thumb_view_id = "pin4.webp"),
                    Theme(background_view_id = "#F4845F", theme_id = "COLOR5_PIN", thumb_view_id = "pin5.webp"),
                    Theme(background_view_id = "#25A244", theme_id = "COLOR6_PIN", thumb_view_id = "pin6.webp"),
                    Theme(background_view_id = "#7678ED", theme_id = "COLOR7_PIN", thumb_view_id = "pin7.webp"),
                    Theme(background_view_id = "#FB6107", theme_id = "COLOR8_PIN", thumb_view_id = "pin8.webp"),
                    Theme(background_view_id = "#5800FF", theme_id = "COLOR9_PIN", thumb_view_id = "pin9.webp"),
                    Theme(background_view_id = "#CB997E", theme_id = "COLOR10_PIN", thumb_view_id = "pin10.webp"),
                    Theme(background_view_id = "#343A40", theme_id = "COLOR11_PIN", thumb_view_id = "pin11.webp"),
                    Theme(background_view_id = "#718355", theme_id = "COLOR12_PIN", thumb_view_id = "pin12.webp"),
                    Theme(background_view_id = "#6C757D", theme_id = "COLOR13_PIN", thumb_view_id = "pin13.webp"),
                    Theme(background_view_id = "#CED4DA", theme_id = "COLOR14_PIN", thumb_view_id = "pin14.webp"),
                    Theme(background_view_id = "#90A955", theme_id = "COLOR15_PIN", thumb_view_id = "pin15.webp"),
                    Theme(background_view_id = "#F25C54", theme_id = "COLOR16_PIN", thumb_view_id = "pin16.webp")
                ),
                type = "TYPE_PIN"
            ),
            ThemeWrapperItem(
                listOf(
                    Theme(
                        background_view_id = context.resources.getString(R.string.default_text),
                        theme_id = "DEFAULT_PATTERN",
                        thumb_view_id = "default_pattern_preview.webp"
                    ),
                    Theme(
                        background_view_id = "#FFA71D",
                        theme_id = "COLOR1_PATTERN",
                        thumb_view_id = "pattern1.webp"
                    ),
                    Theme(
                        background_view_id = "#7678ED",
                        theme_id = "COLOR2_PATTERN",
                        thumb_view_id = "pattern2.webp"
                    ),
                    Theme(
                        background_view_id = "#F25C54",
                        theme_id = "COLOR3_PATTERN",
                        thumb_view_id = "pattern3.webp"
                    ),
                    Theme(
                        background_view_id = "#FB6107",
                        theme_id = "COLOR4_PATTERN",
                        thumb_view_id = "pattern4.webp"
                    ),
                    Theme(
                        background_view_id = "#00B4D8",
                        theme_id = "COLOR5_PATTERN",
                        thumb_view_id = "pattern5.webp"
                    ),
                    Theme(
                        background_view_id = "#5800FF",
                        theme_id = "COLOR6_PATTERN",
                        thumb_view_id = "pattern6.webp"
                    ),
                    Theme(
                        background_view_id = "#6F2DBD",
                        theme_id = "COLOR7_PATTERN",
                        thumb_view_id = "pattern7.webp"
                    ),
                    Theme(
                        background_view_id = "#CB997E",
                        theme_id = "COLOR8_PATTERN",
                        thumb_view_id = "pattern8.webp"
                    ),
                    Theme(
                        background_view_id = "#F4845F",
                        theme_id = "COLOR9_PATTERN",
                        thumb_view_id = "pattern9.webp"
                    ),
                    Theme(
                        background_view_id = "#343A40",
                        theme_id = "COLOR10_PATTERN",
                        thumb_view_id = "pattern10.webp"
                    ),
                    Theme(
                        background_view_id = "#25A244",
                        theme_id = "COLOR11_PATTERN",
                        thumb_view_id = "pattern11.webp"
                    ),
                    Theme(
                        background_view_id = "#718355",
                        theme_id = "COLOR12_PATTERN",
                        thumb_view_id = "pattern12.webp"
                    ),
                    Theme(
                        background_view_id = "#6C757D",
                        theme_id = "COLOR13_PATTERN",
                        thumb_view_id = "pattern13.webp"
                    ),
                    Theme(
                        background_view_id = "#CED4DA",
                        theme_id = "COLOR14_PATTERN",
                        thumb_view_id = "pattern14.webp"
                    ),
                    Theme(
                        background_view_id = "#90A955",
                        theme_id = "COLOR15_PATTERN",
                        thumb_view_id = "pattern15.webp"
                    ),
                    Theme(
                        background_view_id = "#F25C54",
                        theme_id = "COLOR16_PATTERN",
                        thumb_view_id = "pattern16.webp"
                    )
                ),
                type = "TYPE_PATTERN"
            ),
            ThemeWrapperItem(
                listOf(
                    Theme(
                        background_view_id = context.resources.getString(R.string.default_text),
                        theme_id = "DEFAULT_KNOCK_CODE",
                        thumb_view_id = "default_knock_preview.webp"
                    ),
                    Theme(
                        background_view_id = "#FFA71D",
                        theme_id = "COLOR1_KNOCK",
                        thumb_view_id = "knock1.webp"
                    ),
                    Theme(
                        background_view_id = "#7678ED",
                        theme_id = "COLOR2_KNOCK",
                        thumb_view_id = "knock2.webp"
                    ),
                    Theme(
                        background_view_id = "#F25C54",
                        theme_id = "COLOR3_KNOCK",
                        thumb_view_id = "knock3.webp"
                    ),
                    Theme(
                        background_view_id = "#FB6107",
                        theme_id = "COLOR4_KNOCK",
                        thumb_view_id = "knock4.webp"
                    ),
                    Theme(
                        background_view_id = "#00B4D8",
                        theme_id = "COLOR5_KNOCK",
                        thumb_view_id = "knock5.webp"
                    ),
                    Theme(
                        background_view_id = "#5800FF",
                        theme_id = "COLOR6_KNOCK",
                        thumb_view_id = "knock6.webp"
                    ),
                    Theme(
                        background_view_id = "#6F2DBD",
                        theme_id = "COLOR7_KNOCK",
                        thumb_view_id = "knock7.webp"
                    ),
                    Theme(
                        background_view_id = "#CB997E",
                        theme_id = "COLOR8_KNOCK",
                        thumb_view_id = "knock8.webp"
                    ),
                    Theme(
                        background_view_id = "#F4845F",
                        theme_id = "COLOR9_KNOCK",
                        thumb_view_id = "knock9.webp"
                    ),
                    Theme(
                        background_view_id = "#343A40",
                        theme_id = "COLOR10_KNOCK",
                        thumb_view_id = "knock10.webp"
                    ),
                    Theme(
                        background_view_id = "#25A244",
                        theme_id = "COLOR11_KNOCK",
                        thumb_view_id = "knock11.webp"
                    ),
                    Theme(
                        background_view_id = "#718355",
                        theme_id = "COLOR12_KNOCK",
                        thumb_view_id = "knock12.webp"
                    ),
                    Theme(
                        background_view_id = "#6C757D",
                        theme_id = "COLOR13_KNOCK",
                        thumb_view_id = "knock13.webp"
                    ),
                    Theme(
                        background_view_id = "#CED4DA",
                        theme_id = "COLOR14_KNOCK",
                        thumb_view_id = "knock14.webp"
                    ),
                    Theme(
                        background_view_id = "#90A955",
                        theme_id = "COLOR15_KNOCK",
                        thumb_view_id = "knock15.webp"
                    ),
                    Theme(
                        background_view_id = "#F25C54",
                        theme_id = "COLOR16_KNOCK",
                        thumb_view_id = "knock16.webp"
                    )
                ),
                type = "TYPE_KNOCK"
            )
        ).toList()

        // Build theme models from the locally bundled downloaded-theme ids
        val themeModels = arrayListOf<ThemeModel>()
        // Walks the groups in type order and, within a group, in list order, so the result follows
        // this table rather than the order of themeIds. For example, themeIds = [COLOR2_PIN,
        // DEFAULT_PATTERN, COLOR1_PIN, UNKNOWN] yields models COLOR1_PIN, COLOR2_PIN,
        // DEFAULT_PATTERN; UNKNOWN matches no theme and is dropped. Because contains() is a
        // membership test, a repeated id still gives one model, and an empty themeIds gives an
        // empty list. Each type occurs once here, so the filter by type picks exactly one group.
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
                       // Runs once per kept theme, in the same order the models are added, so
                       // settings learn every id that now has a LOCAL model.
                       settingsDataManager.addDownloadedThemeId(theme.theme_id)
                    }
            }
        }

        // Only the two theme types below mark a model; for any other value every model keeps the
        // selected state it was constructed with.
        when (viewModel.themeDataManager.getThemeType()) {
            "THEME_TYPE_DEFAULT" -> {
                // The default id follows the password type: all three PIN variants map to
                // DEFAULT_PIN, TYPE_PATTERN to DEFAULT_PATTERN and TYPE_KNOCK to
                // DEFAULT_KNOCK_CODE. Any other password type yields an id that no bundled theme
                // has, so nothing is marked. Example: passwordType TYPE_PIN_6_DIGIT selects
                // DEFAULT_PIN, but only if DEFAULT_PIN was in themeIds; otherwise no model is
                // marked even though the type is known. The lookup repeats for each model tried,
                // reading passwordType each time.
                themeModels.firstOrNull { model ->
                    val defaultThemeId = when (settingsDataManager.passwordType) {
                        "TYPE_PATTERN" -> "DEFAULT_PATTERN"
                        "TYPE_KNOCK" -> "DEFAULT_KNOCK_CODE"
                        "TYPE_PIN_6_DIGIT", "TYPE_PIN", "TYPE_PIN_4_DIGIT",
                            -> "DEFAULT_PIN"

                        else -> ""
                    }
                    // firstOrNull stops at the first match and, with distinct ids, that is the
                    // only match, so at most one model ends up selected.
                    model.theme.theme_id == defaultThemeId
                }?.selected = true
            }

            "THEME_TYPE_NORMAL" -> {
                // Compares against the id of the stored normal theme; when getNormalTheme()
                // returns null the right side is null, no bundled id equals it and nothing is
                // marked. getNormalTheme() is called again for every model checked.
                themeModels.firstOrNull { model ->
                    model.theme.theme_id == viewModel.themeDataManager.getNormalTheme()?.id
                }?.selected = true
            }
        }

        // withContext waits for the block, so the local list is published before the remote step
        // below starts. storeThemeModels assigns errorEvent.value, which is why it runs on the
        // main dispatcher.
        withContext(Dispatchers.Main) { storeThemeModels(viewModel, themeModels) }
        // BuildThemeListJob.run() is called synchronously inside this block, keeping its work off
        // the main thread; build() does not return until it finishes.
        withContext(Dispatchers.IO) { updateSelection(viewModel) }
    }
}

/**
 * Hands the bundled models to the theme list as a ThemeSourceFromAssets.
 */
private fun storeThemeModels(viewModel: ThemeViewModel, themeModels: ArrayList<ThemeModel>) {
    // The built list travels through errorEvent, wrapped in ThemeSourceFromAssets, and observers
    // of that event receive it on the main thread.
    viewModel.errorEvent.value = ThemeSourceFromAssets(themeModels)
}

/**
 * Adds the downloaded (remote) themes of the category and marks the current one.
 */
private fun updateSelection(viewModel: ThemeViewModel) {
    // Constructs a fresh job for each call and runs it on the caller's thread, which build() makes
    // an IO thread.
    BuildThemeListJob(viewModel).run()
}
