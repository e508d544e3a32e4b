package app.dranenia

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.actions.ActionHolder
import app.adidcache.AdIdCache
import app.bottomdialog.BottomDialog
import app.core.PlaybackController
import app.dispatch2.ApiLevelCheck
import app.fragments.FragmentActions
import app.lambda.AlertInIncorrectAdapter
import app.lambda.DispatchLambda2
import app.permission.biometric.FinishActivityTask
import app.playbacksettings.PlaybackSettings
import app.playbacksettings.SettingsEditor
import app.playerui.CategoryThemesFragment
import app.playerui.ItemRowHolder
import app.playerui.ToggleAnimators
import app.playerui.stopCurrentAnims
import app.settings.listeners.DismissDialogAfterDelayTwo
import app.settings.listeners.FakeAppIconDialog
import app.settings.listeners.RateUsDialog
import app.settings.listeners.SetupMode
import app.streams.PremiumIntentFactory
import app.themedata.ThemeDataSourceCompat
import app.themepicker.ThemeItemHolder
import app.themepicker.ThemePickerFragment
import app.themepicker.ThemeUiEvent
import app.themerequest.ThemeRequest
import app.themerequest.ThemeRequestBuilder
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

/**
 * Shared click listener; [kind] selects which action is performed on [target].
 */
class ClickHandler : View.OnClickListener {

    /**
     * Every kind expects one concrete type in target; a mismatched pair only fails with
     * ClassCastException when clicked, not when constructed.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps a plain lambda under kind 13, which casts target back to () -> Unit and invokes it.
     */
    constructor(callback: () -> Unit) : this(callback, 13)

    /**
     * Any kind not listed below, including negatives or values above 28, falls through to the
     * MainFragment branch at the end.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as WelcomeActivity
                activity.analyticsFacade.trackEvent(AnalyticsEvent.TappedGetStarted)
                if (activity.settingsDataManager.isFirstLaunchOnboarding()) {
                    activity.analyticsFacade.trackEvent(AnalyticsEvent.OnboardingFunnelStep("2_get_started", "control"))
                }
                // Launched in lifecycleScope so the work is cancelled if the activity is destroyed
                // before it runs.
                activity.lifecycleScope.launch {
                    withContext(Dispatchers.Main, WelcomeSetLockCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            1 -> (target as AlertInIncorrectAdapter).callback()
            2 -> (target as DispatchLambda2).invoke()
            3 -> {
                val dialog = target as BottomDialog
                // The confirm callback runs before dismiss; if it throws, the dialog stays open.
                dialog.buttons.onConfirm.invoke()
                dialog.dismiss()
            }

            4 -> G3_2.a(target as G3_2, view)
            5 -> Mm_2.a(target as Nm, view)
            6 -> S3_2.a(target as S3_2, view)
            7 -> stopCurrentAnims.handleClick(target as stopCurrentAnims)
            8 -> {
                val fragment = target as CategoryThemesFragment
                val f = fragment.owner
                // 29: capability required before the settings may be changed
                if (f.controller != null && (f.controller as ApiLevelCheck).supports(29)) {
                    val req = (f.controller as PlaybackController).getSettings()
                    val builder = SettingsEditor(req)
                    builder.setMode(1)
                    builder.setFlags(1)
                    val updatedReq = PlaybackSettings(builder)
                    (f.controller as PlaybackController).applySettings(updatedReq)
                    // Assumes labels holds at least two entries; index 1 is overwritten with the
                    // categories string.
                    f.options.labels[1] = f.resources.getString(R.string.categories)
                    f.dialog.dismiss()
                }
            }

            9 -> {
                val holder = target as ItemRowHolder
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is
                // unbound, so such clicks land in the else branch and just dismiss.
                val p = holder.bindingAdapterPosition
                val fragment = holder.owner
                val viewRef = fragment.anchorView
                when (p) {
                    0 -> fragment.select(fragment.firstOption, viewRef)
                    1 -> fragment.select(fragment.secondOption, viewRef)
                    else -> fragment.dialog.dismiss()
                }
            }

            10 -> {
                val fragment = target as CategoryThemesFragment
                val f = fragment.owner
                // Same capability check as kind 8; nothing is applied or dismissed when the
                // controller is null or lacks it.
                if (f.controller != null && (f.controller as ApiLevelCheck).supports(29)) {
                    val req = (f.controller as PlaybackController).getSettings()
                    val builder = SettingsEditor(req)
                    builder.setMode(3)
                    builder.priority = -3
                    val updatedReq = PlaybackSettings(builder)
                    (f.controller as PlaybackController).applySettings(updatedReq)
                    f.dialog.dismiss()
                }
            }

            11 -> {
                val owner = target as ToggleAnimators
                // Reset runs on every click; a view that is neither viewMore nor viewLess gets
                // only the reset, with no animator started.
                owner.reset()
                if (view.id == R.id.viewMore) owner.openAnimator.start()
                else if (view.id == R.id.viewLess) owner.closeAnimator.start()
            }

            12 -> AdIdCache.lookup(target as VideoFragment).proceed()
            13 -> (target as () -> Unit).invoke()
            14 -> {
                val activity = target as FakeCrashMessageActivity
                // Home is launched first, and the activity is finished only after closeDelayMillis
                // via its root layout's handler.
                AppUtils.startHome(activity)
                activity.bindig.rootLayout.postDelayed(
                    FinishActivityTask(activity, 1),
                    activity.closeDelayMillis,
                )
            }

            15 -> n_2.a(target as n_2, view)
            16 -> {
                val dialog = target as BatteryPermissionDialog
                val url = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PRIVACY_POLICY_LINK).value
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // resolveActivity returns null when no installed app can view the link; the toast
                // replaces the ActivityNotFoundException startActivity would throw.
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

            17 -> FragmentActions.dispatch(target as BiometricScreenFragment, 1)
            18 -> {
                val dialog = target as FakeAppIconDialog
                AppUtils.startHome(dialog.context)
                // Home is started synchronously; dismissing the dialog is deferred to a coroutine
                // in the dialog's own scope.
                dialog.scope.launch { DismissDialogAfterDelayTwo(dialog) }
            }

            19 -> (target as RateUsDialog).dismiss()
            20 -> {
                val dialog = target as SetupDialog
                // setupMode holds the enum's name string, so the completion callback fires only in
                // RECOVERY mode, while dismiss always runs.
                if (dialog.setupMode == SetupMode.RECOVERY.name) {
                    dialog.callback.onSetupComplete()
                }
                dialog.dismiss()
            }

            21 -> FragmentActions.dispatch(target as IntruderFragment, 1)
            // No-op when bottomSheetView is null.
            22 -> (target as MainActivity).bottomSheetView?.collapseBottomSheet()
            23 -> (target as ActionHolder).onAction.invoke()
            // Flips the current expanded state on each click.
            24 -> (target as ThemeUiEvent).setExpanded(!(target as ThemeUiEvent).expanded)
            25 -> {
                val fragment = target as ThemePickerFragment
                val f = fragment.owner
                if (f.controller != null && (f.controller as ApiLevelCheck).supports(29)) {
                    val req = (f.controller as ThemeDataSourceCompat).themeRequest()
                    val builder = ThemeRequestBuilder(req)
                    builder.setMode(1)
                    builder.setFlags(1)
                    val updatedReq = ThemeRequest(builder)
                    (f.controller as ThemeDataSourceCompat).applyRequest(updatedReq)
                    f.options.labels[1] = f.resources.getString(R.string.categories)
                    f.dialog.dismiss()
                }
            }

            26 -> {
                val holder = target as ThemeItemHolder
                val p = holder.bindingAdapterPosition
                val fragment = holder.owner
                val viewRef = fragment.anchorView
                when (p) {
                    0 -> fragment.select(fragment.firstOption, viewRef)
                    1 -> fragment.select(fragment.secondOption, viewRef)
                    else -> fragment.dialog.dismiss()
                }
            }

            // Mirrors kind 10 for themes, but also clears the tags and sets enabled to false
            // before applying.
            27 -> {
                val fragment = target as ThemePickerFragment
                val f = fragment.owner
                if (f.controller != null && (f.controller as ApiLevelCheck).supports(29)) {
                    val req = (f.controller as ThemeDataSourceCompat).themeRequest()
                    val builder = ThemeRequestBuilder(req)
                    builder.setMode(3)
                    builder.sortOrder = -3
                    builder.setTags(arrayOf())
                    builder.enabled = false
                    val updatedReq = ThemeRequest(builder)
                    (f.controller as ThemeDataSourceCompat).applyRequest(updatedReq)
                    f.dialog.dismiss()
                }
            }

            // Same behaviour as kind 11.
            28 -> {
                val owner = target as ToggleAnimators
                owner.reset()
                if (view.id == R.id.viewMore) owner.openAnimator.start()
                else if (view.id == R.id.viewLess) owner.closeAnimator.start()
            }

            else -> {
                val fragment = target as MainFragment
                fragment.requireActivity().startActivity(
                    PremiumIntentFactory.createIntent(fragment.requireActivity(), null, 12, true)
                )
            }
        }
    }
}
