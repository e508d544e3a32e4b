/*
 * Reacts to three kinds of events from DesignFragment, chosen by the constructor's handlerType: a
 * loaded category list, a theme mode change, and a tapped category. A category result is merged
 * with the adapter's current list, sorted, and pushed to the RecyclerView through a DiffUtil
 * result, while an error shows a snackbar. A theme mode moves the preview's two view switchers and
 * fills its icons, labels and background from the stored password type or from the saved custom or
 * normal theme; the smart mode also writes theme keys and sends analytics. A category tap builds
 * navigation arguments, including a premium lock decided by feature flags, and navigates. The
 * handler keeps no state of its own, since every read and write goes through the fragment's
 * binding, its data managers and its vectorMasterDrawable field.
 */
package app.theme.callbacks

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import app.analytics.AnalyticsLogger
import app.background.BackgroundDrawables
import app.comparators.CategoryComparator
import tr.com.sytavex.common.utils.Resource
import app.main.dispatch.ThemesNavAction
import androidx.navigation.fragment.findNavController
import app.themes.ui.ListDiffCallback
import extensions.hide
import extensions.show
import tr.com.sytavex.common.extension.shortSnackbar as showSnackbar
import app.ui.utils.applyPasscodeLayout
import app.vectors.applyPrimaryColor
import app.vectors.applySecondaryColor
import com.bumptech.glide.Glide
import com.jallania.applockpro.R.color
import com.jallania.applockpro.R.drawable
import com.jallania.applockpro.R.string
import com.jallania.applockpro.features.service.AppLockService
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.data.model.Category
import com.jallania.applockpro.features.themes.presentation.fragment.DesignFragment
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import logging.LoggerHolder
import model.ThemeMode
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable
import java.io.File

/**
 * DesignFragment için geri çağrı; handlerType hangi işin yapılacağını seçer:
 * - 0 => kategori listesi durumu (başarılı/hata)
 * - 1 => tema önizleme geçişleri
 * - diğer => seçilen kategorinin tema listesine git
 */
class ThemeStateHandler(
    val designFragment: DesignFragment,
    val handlerType: Int
) : (Any?) -> Unit {
    /**
     * The argument's type depends on handlerType: a Resource for 0, a ThemeMode for 1 and a
     * Category otherwise. Each branch casts without checking, so a null or mismatched argument
     * makes the cast throw.
     */
    override fun invoke(p1: Any?): Unit {
        when (handlerType) {
            0 -> {
                val state = p1 as Resource<*>
                // 0: başarılı, 1: hata
                when (state.status.ordinal) {
                    0 -> {
                        // The cast list is state.data itself, so the merge below appends to and
                        // sorts the Resource's own list. A null data throws on the !!.
                        @Suppress("UNCHECKED_CAST")
                        val categories = state.data!! as ArrayList<Category>
                        // The merge runs only when the result holds some category that the adapter
                        // lacks, judged by Category equality. If every incoming item is already
                        // shown, the adapter is left as it is and only a relayout is requested.
                        if (!designFragment.themeAdapter.categories.containsAll(categories)) {
                            val adapter = designFragment.themeAdapter
                            // The current list is copied so that DiffUtil can still compare the
                            // old contents after adapter.categories is replaced.
                            val oldList = ArrayList(adapter.categories)
                            // Eski listede olup yeni listede olmayan kategoriler korunur
                            for (category in oldList) {
                                // Worked example: the adapter shows ids [1, 2] and the result
                                // holds [2, 3]. Id 1 is not found, so it is appended, giving [2,
                                // 3, 1]. Id 2 is found, and the result's own entry stays at its
                                // index. The merged list then goes on to sorting.
                                val existing =
                                    categories.firstOrNull { it.category_id == category.category_id }
                                existing?.let { categories.set(categories.indexOf(it), it) }
                                    ?: categories.add(category)
                            }
                            // Sorting comes before the diff so that the dispatched moves and
                            // inserts describe the final order the adapter will hold.
                            categories.sortWith(CategoryComparator())
                            val diffResult =
                                DiffUtil.calculateDiff(ListDiffCallback(oldList, categories, 1))
                            // The diff is calculated from the old copy before the swap. The list
                            // is then replaced before dispatchUpdatesTo, so that when the
                            // RecyclerView rebinds after the notify calls, it reads positions from
                            // the new list.
                            adapter.categories = categories
                            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                        }
                        // Runs on every success, including the case where no merge happened.
                        designFragment.binding.categoriesRecyclerView.requestLayout()
                        LoggerHolder.logger.debug("--- success")
                    }

                    1 -> {
                        // message!! throws if the error Resource carries no message. Any status
                        // other than these two falls through with no effect.
                        designFragment.requireView().showSnackbar(state.message!!)
                        LoggerHolder.logger.debug("--- error")
                    }
                }
            }

            1 -> {
                when (p1 as ThemeMode) {
                    ThemeMode.SMART -> {
                        with(designFragment.binding) {
                            // Each switcher advances only when the target child is next, so a
                            // repeated SMART call keeps the overlay and footer shown instead of
                            // flipping away from them.
                            if (switcherTwo.nextView == overlayView) switcherTwo.showNext()
                            if (switcherOne.nextView == footerLayout) switcherOne.showNext()

                            val resources =
                                designFragment.requireContext().resources
                            val passwordType =
                                designFragment.settingsDataManager.passwordType
                            // All PIN variants share one preview icon. Any other password type
                            // value gets the generic pattern icon.
                            val icon =
                                when (passwordType) {
                                    "TYPE_PATTERN" -> drawable.ic_theme_view_pattern
                                    "TYPE_PIN_6_DIGIT", "TYPE_PIN_4_DIGIT", "TYPE_PIN" -> drawable.ic_theme_view_pin
                                    "TYPE_KNOCK" -> drawable.ic_theme_view_knock_code
                                    else -> drawable.icn_pattern_new
                                }
                            iconTwo.setImageDrawable(resources.getDrawable(icon))

                            summaryView.setText(designFragment.getString(string.theme_switch_summary))
                            valueView.setText(designFragment.getString(string.design_switch_value))

                            // The STANDARD branch's when covers only DEFAULT, CUSTOM and NORMAL.
                            // If getThemeType() returns this STRECH value there, that branch sets
                            // no icons.
                            designFragment.themeDataManager.putString(
                                "THEME_TYPE",
                                "THEME_TYPE_STRECH"
                            )
                            designFragment.themeDataManager.putString("THEME_CATEGORY", "Smart")

                            // The also block uses nothing from AppLockService. It only scopes the
                            // analytics call, which reports mode "smart" and a password label.
                            AppLockService.also {
                                val currentPasswordType =
                                    designFragment.settingsDataManager.passwordType
                                Analytics.instance().changeTheme(
                                    designFragment.requireContext(),
                                    "smart",
                                    when {
                                        // Labels are chosen by exact match with each PasswordType
                                        // constant's toString(). Plain TYPE_PIN, which the icon
                                        // step above treats as a PIN, gets an empty label here.
                                        currentPasswordType == PasswordType.TYPE_PIN_6_DIGIT.toString() -> "pin6"
                                        currentPasswordType == PasswordType.TYPE_PIN_4_DIGIT.toString() -> "pin4"
                                        currentPasswordType == PasswordType.TYPE_PATTERN.toString() -> "pattern"
                                        currentPasswordType == PasswordType.TYPE_KNOCK.toString() -> "knock_code"
                                        else -> ""
                                    }
                                )
                            }
                            // Runs after the two puts, so the properties it reads are taken from
                            // the manager once the smart keys are stored.
                            designFragment.analyticsFacade.updateUserProperties(designFragment.themeDataManager.getUserProperties())
                        }
                    }

                    ThemeMode.STANDARD -> {
                        with(designFragment.binding) {
                            // These are the same checks as in SMART: the button row and the
                            // content layout are brought forward only when they are next, so
                            // repeated calls leave the switchers unchanged.
                            if (switcherTwo.nextView == buttonRow) switcherTwo.showNext()
                            if (switcherOne.nextView == contentLayout) switcherOne.showNext()

                            summaryView.setText(designFragment.getString(string.theme_current_summary))
                            valueView.setText(designFragment.getString(string.theme_current_value))

                            // Any theme type other than these three leaves the icons, labels and
                            // vectorMasterDrawable as they were. Only the switchers and texts
                            // above change.
                            when (designFragment.themeDataManager.getThemeType()) {
                                "THEME_TYPE_DEFAULT" -> {
                                    // The default theme's preview background is a flat color, not
                                    // an image.
                                    iconView.setImageDrawable(
                                        ColorDrawable(
                                            designFragment.resources.getColor(
                                                color.default_background_theme_color,
                                                null
                                            )
                                        )
                                    )

                                    val resources = designFragment.resources
                                    // If the password type matches none of these cases,
                                    // vectorMasterDrawable keeps whatever it last held, and that
                                    // drawable is what badgeIcon shows below.
                                    when (designFragment.settingsDataManager.passwordType) {
                                        "TYPE_KNOCK" -> {
                                            designFragment.vectorMasterDrawable =
                                                VectorMasterDrawable(
                                                    designFragment.requireContext(),
                                                    drawable.img_knock_code
                                                )
                                            iconThree.show()
                                            iconThree.setImageDrawable(
                                                resources.getDrawable(
                                                    drawable.ic_knock_view_vertical,
                                                    null
                                                )
                                            )
                                            labelView.text =
                                                designFragment.getString(string.theme_default_knock)
                                        }

                                        "TYPE_PATTERN" -> {
                                            designFragment.vectorMasterDrawable =
                                                VectorMasterDrawable(
                                                    designFragment.requireContext(),
                                                    drawable.img_pattern
                                                )
                                            labelView.text =
                                                designFragment.getString(string.theme_default_pattern)
                                            // The pattern branch hides iconThree. The pin and
                                            // knock branches show it and set an explicit
                                            // drawable.
                                            iconThree.hide()
                                        }

                                        "TYPE_PIN_6_DIGIT", "TYPE_PIN", "TYPE_PIN_4_DIGIT" -> {
                                            designFragment.vectorMasterDrawable =
                                                VectorMasterDrawable(
                                                    designFragment.requireContext(),
                                                    drawable.img_pin
                                                )
                                            iconThree.show()
                                            iconThree.setImageDrawable(
                                                resources.getDrawable(
                                                    drawable.ic_pin_view_vertical,
                                                    null
                                                )
                                            )
                                            labelView.text =
                                                designFragment.getString(string.theme_default_pin)
                                        }
                                    }

                                    // Placed after the when, so every matched case shares one
                                    // assignment of the chosen vector drawable.
                                    badgeIcon.setImageDrawable(designFragment.vectorMasterDrawable)

                                    AnalyticsLogger.instance.logThemeInfo(designFragment.themeDataManager)
                                }

                                "THEME_TYPE_CUSTOM" -> {
                                    // customTheme() and passCodeType are force-unwrapped, so a
                                    // CUSTOM type with no saved theme, or with no passcode type,
                                    // throws NullPointerException.
                                    val themeModel = designFragment.themeDataManager.customTheme()!!
                                    // Matches against PasscodeState names rather than the settings
                                    // password type used in the DEFAULT case. The preview
                                    // therefore follows the passcode saved in the custom theme.
                                    when (themeModel.passCodeType!!) {
                                        PasscodeState.Pattern.name() -> {
                                            designFragment.vectorMasterDrawable =
                                                VectorMasterDrawable(
                                                    designFragment.requireContext(),
                                                    drawable.img_pattern
                                                )
                                            labelView.text =
                                                designFragment.getString(string.theme_default_pattern)
                                            iconThree.hide()
                                        }

                                        PasscodeState.Pin.name() -> {
                                            designFragment.vectorMasterDrawable =
                                                VectorMasterDrawable(
                                                    designFragment.requireContext(),
                                                    drawable.img_pin
                                                )
                                            iconThree.show()
                                            iconThree.setImageDrawable(
                                                designFragment.resources.getDrawable(
                                                    drawable.ic_pin_view_vertical,
                                                    null
                                                )
                                            )
                                            labelView.text =
                                                designFragment.getString(string.theme_default_pin)
                                        }

                                        PasscodeState.KnockCode.name() -> {
                                            designFragment.vectorMasterDrawable =
                                                VectorMasterDrawable(
                                                    designFragment.requireContext(),
                                                    drawable.img_knock_code
                                                )
                                            iconThree.show()
                                            iconThree.setImageDrawable(
                                                designFragment.resources.getDrawable(
                                                    drawable.ic_knock_view_vertical,
                                                    null
                                                )
                                            )
                                            labelView.text =
                                                designFragment.getString(string.theme_default_knock)
                                        }
                                    }

                                    // Places badgeIcon between the two guidelines according to the
                                    // passcode type. It runs even when the type matched none of
                                    // the cases above.
                                    applyPasscodeLayout(
                                        badgeIcon,
                                        themeModel.passCodeType!!,
                                        guidelineStart,
                                        guidelineEnd
                                    )

                                    // The colors are tinted onto the vector drawable chosen above,
                                    // so this call must follow the when that assigns
                                    // vectorMasterDrawable. The primary color id must not be null.
                                    designFragment.vectorMasterDrawable.applyPrimaryColor(
                                        badgeIcon,
                                        BackgroundDrawables.getSolidColorDrawable(themeModel.foregroundPrimaryColorId!!)
                                    )

                                    // Knock code previews take only the primary color. Pattern and
                                    // PIN also get the secondary color, whose id must then be
                                    // non-null.
                                    if (themeModel.passCodeType != PasscodeState.KnockCode.name()) {
                                        designFragment.vectorMasterDrawable.applySecondaryColor(
                                            badgeIcon,
                                            BackgroundDrawables.getSolidColorDrawable(themeModel.foregroundSecondaryColorId!!)
                                        )
                                    }

                                    when {
                                        // The background kind is chosen by comparing the stored
                                        // string with the name() of a new BackgroundState
                                        // instance. An unmatched or null type leaves iconView
                                        // showing its previous image.
                                        themeModel.backgroundType == BackgroundState.Image().name() -> {
                                            designFragment.requireContext().also {
                                                // override(1920, 1920) makes Glide load to a fixed
                                                // 1920 by 1920 target size instead of the view's
                                                // measured size.
                                                val requestBuilder =
                                                    Glide.with(it).load(themeModel.backgroundImageUri)
                                                        .override(1920, 1920)
                                                requestBuilder.into(iconView)
                                            }
                                        }

                                        themeModel.backgroundType == BackgroundState.Color().name() -> {
                                            designFragment.requireContext().also {
                                                // Color and gradient backgrounds are built as
                                                // drawables but still loaded through Glide with the
                                                // same size override, so all three kinds reach
                                                // iconView by one path.
                                                val requestBuilder =
                                                    Glide.with(it).load(
                                                        BackgroundDrawables.getSolidColorDrawable(
                                                            themeModel.backgroundSolidColorId!!
                                                        )
                                                    ).override(1920, 1920)
                                                requestBuilder.into(iconView)
                                            }
                                        }

                                        themeModel.backgroundType == BackgroundState.Gradient().name() -> {
                                            designFragment.requireContext().also {
                                                val requestBuilder =
                                                    Glide.with(it).load(
                                                        BackgroundDrawables.getGradientDrawable(
                                                            themeModel.backgroundGradientColorId!!
                                                        )
                                                    ).override(1920, 1920)
                                                requestBuilder.into(iconView)
                                            }
                                        }
                                    }

                                    AnalyticsLogger.instance.logThemeInfo(designFragment.themeDataManager)
                                }

                                "THEME_TYPE_NORMAL" -> {
                                    // getNormalTheme() may return null. In that case no thumbnail
                                    // is loaded and the switcher is not moved, but the theme info
                                    // is still logged below.
                                    val themeModel = designFragment.themeDataManager.getNormalTheme()
                                    if (themeModel != null) {
                                        // Dinamik tema asset'ini yükle
                                        when (themeModel.from) {
                                            "REMOTE" -> {
                                                // getDir with MODE_PRIVATE returns the app-private
                                                // themes directory and creates it if needed. The
                                                // thumbnail path is resolved under its assets
                                                // subfolder.
                                                val themesDir =
                                                    designFragment.requireContext()
                                                        .getDir("themes", Context.MODE_PRIVATE)
                                                val assetsDir = File(themesDir, "assets")
                                                val thumbFile = File(assetsDir, themeModel.thumbPath)

                                                // A missing remote thumbnail is skipped without
                                                // notice, and iconTwo keeps its previous image.
                                                if (thumbFile.exists()) {
                                                    Glide.with(designFragment.requireContext())
                                                        .load(thumbFile)
                                                        .into(this@with.iconTwo)
                                                }
                                            }

                                            "LOCAL" -> {
                                                Glide.with(designFragment.requireContext())
                                                    .load(Uri.parse("file:///android_asset/${themeModel.thumbPath}"))
                                                    .into(this@with.iconTwo)
                                            }
                                        }
                                        // Unlike the STANDARD step above, this brings footerLayout
                                        // forward again, so the normal theme preview shows the
                                        // footer instead of the content layout.
                                        if (switcherOne.nextView == footerLayout) {
                                            switcherOne.showNext()
                                        }
                                    }
                                    // Each of the three theme-type cases ends with this same
                                    // logging call. In the NORMAL case it runs even when no normal
                                    // theme is stored.
                                    AnalyticsLogger.instance.logThemeInfo(designFragment.themeDataManager)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // The category's themes are copied into an array, which is the form the navigation
                // arguments take.
                val category = p1 as Category
                with(designFragment) {
                    val themes =
                        category.themes.toTypedArray()
                    val categoryId =
                        category.category_id
                    // The premium lock applies only when the premium-category flag is on, the user
                    // has no premium, and this category's id is in the flagged id list. Because of
                    // the && order, the id lookup is skipped once an earlier test fails.
                    val isPremium =
                        HarnessFeatureFlags.INSTANCE.get(
                            HarnessDefaults.FF_PREMIUM_THEME_CATEGORY_ENABLED
                        ) && !premiumManager.getPremium() &&
                                HarnessFeatureFlags.INSTANCE.get(
                                    HarnessDefaults.FF_PREMIUM_THEME_CATEGORY_IDS
                                )
                                    .ids.contains(categoryId)
                    // Both destinations get the same three arguments. fromLockScreen only decides
                    // which navigation action is used.
                    if (!fromLockScreen) {
                        findNavController().navigate(
                            ThemesNavAction(themes, category.category_name, isPremium)
                        )
                    } else {
                        findNavController().navigate(
                            ActionToThemesFragment(
                                themes,
                                category.category_name,
                                isPremium
                            )
                        )
                    }
                }
            }
        }
    }
}
