/*
 * Reacts to wrong unlock entries on the lock overlay. On construction it hands the theme's lock
 * mode to scope, then uses the stored password type to pick a PIN, pattern or knock view with its
 * title and message. Each wrong entry reaches reset, which counts attempts. When the count equals
 * the limit, reset alerts, sends the user home and clears the count two seconds later.
 */
package app.lock

import ads.dispatch.LambdaDispatcher
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Vibrator
import app.secure.ThemeDataManager
import app.ui.utils.AppUtils
import app.widget.ConfigHolder
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

class AppLockIncorrectHandler(
    val scope: Function1<*, *>?,
    val context: Context,
    val settingsDataManager: SettingsDataManager,
    themeDataManager: ThemeDataManager,
    val packageName: String,
    val onResult: (Boolean) -> Any?
) {

    /**
     * Title, message and lockScreen stay null when no password is stored or the type matches none
     * of the three branches.
     */
    var title: String? = null
    var message: String? = null
    var lockScreen: OverlayView? = null
    /**
     * Counts wrong entries since the last reset; only resetAttemptsAction sets it back to zero.
     */
    var attemptCount: Int = 0
    /**
     * Runs the delayed count reset on the main dispatcher.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * A missing normal or custom theme, or an unknown type, falls through the elvis to
     * FirstLockMode, so scope always receives a mode when it is non-null.
     */
    init {
        // The theme's lock mode goes to scope, which paints the lock screen background.
        @Suppress("UNCHECKED_CAST")
        (scope as ((LockMode) -> Any?)?)?.invoke(
            when (themeDataManager.getThemeType()) {
                "THEME_TYPE_NORMAL" -> themeDataManager.getNormalTheme()?.let { NormalThemeState(it.solidColor, it) }
                "THEME_TYPE_CUSTOM" -> themeDataManager.customTheme()?.let { CustomThemeState(it) }
                "THEME_TYPE_STRECH" -> SecondLockMode.INSTANCE
                else -> null
            } ?: FirstLockMode.INSTANCE
        )
        // Whichever lock view is built below gets this one dispatcher bound to this handler.
        val callbackScopeVal = LambdaDispatcher(this, 26)
        if (!settingsDataManager.passwordValueAfterRemoveEncrypt.isEmpty()) {
            val type = settingsDataManager.returnPasswordType()
            when (type) {
                PasswordType.TYPE_PIN,
                PasswordType.TYPE_PIN_4_DIGIT,
                PasswordType.TYPE_PIN_6_DIGIT -> {
                    title = context.getResources().getString(2132017798)
                    message = context.getResources().getString(2132017799)
                    lockScreen = PinProvider(
                        context,
                        settingsDataManager,
                        themeDataManager,
                        callbackScopeVal,

                        )
                }

                PasswordType.TYPE_PATTERN -> {
                    title = context.getString(2132017748)
                    message = context.getString(2132017749)
                    lockScreen = PatternProvider(
                        context,
                        settingsDataManager,
                        themeDataManager,
                        callbackScopeVal
                    )
                }

                PasswordType.TYPE_KNOCK -> {
                    title = context.getString(2132017796)
                    message = context.getString(2132017797)
                    lockScreen = KnockProvider(
                        context,
                        settingsDataManager,
                        themeDataManager,
                        callbackScopeVal
                    )
                }
            }
        }
    }

    /**
     * Handles one wrong entry; the lock view's result callback (LambdaDispatcher kind 26) calls it
     * before passing the result on to onResult.
     */
    fun reset() {

        // On every wrong entry with the setting on, the device vibrates for 300 ms before the
        // count changes.
        if (settingsDataManager.isVibrationIncorrect) {
            val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(300)
        }


        attemptCount++
        val logger = LoggerHolder.logger
        logger.setTag("ADS_TAG")
        logger.log("attemptLimit: start incorrectPassword()")
        // The check is equality, not >=. With a limit of 3, the third wrong entry fires. Later
        // entries made before the reset lands reach 4 or 5 and do nothing. A limit of zero or
        // below never fires, because the count is at least 1 here.
        if (attemptCount == settingsDataManager.attemptLimit) {
            if (settingsDataManager.isAlertInIncorrect) {
                val alertReactionType = settingsDataManager.alertReactionType
                if (alertReactionType == "REACTION_TYPE_SOUND") {
                    // The file is looked up by the stored sound id in a "sound" folder inside the
                    // app's private sound directory; if the file is missing, nothing plays.
                    val soundFolder = File(
                        context.getDir("sound", Context.MODE_PRIVATE), "sound"
                    )
                    val soundFile = File(soundFolder, settingsDataManager.alertReactionSoundId)
                    if (soundFile.exists()) {
                        val mediaPlayer = MediaPlayer()
                        mediaPlayer.setDataSource(soundFile.path)
                        mediaPlayer.prepare()
                        mediaPlayer.start()
                        mediaPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp: MediaPlayer? -> mp!!.release() })
                    }
                } else if (alertReactionType == "REACTION_TYPE_VOICE") {
                    // Any reaction type other than sound or voice gives no alert, but the home
                    // step below still runs.
                    ConfigHolder(
                        context,
                        6
                    ).initTextToSpeech(settingsDataManager.alertReactionVoiceText)
                }
            }
            // The user is sent home whenever the limit is hit, whether or not alerts are on.
            AppUtils.startHome(context)
            // The secret-answer screen opens only when an answer is stored. NEW_TASK lets a
            // non-activity context start it.
            if (settingsDataManager.secretAnswerAfterRemoveEncrypt.length > 0) {
                val intent = Intent(context, SecretAnswerActivity::class.java)
                intent.putExtra("packageName", packageName)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // The count returns to zero two seconds after the limit is hit.
            coroutineScope.launch {
                resetAttemptsAction(this@AppLockIncorrectHandler)
            }

        }
    }
}
