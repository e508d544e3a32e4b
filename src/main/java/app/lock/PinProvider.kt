/*
 * Builds a PIN entry view and a matching progress indicator, both styled from whichever theme type
 * the theme manager reports. setupViews runs from init, reads the stored PIN from settings for its
 * length, and derives a PinTheme from either custom color ids or normal-theme image paths. It
 * keeps that theme in lockState and creates both views from it. getContainer returns the indicator
 * and getView returns the PIN view, rebuilding both if the PIN view is missing. clear resets the
 * indicator step and the entered digits.
 */
package app.lock

import android.content.Context
import android.view.View
import app.dispatch5.LockScreenContent
import app.image.ButtonImagePaths
import app.background.BackgroundDrawables
import app.secure.ThemeDataManager
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.vectormaster.ImagePath

internal class PinProvider(
    val context: Context,
    val settingsManager: SettingsDataManager,
    private val themeDataManager: ThemeDataManager,
    val listener: (Boolean) -> Any?
) : OverlayView {
    var indicatorView: IndicatorView? = null
    private var pinLockView: PinLockView? = null
    private var lockState: PinTheme? = null

    init {
        this.setupViews()
    }

    fun setupViews() {
        // The PIN's length sets how many digits both views expect, so a stored "1234" gives 4.
        val pinCode = this.settingsManager.passwordValueAfterRemoveEncrypt
        val pinLength = pinCode.length
        val pinTheme = when (this.themeDataManager.getThemeType()) {
            "THEME_TYPE_CUSTOM" -> {
                val customTheme = this.themeDataManager.customTheme()
                val foregroundPrimaryColorId = customTheme?.foregroundPrimaryColorId
                val foregroundSecondaryColorId = customTheme?.foregroundSecondaryColorId
                // A custom theme needs both color ids; if either is missing, pinTheme is null and
                // the views get no buttons and no text color.
                if (foregroundPrimaryColorId != null && foregroundSecondaryColorId != null) {
                    PinTheme(
                        indicator = Pair(null, null),
                        buttons = emptyList<ButtonImagePaths>(),
                        buttonBackgroundColor = BackgroundDrawables.getSolidColorDrawable(foregroundPrimaryColorId).color,
                        buttonTextColor = BackgroundDrawables.getSolidColorDrawable(foregroundSecondaryColorId).color,
                        type = "CUSTOM"
                    )
                } else {
                    null
                }
            }
            "THEME_TYPE_NORMAL" -> {
                val normalTheme = this.themeDataManager.getNormalTheme()
                if (normalTheme == null) {
                    null
                } else {
                    // Each file name is joined to basePath, so basePath "t" with "b1.png" becomes
                    // "t/b1.png".
                    val initButtonsList = normalTheme.initViewPathList.map { initString ->
                        ImagePath("${normalTheme.basePath}/$initString")
                    }
                    // Null touch entries stay null, so that button has no pressed image. zip stops
                    // at the shorter list, so 10 idle and 9 touch paths give 9 buttons.
                    val touchButtonsList = normalTheme.touchViewPathList.map { touchString ->
                        touchString?.let { ImagePath("${normalTheme.basePath}/$it") }
                    }
                    // Pairs each idle image with its pressed image, if any
                    val buttonsList = initButtonsList.zip(touchButtonsList) { initPath, touchPath ->
                        ButtonImagePaths(initPath.path, touchPath?.path)
                    }
                    // Only the first filled-indicator path is used, even if the theme lists
                    // several.
                    val firstIndicatorPath = normalTheme.filledIndicatorPath?.firstOrNull()
                    val filledIndicatorPath = firstIndicatorPath?.let {
                        "${normalTheme.basePath}/$it"
                    }
                    val emptyIndicatorPath = normalTheme.emptyIndicatorPath?.let {
                        "${normalTheme.basePath}/$it"
                    }
                    // The first element is the filled image and the second the empty one; either
                    // may be null.
                    val indicatorImagePaths = Pair(filledIndicatorPath, emptyIndicatorPath)
                    PinTheme(
                        indicator = indicatorImagePaths,
                        buttons = buttonsList,
                        buttonBackgroundColor = null,
                        buttonTextColor = null,
                        type = "NORMAL"
                    )
                }
            }
            else -> null
        }
        lockState = pinTheme
        // When no theme was derived, the PIN view is built with no button images.
        val buttons = if (pinTheme == null) {
            emptyList<ButtonImagePaths>()
        } else {
            pinTheme.buttons
        }
        // The circle style applies only to a normal theme with at least one button image; custom
        // themes never get it.
        val withCircle = lockState?.type == "NORMAL" && buttons.isNotEmpty()
        this.pinLockView = PinLockView(context, null, withCircle).apply {
            // The cast only widens the element type to nullable so the list matches configure's
            // parameter.
            configure(pinLength, LockScreenContent(this@PinProvider, pinCode, this, 1), buttons as List<ButtonImagePaths?>)
            // Text color is non-null only for a custom theme with both color ids.
            setColor(this@PinProvider.lockState?.buttonTextColor)
        }
        val context = this.context
        this.indicatorView = IndicatorView(context).apply {
            // For a custom theme or no theme, both indicator paths are null.
            update(pinLength, this@PinProvider.lockState?.indicator?.first as String?, this@PinProvider.lockState?.indicator?.second as String?)
        }
    }

    override fun getContainer(): View? {
        return this.indicatorView
    }

    /**
     * Both resets are skipped for views that are null.
     */
    override fun clear() {
        this.indicatorView?.setStep(0)
        val pinView = this.pinLockView

        if (pinView != null) {
            pinView.clearEnteredPin()
        }
        val logger = LoggerHolder.instance
        logger.setTag("ProviderSystem")
        logger.log("PinProvider, clear()")
    }

    override fun getView(): View {
        // Rebuilding calls setupViews again, which replaces lockState and the indicator as well as
        // the PIN view.
        return this.pinLockView ?: run {
            this.setupViews()
            this.pinLockView!!
        }
    }
}
