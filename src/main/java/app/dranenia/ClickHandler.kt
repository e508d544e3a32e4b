/*
 * Handles clicks for many screens through one View.OnClickListener that stores an integer kind and
 * an untyped target. onClick switches on kind, casts target to the type that kind expects and runs
 * that type's action, so a kind paired with the wrong target fails with a ClassCastException only
 * at click time. Several kinds drive a media3 PlayerControlView: some rewrite the player's track
 * selection parameters, some forward the click to the view's own speed or audio buttons, and some
 * swap its control rows through the private toggleOverflow helper. Any kind without its own branch
 * falls to the else branch, which opens the premium screen from a MainFragment.
 */
package app.dranenia

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.actions.ActionHolder
import app.bottomdialog.BottomDialog
import app.lambda.ClickCallbackHolder
import app.lambda.DispatchLambda2
import app.permission.biometric.FinishActivityTask
import app.playerui.stopCurrentAnims
import app.settings.listeners.DismissDialogAfterDelayTwo
import app.settings.listeners.FakeAppIconDialog
import app.settings.listeners.RateUsDialog
import app.streams.PremiumIntentFactory
import app.themepicker.ExpandableItem
import app.ui.utils.AppUtils
import com.sytavex.evraria.features.video.presentation.fragment.VideoFragment
import com.jallania.applockpro.R
import com.jallania.applockpro.features.intruder.presentation.fragment.IntruderFragment
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.settings.presentation.activity.FakeCrashMessageActivity
import com.jallania.applockpro.features.settings.presentation.fragment.BatteryPermissionDialog
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import com.jallania.applockpro.features.settings.presentation.fragment.SetupDialog
import com.jallania.applockpro.features.welcome.WelcomeActivity
import com.inmobi.media.G3_2
import com.inmobi.media.Mm_2
import com.inmobi.media.Nm
import com.inmobi.media.S3_2
import com.vungle.ads.internal.ui.view.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.goBack

/**
 * Shared click listener; [kind] selects which action is performed on [target].
 */
class ClickHandler : View.OnClickListener {

    /**
     * Set once at construction and never changed. Values 0 to 28 each have a branch, and every
     * other value reaches the else branch in onClick.
     */
    @JvmField
    val kind: Int

    /**
     * Typed as Any so one class can serve unrelated owners. Its real type is set only by kind and
     * is checked by the cast at the top of each branch.
     */
    @JvmField
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Delegates to the primary constructor with kind 13, whose branch casts target back to () ->
     * Unit and invokes it.
     */
    constructor(callback: () -> Unit) : this(callback, 13)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as WelcomeActivity
                activity.analyticsFacade.trackEvent(AnalyticsEvent.TappedGetStarted)
                // The get-started tap is tracked on every click, but this funnel step is logged
                // only when this is the first onboarding launch.
                if (activity.settingsDataManager.isFirstLaunchOnboarding()) {
                    activity.analyticsFacade.trackEvent(AnalyticsEvent.OnboardingFunnelStep("2_get_started", "control"))
                }
                // The set-lock work runs in the activity's lifecycleScope, so it is cancelled if
                // the activity is destroyed, and withContext keeps it on the main dispatcher.
                activity.lifecycleScope.launch {
                    withContext(Dispatchers.Main, WelcomeSetLockCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            1 -> (target as ClickCallbackHolder).callback()
            2 -> (target as DispatchLambda2).invoke()
            3 -> {
                val dialog = target as BottomDialog
                // The confirm action runs before dismiss, so the dialog is still open while it
                // runs, and if the action throws, dismiss is never reached.
                dialog.buttons.onConfirm.invoke()
                dialog.dismiss()
            }

            4 -> G3_2.a(target as G3_2, view)
            5 -> Mm_2.a(target as Nm, view)
            6 -> S3_2.a(target as S3_2, view)
            7 -> stopCurrentAnims.handleClick(target as stopCurrentAnims)
            // media3 PlayerControlView's audio-track "auto" row. Its settings list and popup are
            // private to the control view, so only the player's public track selection is set here.
            8 -> {
                val controlView = target as PlayerControlView
                val player = controlView.player
                // With no player attached, or a player that refuses new track selection
                // parameters, the click does nothing instead of failing.
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val req = player.trackSelectionParameters
                    val builder = req.buildUpon()
                    // Clearing audio overrides and re-enabling the audio track type hands audio
                    // selection back to the player's automatic choice.
                    builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                    val updatedReq = builder.build()
                    // The parameters object is immutable, so the rebuilt copy has to be assigned
                    // back before the player applies it.
                    player.trackSelectionParameters = updatedReq
                }
            }

            // media3 PlayerControlView's settings row (the clicked view): row 0 opens the speed
            // list, row 1 the audio-track list, through the control view's own public buttons. The
            // settings popup is private, so other rows do nothing here.
            9 -> {
                val controlView = target as PlayerControlView
                // The row index comes from the RecyclerView that holds the clicked row, and the
                // cast assumes that RecyclerView is the row's direct parent. A position of -1
                // (NO_POSITION), as for a row being removed, matches neither case and does
                // nothing.
                val position = (view.parent as RecyclerView).getChildViewHolder(view).bindingAdapterPosition
                when (position) {
                    // findViewById returns null when the layout lacks the button, and the safe
                    // call then skips performClick.
                    0 -> controlView.findViewById<View>(androidx.media3.ui.R.id.exo_playback_speed)?.performClick()
                    1 -> controlView.findViewById<View>(androidx.media3.ui.R.id.exo_audio_track)?.performClick()
                }
            }

            // media3 PlayerControlView's text-track "off" row; same capability check as kind 8.
            10 -> {
                val controlView = target as PlayerControlView
                val player = controlView.player
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val req = player.trackSelectionParameters
                    val builder = req.buildUpon()
                    builder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    // The mask is every flag bit except SELECTION_FLAG_FORCED, so default or
                    // autoselect flags no longer pull a text track in, but forced subtitles can
                    // still be chosen.
                    builder.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv())
                    val updatedReq = builder.build()
                    player.trackSelectionParameters = updatedReq
                }
            }

            // media3 PlayerControlView's overflow buttons. Its overflow animators are private, so
            // the public show() restarts the hide timer, and the two control rows are swapped.
            11 -> {
                val owner = target as PlayerControlView
                // show() runs before the swap, so the control view is on screen while its rows
                // change.
                owner.show()
                // A click from any other view id only calls show() and leaves both rows as they
                // are.
                if (view.id == R.id.viewMore) toggleOverflow(owner, true)
                else if (view.id == R.id.viewLess) toggleOverflow(owner, false)
            }

            // If the back stack has nothing to pop, popBackStack returns false and the click has
            // no effect.
            12 -> NavHostFragment.findNavController(target as VideoFragment).popBackStack()
            13 -> (target as () -> Unit).invoke()
            14 -> {
                val activity = target as FakeCrashMessageActivity
                AppUtils.startHome(activity)
                // Home is started first. The finish task is then posted on the root layout with
                // closeDelayMillis, so the activity stays alive for that delay instead of
                // finishing at once.
                activity.bindig.rootLayout.postDelayed(
                    FinishActivityTask(activity, 1),
                    activity.closeDelayMillis,
                )
            }

            15 -> n_2.a(target as n_2, view)
            16 -> {
                val dialog = target as BatteryPermissionDialog
                // The link is read from the feature flag on each click rather than stored in the
                // dialog.
                val url = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PRIVACY_POLICY_LINK).value
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // resolveActivity returns null when no installed app handles ACTION_VIEW for this
                // URL. In that case the toast replaces startActivity, which would otherwise throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(dialog.requireContext().packageManager) != null) {
                    dialog.startActivity(intent)
                } else {
                    Toast.makeText(
                        dialog.requireContext(),
                        dialog.getString(R.string.check_your_internet_connection),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            17 -> (target as BiometricScreenFragment).goBack()
            18 -> {
                val dialog = target as FakeAppIconDialog
                // Home is launched first, and the follow-up on the dialog runs later in the
                // dialog's own scope, so it is dropped if that scope is cancelled.
                AppUtils.startHome(dialog.context)
                dialog.scope.launch { DismissDialogAfterDelayTwo(dialog) }
            }

            19 -> (target as RateUsDialog).dismiss()
            20 -> {
                val dialog = target as SetupDialog
                // The fragment tag holds the mode, so the skip callback fires only in RECOVERY mode,
                // while dismiss always runs.
                if (dialog.tag == "RECOVERY") {
                    // The security-questions skip is reported to the callback before the dialog
                    // closes.
                    dialog.callback.onSecurityQuestionsSkipped()
                }
                dialog.dismiss()
            }

            21 -> (target as IntruderFragment).goBack()
            // When bottomSheetView is null, the safe call skips the collapse.
            22 -> (target as MainActivity).bottomSheetView?.collapseBottomSheet()
            23 -> (target as ActionHolder).onAction.invoke()
            // The new state is the opposite of the current one: an expanded item collapses and a
            // collapsed one expands.
            24 -> (target as ExpandableItem).setExpanded(!(target as ExpandableItem).expanded)
            // Same as kind 8, from the second copy of media3's PlayerControlView.
            25 -> {
                val controlView = target as PlayerControlView
                val player = controlView.player
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val req = player.trackSelectionParameters
                    val builder = req.buildUpon()
                    builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                    builder.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                    val updatedReq = builder.build()
                    player.trackSelectionParameters = updatedReq
                }
            }

            // Same as kind 9, from the second copy.
            26 -> {
                val controlView = target as PlayerControlView
                val position = (view.parent as RecyclerView).getChildViewHolder(view).bindingAdapterPosition
                when (position) {
                    0 -> controlView.findViewById<View>(androidx.media3.ui.R.id.exo_playback_speed)?.performClick()
                    1 -> controlView.findViewById<View>(androidx.media3.ui.R.id.exo_audio_track)?.performClick()
                }
            }

            // Mirrors kind 10, but also clears the preferred text language and role flags before
            // applying.
            27 -> {
                val controlView = target as PlayerControlView
                val player = controlView.player
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    val req = player.trackSelectionParameters
                    val builder = req.buildUpon()
                    builder.clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    builder.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv())
                    // Without these resets, a remaining preferred language or role could select a
                    // text track again after the flags change.
                    builder.setPreferredTextLanguage(null)
                    builder.setPreferredTextRoleFlags(0)
                    val updatedReq = builder.build()
                    player.trackSelectionParameters = updatedReq
                }
            }

            // Same as kind 11, from the second copy of the control view.
            28 -> {
                val owner = target as PlayerControlView
                owner.show()
                if (view.id == R.id.viewMore) toggleOverflow(owner, true)
                else if (view.id == R.id.viewLess) toggleOverflow(owner, false)
            }

            else -> {
                // Reached by kind 29 and above and by any negative kind. The premium intent is
                // built with a null second argument and started from the fragment's activity.
                val fragment = target as MainFragment
                fragment.requireActivity().startActivity(
                    PremiumIntentFactory.createIntent(fragment.requireActivity(), null)
                )
            }
        }
    }

    /** Shows media3's extra control row in place of the basic one, or back. */
    private fun toggleOverflow(owner: PlayerControlView, open: Boolean) {
        // The extra row gets VISIBLE and the basic row INVISIBLE, or the reverse when closing.
        // INVISIBLE keeps each row's space in the layout, unlike GONE, and a view missing from the
        // layout is skipped by the safe call.
        owner.findViewById<View>(androidx.media3.ui.R.id.exo_extra_controls_scroll_view)?.visibility =
            if (open) View.VISIBLE else View.INVISIBLE
        owner.findViewById<View>(androidx.media3.ui.R.id.exo_basic_controls)?.visibility =
            if (open) View.INVISIBLE else View.VISIBLE
    }
}
