/*
 * Builds the lock-screen input for an overlay, which is a knock pad, a PIN pad or a pattern grid
 * depending on the stored password type, and reports each entry through callback as true or false.
 * Construction creates the view and applies the theme, but only when a stored password value
 * exists. Otherwise viewWithLayoutParam creates the view on first access and no theme is applied.
 * The setup methods fill the header texts and indicators that callers read back. Every wrong entry
 * goes through onIncorrectAttempt, which runs before callback(false), and a per-instance counter
 * triggers alerts and the secret-answer screen.
 */
package com.torlelix.applocker.presentation.lock

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import drawables.DrawableState
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.common.PasswordHasher
import com.torlelix.applocker.data.local.OverlayViewDataClass
import com.torlelix.applocker.data.local.PasswordType
import com.torlelix.applocker.data.local.lock.AlertType
import com.torlelix.applocker.presentation.design.ThemeColorMapper
import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel
import com.torlelix.applocker.presentation.design.features.model.NormalTheme
import speech.VoiceAlertPlayer
import utils.DialogUtils
import utils.DimensionUtils
import java.io.File
import java.util.ArrayList
import kotlin.math.roundToInt
import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView
import tr.com.sytavex.patternview.PatternView
import tr.com.sytavex.pinview.pinindicator.PinIndicator
import tr.com.sytavex.pinview.pinlockview.PinItemModel
import tr.com.sytavex.pinview.pinlockview.PinLockView

// ─── Main Provider ─────────────────────────────────────────────────────

data class PasscodeViewProvider(
    private var backgroundCallback: (ThemeState) -> Unit,
    private val context: Context,
    val overlayViewDataClass: OverlayViewDataClass,
    private val pckgnm: String,
    private val callback: (Boolean) -> Unit
) {

    /**
     * Pairs the input view with the layout params its parent container should use when adding it.
     */
    data class ViewWithLayoutParam(
        val passcodeView: View,
        val layoutParam: ViewGroup.LayoutParams
    )

    /**
     * The indicator and header fields are written only by the setup methods, so they stay null
     * until a matching setup has run.
     */
    var knockIndicator: KnockIndicator? = null
        private set
    var pinIndicator: PinIndicator? = null
        private set
    var headerText: String? = null
        private set
    var subHeaderText: String? = null
        private set

    /**
     * At most one of these three is created for a given password type; each getter checks its own
     * field and calls setup only while it is null.
     */
    private var knockLockView: KnockLockView? = null
    private var pinLockView: PinLockView? = null
    private var patternView: PatternView? = null

    /**
     * Counts wrong entries for the whole lifetime of this provider; it is reset only on the
     * secret-answer branch of onIncorrectAttempt.
     */
    private var failedAttempts = 0

    private val knockLayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private val pinLayoutParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * The pattern view takes its width from default_pattern_size and its height from
     * default_pattern_item_size, both rounded from the pixel dimensions to the nearest whole
     * pixel.
     */
    private val patternLayoutParams =
        ConstraintLayout.LayoutParams(
            context.resources.getDimension(R.dimen.default_pattern_size).roundToInt(),
            context.resources.getDimension(R.dimen.default_pattern_item_size).roundToInt()
        )

    /**
     * Builds the view lazily on first read, so it still works when init skipped setup because the
     * stored value was empty. Later reads return the same view wrapped in a new
     * ViewWithLayoutParam.
     */
    val viewWithLayoutParam: ViewWithLayoutParam get() {
        return when (overlayViewDataClass.password.passwordType) {
            PasswordType.TYPE_KNOCK -> {
                if (knockLockView == null) setupKnockView()
                ViewWithLayoutParam(knockLockView!!, knockLayoutParams)
            }
            PasswordType.TYPE_PIN -> {
                // A plain PIN type passes the stored value's length; for example a stored "1234"
                // passes 4.
                if (pinLockView == null) setupPinView(overlayViewDataClass.password.passwordValue.length)
                ViewWithLayoutParam(pinLockView!!, pinLayoutParams)
            }
            PasswordType.TYPE_PIN_4_DIGIT -> {
                if (pinLockView == null) setupPinView(4)
                ViewWithLayoutParam(pinLockView!!, pinLayoutParams)
            }
            PasswordType.TYPE_PIN_6_DIGIT -> {
                if (pinLockView == null) setupPinView(6)
                ViewWithLayoutParam(pinLockView!!, pinLayoutParams)
            }
            PasswordType.TYPE_PATTERN -> {
                if (patternView == null) setupPatternView()
                ViewWithLayoutParam(patternView!!, patternLayoutParams)
            }
        }
    }

    /**
     * Returns the progress indicator shown beside the input. The pattern type has none, so callers
     * must handle null.
     */
    val passcodeView: View? get() {
        return when (overlayViewDataClass.password.passwordType) {
            PasswordType.TYPE_KNOCK -> knockIndicator
            PasswordType.TYPE_PIN, PasswordType.TYPE_PIN_4_DIGIT, PasswordType.TYPE_PIN_6_DIGIT -> pinIndicator
            PasswordType.TYPE_PATTERN -> null
        }
    }

    /**
     * The float dimension is truncated toward zero, not rounded, so a height of 42.7 px becomes
     * 42.
     */
    val viewSize: Int get() {
        return when (overlayViewDataClass.password.passwordType) {
            PasswordType.TYPE_KNOCK -> context.resources.getDimension(R.dimen.default_knock_indicator_height)
            PasswordType.TYPE_PIN, PasswordType.TYPE_PIN_4_DIGIT, PasswordType.TYPE_PIN_6_DIGIT -> context.resources.getDimension(R.dimen.default_pin_indicator_height)
            PasswordType.TYPE_PATTERN -> context.resources.getDimension(R.dimen.library_pattern_height)
        }.toInt()
    }

    /**
     * Theme application depends on the views made just above, because the apply methods reach them
     * through null-safe calls that silently do nothing on an absent view.
     */
    init {
        if (overlayViewDataClass.password.passwordValue.isNotEmpty()) {
            when (overlayViewDataClass.password.passwordType) {
                PasswordType.TYPE_KNOCK -> setupKnockView()
                PasswordType.TYPE_PIN -> setupPinView(overlayViewDataClass.password.passwordValue.length)
                PasswordType.TYPE_PIN_4_DIGIT -> setupPinView(4)
                PasswordType.TYPE_PIN_6_DIGIT -> setupPinView(6)
                PasswordType.TYPE_PATTERN -> setupPatternView()
                else -> {}
            }
            applyTheme()
        }
    }

    // ─── Theme Configuration ───────────────────────────────────────────

    sealed class ThemeState {
        object DefaultState : ThemeState()
        object StretchState : ThemeState()
        /**
         * Background styles passed to backgroundCallback. Normal also carries the theme's
         * solidColor, which may be null.
         */
        data class Normal(val solidColor: String?, val theme: NormalTheme) : ThemeState()
        data class Custom(val theme: ThemeModel) : ThemeState()
    }

    /**
     * Selects the theme by the enum constant's name string. Any exception thrown inside, such as a
     * failed !! or a bad index in the drawable loaders, falls back to DefaultState. If a branch
     * has already called backgroundCallback before failing, the callback then runs a second time.
     */
    private fun applyTheme() {
        try {
            when (overlayViewDataClass.theme.theme.name) {
                "THEME_TYPE_DEFAULT" -> backgroundCallback(ThemeState.DefaultState)
                "THEME_TYPE_STRECH" -> backgroundCallback(ThemeState.StretchState)
                "THEME_TYPE_NORMAL" -> {
                    // A null normal theme model leaves both the background and the views
                    // untouched, with no callback at all.
                    val normalTheme = overlayViewDataClass.themeModelNormal
                    normalTheme?.let {
                        val backgroundColor = it.solidColor
                        backgroundCallback(ThemeState.Normal(backgroundColor, it))
                        applyNormalTheme(it)
                    }
                }
                "THEME_TYPE_CUSTOM" -> {
                    if (overlayViewDataClass.theme.theme.name == "THEME_TYPE_CUSTOM" && overlayViewDataClass.themeModelCustom != null) {
                        val customTheme = overlayViewDataClass.themeModelCustom!!
                        backgroundCallback(ThemeState.Custom(customTheme))
                        when (overlayViewDataClass.password.passwordType.type) {
                            PasswordType.TYPE_KNOCK.type -> applyKnockTheme(customTheme)
                            PasswordType.TYPE_PIN.type, PasswordType.TYPE_PIN_4_DIGIT.type, PasswordType.TYPE_PIN_6_DIGIT.type -> applyPinTheme(customTheme)
                            PasswordType.TYPE_PATTERN.type -> applyPatternTheme(customTheme)
                        }
                    }
                }
                else -> backgroundCallback(ThemeState.DefaultState)
            }
        } catch (e: Exception) {
            // Reached after a partial theme may already be applied to the views, because only the
            // background is reset here.
            backgroundCallback(ThemeState.DefaultState)
        }
    }

    /**
     * Requires a non-null basePath and a touch list at least as long as the init list, since each
     * init drawable at index i is paired with the touch drawable at the same index. A shorter
     * touch list throws, and applyTheme then catches it.
     */
    private fun applyNormalTheme(normalTheme: NormalTheme) {
        val initDrawables = DimensionUtils.loadDrawables(
            normalTheme.initViewPathList, context, normalTheme.basePath!!
        )
        val touchDrawables = DimensionUtils.loadDrawables(
            normalTheme.touchViewPathList, context, normalTheme.basePath
        )
        val items = ArrayList<PinItemModel>().apply {
            initDrawables.forEachIndexed { index, drawable ->
                add(PinItemModel(drawable, touchDrawables[index]))
            }
        }
        when (overlayViewDataClass.password.passwordType) {
            PasswordType.TYPE_KNOCK -> applyKnockNormalTheme(normalTheme, items)
            PasswordType.TYPE_PIN, PasswordType.TYPE_PIN_4_DIGIT, PasswordType.TYPE_PIN_6_DIGIT -> applyPinNormalTheme(normalTheme, items)
            // The pattern branch takes the raw drawable lists instead of the paired PinItemModel
            // items.
            PasswordType.TYPE_PATTERN -> applyPatternNormalTheme(initDrawables, touchDrawables, normalTheme.lineColor)
        }
    }

    /**
     * Silently skipped when basePath or filledIndicatorPath is null. Otherwise filledIndicatorPath
     * needs at least four entries and emptyIndicatorPath must be non-null.
     */
    private fun applyKnockNormalTheme(normalTheme: NormalTheme, items: ArrayList<PinItemModel>) {
        normalTheme.basePath?.let { basePath ->
            normalTheme.filledIndicatorPath?.let { filledPath ->
                val listStateDrawables = ArrayList<DrawableState>().apply {
                    // The four filled indicator images carry no selected state, so only their
                    // normal drawable is ever shown.
                    add(DrawableState(normal = DimensionUtils.loadDrawable(filledPath[0], context, basePath), selected = null))
                    add(DrawableState(normal = DimensionUtils.loadDrawable(filledPath[1], context, basePath), selected = null))
                    add(DrawableState(normal = DimensionUtils.loadDrawable(filledPath[2], context, basePath), selected = null))
                    add(DrawableState(normal = DimensionUtils.loadDrawable(filledPath[3], context, basePath), selected = null))
                }
                knockIndicator?.setIndicators(
                    listStateDrawables,
                    DimensionUtils.loadDrawable(normalTheme.emptyIndicatorPath!!, context, basePath)
                )

                knockLockView?.initWithTheme(
                    ArrayList(items.map { item ->
                        DrawableState(normal = item.drawable, selected = item.touchDrawable)
                    })
                )
            }
        }
    }

    /**
     * Uses only the first init and first touch drawable for every dot. A non-empty init list
     * already guarantees a touch drawable at index 0, because applyNormalTheme indexed it while
     * pairing.
     */
    private fun applyPatternNormalTheme(
        initDrawables: ArrayList<Drawable>,
        touchDrawables: ArrayList<Drawable>,
        lineColorHex: String?
    ) {
        // A null or unparsable hex string, for example "zz", gives white lines.
        val lineColor = try { Color.parseColor(lineColorHex!!) } catch (e: Exception) { Color.WHITE }
        if (initDrawables.isNotEmpty()) {
            patternView?.initWithTheme(
                context = context,
                lineColor = lineColor,
                selectedDrawable = touchDrawables[0],
                initialDrawable = initDrawables[0]
            )
        }
    }

    /**
     * Uses only the first filled indicator path. When the paths are present it passes the clear
     * and backspace drawables only when their paths are set, and null otherwise.
     */
    private fun applyPinNormalTheme(normalTheme: NormalTheme, items: ArrayList<PinItemModel>) {
        var indicatorsReady = false
        normalTheme.basePath?.let { basePath ->
            normalTheme.filledIndicatorPath?.let { filledPath ->
                pinIndicator?.let {
                    it.initView(
                        DimensionUtils.loadDrawable(filledPath[0], context, basePath),
                        DimensionUtils.loadDrawable(normalTheme.emptyIndicatorPath!!, context, basePath)
                    )
                }
                pinLockView?.let {
                    it.initWithTheme(
                        items,
                        clearDrawable = normalTheme.clearPath?.let { p -> DimensionUtils.loadDrawable(p, context, basePath) },
                        deleteDrawable = normalTheme.backspacePath?.let { p -> DimensionUtils.loadDrawable(p, context, basePath) }
                    )
                    indicatorsReady = true
                }
            }
        }
        // The flag becomes true only once pinLockView was themed. In every other case the
        // indicator is left at its default look through the no-argument initView.
        if (!indicatorsReady) pinIndicator?.initView()
    }

    /**
     * The colour ids must be non-null; a null one throws, and applyTheme's catch then turns the
     * background to DefaultState.
     */
    private fun applyKnockTheme(theme: ThemeModel) {
        knockLockView?.setColor(ThemeColorMapper.mapColor(theme.foregroundPrimaryColorId!!).color)
    }

    private fun applyPinTheme(theme: ThemeModel) {
        pinLockView?.setColor(
            ThemeColorMapper.mapColor(theme.foregroundPrimaryColorId!!).color,
            ThemeColorMapper.mapColor(theme.foregroundSecondaryColorId!!).color
        )
    }

    private fun applyPatternTheme(theme: ThemeModel) {
        patternView?.setColor(
            ThemeColorMapper.mapColor(theme.foregroundPrimaryColorId!!).color,
            ThemeColorMapper.mapColor(theme.foregroundSecondaryColorId!!).color
        )
    }

    // ─── Pin View Setup ────────────────────────────────────────────────

    private fun setupPinView(charCount: Int) {
        // An entry is compared with the value PasswordHasher returns for the stored password, and
        // the indicator's maximum length is set to that value's length.
        val hashedPassword = PasswordHasher().hash(overlayViewDataClass.password.passwordValue)

        headerText = context.resources.getString(R.string.header_enter_a_pin_code)
        subHeaderText = context.resources.getString(R.string.header_enter_a_pin_code_description)

        // Builds the indicator before the lock view, so attachIndicator below receives a non-null
        // indicator.
        pinIndicator = PinIndicator(context).apply {
            initView()
            setMaxPinLenght(hashedPassword.length)
        }
        pinIndicator?.apply {
            initView()
            setMaxPinLenght(hashedPassword.length)
        }

        pinLockView = PinLockView(context).apply {
            // The qualified reference targets this provider's field, not any same-named member of
            // the PinLockView being configured.
            attachIndicator(this@PasscodeViewProvider.pinIndicator)
            setVibrateActive(overlayViewDataClass.vibration.isVibrationOnTouch)
            setOnConnectPinViewListener(object : PinLockView.PatternListener {
                override fun onPinReset() {}
                override fun onPinComplete(pin: String?) {
                    pin?.let {
                        // An empty stored value makes every entry wrong. A null pin is ignored
                        // entirely and triggers no callback.
                        val result = (overlayViewDataClass.password.passwordValue.isNotEmpty() && hashedPassword == pin)
                        if (result) {
                            callback.invoke(true)
                        } else {
                            // The entered digits and the indicator are cleared before the alert
                            // logic and callback(false), so the pad is already empty when the
                            // caller reacts.
                            clearpinEnteredList()
                            this@PasscodeViewProvider.pinIndicator?.resetIndicator()
                            onIncorrectAttempt()
                            callback.invoke(false)
                        }
                    }
                }
                override fun onPinDeleted() {}
                override fun onPinAdded() {}
            })
        }
    }

    // ─── Pattern View Setup ────────────────────────────────────────────

    private fun setupPatternView() {
        headerText = context.resources.getString(R.string.header_draw_pattern_title)
        subHeaderText = context.resources.getString(R.string.header_draw_pattern_description)

        // Unlike the PIN and knock setups, the hash is computed again on each completed pattern
        // instead of once at setup.
        patternView = PatternView(context).apply {
            setVibrateActive(overlayViewDataClass.vibration.isVibrationOnTouch)
            setLineInVisible(overlayViewDataClass.isVisibleLine)
            setOnConnectPatternListener(object : PatternView.PatternListener {
                override fun onPatternStart() {}
                override fun onPatternComplete(result: String) {
                    // A mismatch or an empty stored value counts as a failed attempt.
                    val isCorrect = (overlayViewDataClass.password.passwordValue.isNotEmpty()
                        && PasswordHasher().hash(overlayViewDataClass.password.passwordValue) == result)
                    if (isCorrect) {
                        callback.invoke(true)
                    } else {
                        onIncorrectAttempt()
                        callback.invoke(false)
                    }
                    // The grid is cleared after both outcomes, and only after the callback has
                    // returned.
                    clearPattern()
                }
                override fun onPatternReset() {}
            })
        }
    }

    // ─── Knock View Setup ──────────────────────────────────────────────

    private fun setupKnockView() {
        headerText = context.resources.getString(R.string.header_enter_a_knock_code)
        subHeaderText = context.resources.getString(R.string.header_enter_a_knock_code_description)

        // Computed once here and captured by the listener, so later changes to the stored value do
        // not affect this view.
        val hashedPassword = PasswordHasher().hash(overlayViewDataClass.password.passwordValue)

        // The indicator must be attached and sized before initView runs.
        knockIndicator = KnockIndicator(context)
        val lockView = KnockLockView(context)
        lockView.attachIndicator(knockIndicator)
        knockIndicator?.setMaxPinLenght(hashedPassword.length)
        knockIndicator?.initView()

        lockView.setVibrateActive(overlayViewDataClass.vibration.isVibrationOnTouch)
        lockView.setOnConnectPinViewListener(object : KnockLockView.KnockListener {
            override fun onPinEntered(pin: String?) {
                println("KNOCKLOCKVIEW ONPINENTERED")
                // On a wrong code, the entered knocks and the indicator are cleared first, then
                // the attempt is counted, then callback(false) runs.
                val isCorrect = (overlayViewDataClass.password.passwordValue.isNotEmpty() && hashedPassword == pin)
                if (isCorrect) {
                    println("KNOCKLOCKVIEW TRUE")
                    callback.invoke(true)
                } else {
                    println("KNOCKLOCKVIEW FALSE")
                    lockView.clearpinEnteredList()
                    knockIndicator?.resetIndicator()
                    onIncorrectAttempt()
                    callback.invoke(false)
                }
            }

            // Called for partial input; it only logs and does not check the code.
            override fun onPinCurrentEntered(pin: String?) {
                println("KNOCKLOCKVIEW onPinCurrentEntered")
            }
        })
        // Stored only after its listener is wired, so the null check in viewWithLayoutParam never
        // returns a half-configured view.
        knockLockView = lockView
    }

    // ─── Reaction Logic ────────────────────────────────────────────────

    fun onIncorrectAttempt() {
        // Vibration on a wrong entry happens on every failed attempt. The alerts below run only
        // when the counter equals exactly 5.
        if (overlayViewDataClass.vibration.isVibrationOnIncorrect) {
            VibrationHelper.vibrate(context)
        }
        // Without a secret answer the counter is never reset, so it passes 5 and the alert plays
        // once per provider. With a secret answer it returns to 0, so attempts 5, 10, 15 and so on
        // each trigger the alert and the screen.
        failedAttempts++
        if (failedAttempts == 5) {
            if (overlayViewDataClass.alertInIncorrect.isAlertInIncorrect) {
                val reactionType = overlayViewDataClass.alertInIncorrect.alertReactionType
                when {
                    reactionType == AlertType.REACTION_TYPE_SOUND.name -> playIncorrectSound()
                    reactionType == AlertType.REACTION_TYPE_VOICE.name -> {
                        VoiceAlertPlayer(context).speak(overlayViewDataClass.alertInIncorrect.alertReactionVoiceText)
                    }
                    reactionType == AlertType.REACTION_TYPE_RECORD.name -> playRecordedAudio()
                }
            }
            // Shows the dialog and then opens the secret-answer screen for the locked package
            // named by pckgnm.
            if (overlayViewDataClass.secretAnswer.isNotEmpty()) {
                DialogUtils.show(context)
                context.startActivity(SecretAnswerActivity.newIntent(context, pckgnm))
                failedAttempts = 0
            }
        }
    }

    /**
     * The sound file is named by alertReactionSoundId inside the app's sounds directory. When it
     * is missing, nothing plays and no player is created.
     */
    private fun playIncorrectSound() {
        val dir = AppFiles.getSoundsDir(context)
        val audioFile = File(dir, overlayViewDataClass.alertInIncorrect.alertReactionSoundId)
        if (audioFile.exists()) {
            // Prepares synchronously on the calling thread, so a large file delays the return.
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(audioFile.path)
            mediaPlayer.prepare()
            mediaPlayer.start()
            // When playback completes, the same player is stopped, reset and released; both
            // arguments to stopAndReset are then that one player.
            mediaPlayer.setOnCompletionListener { stopAndReset(mediaPlayer, it) }
        }
    }

    /**
     * Plays a fixed recording from the app-private "record" directory, which getDir creates when
     * it does not exist.
     */
    private fun playRecordedAudio() {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("record", Context.MODE_PRIVATE)
        val audioFile = File(directory, "audio.mp3")
        // The player is created before the existence check, so the missing-file path must release
        // it.
        val mediaPlayer = MediaPlayer()
        if (audioFile.exists()) {
            mediaPlayer.setDataSource(audioFile.path)
            mediaPlayer.prepare()
            mediaPlayer.start()
            mediaPlayer.setOnCompletionListener { stopAndReset(mediaPlayer, it) }
        } else {
            mediaPlayer.release()
        }
    }

    /**
     * After release the player cannot be used again, so each playback creates a fresh MediaPlayer.
     */
    private fun stopAndReset(mediaPlayer: MediaPlayer, mp: MediaPlayer) {
        mediaPlayer.stop()
        mediaPlayer.reset()
        mediaPlayer.release()
    }
}
