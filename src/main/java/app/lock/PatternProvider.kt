package app.lock

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.background.BackgroundDrawables
import app.secure.ThemeDataManager
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * Builds the pattern grid from the stored pattern and the active theme, the way PinProvider builds
 * the PIN pad. A null theme falls back to the view's default look. The pattern has no indicator.
 */
internal class PatternProvider(
    val context: Context,
    val settingsDataManager: SettingsDataManager,
    private val themeDataManager: ThemeDataManager,
    val listener: (Boolean) -> Any?
) : OverlayView {
    var patternTheme: PatternTheme? = null
    private var patternView: PatternView? = null

    init {
        this.setupViews()
    }

    fun setupViews() {
        val pattern = this.settingsDataManager.passwordValueAfterRemoveEncrypt
        patternTheme = when (this.themeDataManager.getThemeType()) {
            "THEME_TYPE_CUSTOM" -> {
                val primaryColorId = this.themeDataManager.customTheme()?.foregroundPrimaryColorId
                primaryColorId?.let {
                    val color = BackgroundDrawables.getSolidColorDrawable(it).color
                    PatternTheme(null, null, color, null, color)
                }
            }
            "THEME_TYPE_NORMAL" -> {
                this.themeDataManager.getNormalTheme()?.let { normalTheme ->
                    // The theme's pressed image marks a selected dot and its idle image the others.
                    PatternTheme(
                        normalTheme.touchViewPathList.firstOrNull()?.let { "${normalTheme.basePath}/$it" },
                        normalTheme.initViewPathList.firstOrNull()?.let { "${normalTheme.basePath}/$it" },
                        null,
                        normalTheme.lineColor,
                        null
                    )
                }
            }
            else -> null
        }
        val theme = patternTheme
        this.patternView = PatternView(context, null, theme != null).apply {
            configure(
                theme?.selectedItemsPath,
                theme?.unselectedItemsPath,
                theme?.selectedDotColor,
                theme?.lineColor,
                theme?.lineColorHex,
                settingsDataManager.isLineVisibility,
                { entered ->
                    val matches = pattern == entered
                    // The listener sees the result before a wrong pattern is cleared.
                    listener.invoke(matches)
                    if (!matches) {
                        clear()
                    }
                },
                {
                    listener.invoke(false)
                    clear()
                },
                { vibrate() }
            )
        }
    }

    private fun vibrate() {
        if (settingsDataManager.isVibrationOnTouch) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(70L)
            }
        }
    }

    override fun getContainer(): View? {
        return null
    }

    override fun clear() {
        this.patternView?.clear()
        val logger = LoggerHolder.instance
        logger.setTag("ProviderSystem")
        logger.log("PatternProvider, clear()")
    }

    override fun getView(): View {
        return this.patternView ?: run {
            this.setupViews()
            this.patternView!!
        }
    }
}
