/*
 * Reacts to lock-screen results for the overlay activity and paints its background from the lock
 * theme. The handler is a LockMode callback that forwards each state to the companion's
 * updateBackgroundTheme, and it supplies handleAlertAction, which initOverlay passes on as a
 * method reference. A false result records a failed attempt, vibrates, plays the wrong-attempt
 * animation and, once attemptCount reaches the configured limit, fires the alert reaction and
 * sends the user home. A true result unlocks and reloads restrictions. attemptCount, vibrator and
 * lockedPackageName are state shared with the activity.
 */
package app.overlay.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.jallania.applockpro.R
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import app.lock.CustomThemeState
import app.lock.LockMode
import app.lock.NormalThemeState
import app.lock.SecondLockMode
import tracking.LaunchSource
import app.background.BackgroundDrawables
import app.assets.AnimationCache
import extensions.hide
import extensions.show
import app.ui.utils.AppUtils
import app.widget.ConfigHolder
import app.databinding.ScreenBinding
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles OverlayActivity callback actions.
 */
class OverlayActionHandler(private val activity: OverlayActivity) : (LockMode) -> Unit {

    /**
     * The lock view's theme state paints this screen's background.
     */
    override fun invoke(state: LockMode) {
        // binding is nullable, so a theme update that arrives before the view is bound is dropped,
        // not queued.
        activity.binding?.let { updateBackgroundTheme(it, state, activity) }
    }

    /**
     * alert is false for a wrong attempt and true for a successful unlock; the body runs with the
     * activity as receiver, so bare names such as attemptCount and settingsDataManager are the
     * activity's members.
     */
    fun handleAlertAction(alert: Boolean) {
        with(activity) {
            if (!alert) {
                // Logs the failed unlock against the package currently shown, together with the
                // current LaunchSource.
                analyticsFacade.trackEvent(
                    AnalyticsEvent.AppUnlockedAttempted(
                        false, lockedPackageName, LaunchSource.source
                    )
                )

                // Vibrate if configured
                if (settingsDataManager.isVibrationIncorrect) {
                    // The Vibrator is fetched once and cached on the activity, so later wrong
                    // attempts reuse it.
                    if (vibrator == null) {
                        vibrator =
                            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }
                    if (settingsDataManager.isVibrationIncorrect) {
                        // Each wrong attempt gives one fixed 300 ms pulse.
                        vibrator!!.vibrate(300L)
                    }
                }

                // Play the wrong-attempt animation on whichever lock view is visible
                if (binding!!.contentView.visibility == View.VISIBLE) {
                    AnimationCache.playAnimation(binding!!.contentView, activity, lifecycleScope)
                } else {
                    // The fallback casts rootView to LinearLayout, so the root must be one or the
                    // cast throws ClassCastException.
                    AnimationCache.playAnimation(binding!!.rootView as LinearLayout, activity, lifecycleScope)
                }

                // Handle incorrect attempt limit
                attemptCount++
                if (attemptCount == settingsDataManager.attemptLimit) {
                    // This is reached only when the incremented count equals attemptLimit exactly.
                    // With a limit of 3, the third wrong attempt lands here and the counter is
                    // reset to 0 at the end, so the sixth triggers again.
                    if (settingsDataManager.isAlertInIncorrect) {
                        val type = settingsDataManager.alertReactionType
                        // Any other reaction type plays nothing, but navigation and the counter
                        // reset still run.
                        when (type) {
                            "REACTION_TYPE_SOUND" -> {
                                // playAlertSound does file checks and a blocking MediaPlayer
                                // prepare, so it runs on the IO dispatcher, launched in the
                                // activity's lifecycle scope.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    playAlertSound(activity)
                                }
                            }

                            "REACTION_TYPE_VOICE" -> {
                                // Hands the configured voice text to ConfigHolder's
                                // initTextToSpeech.
                                ConfigHolder(this, 6).initTextToSpeech(settingsDataManager.alertReactionVoiceText)
                            }
                        } // Play alert reaction
                    }

                    // Navigate home or to secret answer
                    if (settingsDataManager.secretAnswerAfterRemoveEncrypt.isNotEmpty()) {
                        // Both branches open home first. When a secret answer is stored,
                        // SecretAnswerActivity is then started in a new task, carrying the locked
                        // package under the "packageName" extra.
                        AppUtils.startHomeWithFlags(this, Intent.FLAG_ACTIVITY_NEW_TASK)
                        val packageName = lockedPackageName
                        val intent = Intent(
                            this,
                            SecretAnswerActivity::class.java
                        )
                        intent.putExtra("packageName", packageName)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        AppUtils.startHomeWithFlags(this, Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    // Reset counter
                    attemptCount = 0
                }
            } else {
                // onUnlocked runs first on the calling thread; the restrictions are reloaded
                // afterwards, off the main thread.
                onUnlocked()

                // Load restriction data
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Launched in the ViewModel's scope, so the load is tied to the ViewModel's
                    // lifetime rather than the activity's lifecycle.
                    viewModel.loadRestrictions()
                }
            }
        }
    }

    /**
     * Lives in the companion so it can be called with just an Activity and a binding, without a
     * handler instance.
     */
    companion object {
        /**
         * Picks the background source by the concrete LockMode subtype. Every branch except
         * SecondLockMode ends by showing backgroundView; SecondLockMode hides it instead.
         */
        fun updateBackgroundTheme(binding: ScreenBinding, state : LockMode, activity: Activity){
            with(activity) {
                when (state) {
                    is NormalThemeState -> {
                        val theme = state.theme
                        // A non-null solidColor takes precedence over any image; toColorInt throws
                        // IllegalArgumentException for a color string it cannot parse.
                        val backgroundImageView = binding.backgroundView

                        // --- Load Background ---
                        state.solidColor?.let { solidColor ->
                            // Case 1: Load solid color
                            Glide.with(applicationContext)
                                .load(ColorDrawable(solidColor.toColorInt())) // Load the Drawable directly
                                .centerCrop()
                                .into(backgroundImageView)

                        } ?: run {
                            // Case 2: Load background image
                            if (theme.from == "LOCAL") {
                                Glide.with(applicationContext)
                                    .load("file:///android_asset/${theme.backgroundPath}".toUri())
                                    .centerCrop()
                                    .into(backgroundImageView)
                            } else {
                                // Other themes are files on disk, resolved as File(basePath,
                                // backgroundPath).
                                Glide.with(applicationContext)
                                    .load(File(theme.basePath, theme.backgroundPath))
                                    .centerCrop()
                                    .into(backgroundImageView)
                            }
                        }
                        binding.backgroundView.show()
                    }
                    is CustomThemeState -> {
                        val theme = state.theme
                        val backgroundImageView = binding.backgroundView
                        // Glide is bound to the application context here, so the request follows
                        // the application lifecycle rather than the activity's.
                        val glideRequest = Glide.with(applicationContext)

                        // Compares the stored type string with each BackgroundState's name(). The
                        // Color and Gradient ids are asserted non-null, so a missing id throws
                        // NullPointerException; an unknown type yields null.
                        val loadSource: Any? = when {
                            theme.backgroundType == BackgroundState.Image().name() -> {
                                Uri.parse(theme.backgroundImageUri)
                            }
                            theme.backgroundType == BackgroundState.Color().name() -> {
                                BackgroundDrawables.getSolidColorDrawable(theme.backgroundSolidColorId!!)
                            }
                            theme.backgroundType == BackgroundState.Gradient().name() -> {
                                BackgroundDrawables.getGradientDrawable(theme.backgroundGradientColorId!!)
                            }
                            else -> null
                        }

                        // Unlike the normal theme, no centerCrop is applied. A null source is
                        // still passed to Glide, and the view is shown anyway.
                        glideRequest.load(loadSource).into(backgroundImageView)
                        binding.backgroundView.show()
                    }
                    is SecondLockMode -> {
                        // In second-lock mode the background view is only hidden; its current
                        // image is not cleared.
                        binding.backgroundView.hide()
                    }
                    else -> {
                        // Fallback for any other LockMode: a two-color gradient from resources,
                        // drawn bottom to top and requested at HIGH priority. It uses the
                        // activity-bound Glide instead of the application context.
                        Glide.with(this)
                            .load(
                                GradientDrawable(
                                    GradientDrawable.Orientation.BOTTOM_TOP,
                                    arrayOf(
                                        resources.getColor(
                                            R.color.backgroundNormalThemeColorTopF,
                                            null
                                        ), resources.getColor(
                                            R.color.backgroundNormalThemeColorBottomF,
                                            null
                                        )
                                    ).toIntArray()
                                )
                            )
                            .priority(Priority.HIGH)
                            .into(binding.backgroundView)
                        binding.backgroundView.show()
                    }

                }
            }
        }

    }

}
