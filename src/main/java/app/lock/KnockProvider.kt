package app.lock

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.background.BackgroundDrawables
import app.secure.ThemeDataManager
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * Builds the knock code grid and its indicator from the stored code and the active theme, the way
 * PinProvider builds the PIN pad. A null theme falls back to the views' default look.
 */
internal class KnockProvider(
    val context: Context,
    val settingsDataManager: SettingsDataManager,
    private val themeDataManager: ThemeDataManager,
    val listener: (Boolean) -> Any?
) : OverlayView {
    var knockIndicator: KnockIndicator? = null
    var knockTheme: KnockTheme? = null
    private var knockCodeView: KnockCodeView? = null

    init {
        this.setupViews()
    }

    fun setupViews() {
        val knockCode = this.settingsDataManager.passwordValueAfterRemoveEncrypt
        knockTheme = when (this.themeDataManager.getThemeType()) {
            "THEME_TYPE_CUSTOM" -> {
                val primaryColorId = this.themeDataManager.customTheme()?.foregroundPrimaryColorId
                primaryColorId?.let {
                    KnockTheme(null, null, null, null, null, BackgroundDrawables.getSolidColorDrawable(it).color)
                }
            }
            "THEME_TYPE_NORMAL" -> {
                this.themeDataManager.getNormalTheme()?.let { normalTheme ->
                    // Corner i takes the i-th idle image and the i-th pressed image of the theme.
                    val corners = (0 until 4).map { index ->
                        val initPath = normalTheme.initViewPathList.getOrNull(index)
                        val touchPath = normalTheme.touchViewPathList.getOrNull(index)
                        initPath?.let { Pair("${normalTheme.basePath}/$it", "${normalTheme.basePath}/${touchPath ?: it}") }
                    }
                    KnockTheme(
                        corners[0], corners[1], corners[2], corners[3],
                        normalTheme.filledIndicatorPath?.map { "${normalTheme.basePath}/$it" },
                        null
                    )
                }
            }
            else -> null
        }
        val theme = knockTheme
        this.knockIndicator = KnockIndicator(context)
        this.knockCodeView = KnockCodeView(context, null).apply {
            @Suppress("UNCHECKED_CAST")
            initView(
                theme?.topLeft as Pair<String, String>?,
                theme?.topRight as Pair<String, String>?,
                theme?.bottomLeft as Pair<String, String>?,
                theme?.bottomRight as Pair<String, String>?,
                theme?.color,
                knockCode.length,
                { onKnock(this) },
                { entered ->
                    val matches = knockCode == entered
                    // The listener sees the result before a wrong code is cleared.
                    listener.invoke(matches)
                    if (!matches) {
                        clear()
                    }
                },
                false
            )
        }
    }

    /**
     * Each knock shows the knocked corners so far on the indicator, and vibrates when enabled.
     */
    private fun onKnock(view: KnockCodeView) {
        knockIndicator?.setSequence(view.getLastEnteredPassword().map { Character.digit(it, 10) })
        if (settingsDataManager.isVibrationOnTouch) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(70L)
            }
        }
    }

    /**
     * The container is the indicator, not the knock grid.
     */
    override fun getContainer(): View? {
        return this.knockIndicator
    }

    override fun clear() {
        this.knockIndicator?.setSequence(emptyList())
        this.knockCodeView?.clear()
        val logger = LoggerHolder.instance
        logger.setTag("ProviderSystem")
        logger.log("KnockProvider, clear()")
    }

    override fun getView(): View {
        return this.knockCodeView ?: run {
            this.setupViews()
            this.knockCodeView!!
        }
    }
}
