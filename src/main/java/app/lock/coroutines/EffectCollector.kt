/*
 * Turns values emitted from a flow into Android UI side effects, with the constructor's tag
 * choosing how both the value and the five untyped constructor slots are read. Tag 0 handles
 * apps-screen UiEffect values: it starts reward screens, publishes an item-removal pair into
 * Compose state, shows a snackbar and drives the hosting MainFragment. Tag 1 handles
 * notification-hiding actions: a confirmation dialog, the notification permission request, and
 * navigation to a configuration screen followed by an interstitial. Any other tag reads values as
 * RewardAction and uses the slots as callbacks, an Activity, an entry source and a view model.
 * Slots are cast only when used, so a caller passing the wrong types gets a ClassCastException
 * from emit.
 */
package app.lock.coroutines

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.applock.apps.AppsViewModel
import app.notify.HideNotificationViewModel
import app.notify.NotificationAction
import app.notify.NotificationActions
import paywall.PaywallSource as PremiumFeature
import app.reward.RewardViewModel
import app.reward.source.EntrySource
import app.ui.utils.AppUtils
import com.jallania.applockpro.R as CoreR
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.reward.ui.detail.RewardDetailActivity
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity
import com.jallania.applockpro.features.reward.ui.chest.RewardChestActivity
import extensions.findNavControllerOrNull
import hidenotification.HideNotificationEvent
import kotlinx.coroutines.flow.FlowCollector
import reward.ui.ChestState
import reward.ui.Dismiss
import reward.ui.Open
import reward.ui.PrimaryAction
import reward.ui.RewardAction
import reward.ui.WatchVideoAction
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.view.CustomSnackbar
import apps.AnimateItemOut
import apps.MostSecureAppLockEnabled
import apps.OpenChestEffect
import apps.OpenDetailEffect
import apps.OpenInfoEffect
import apps.ShowDialogEffect
import apps.ShowMostSecureEffect
import apps.ShowSnackbar
import apps.SwitchPageEffect
import apps.UiEffect

/**
 * Slot meanings by tag: for 0, context is a Context, view the snackbar anchor, fragment a nullable
 * MainFragment, pending the animation state and extra the AppsViewModel; for 1, context, a
 * permission launcher, a Fragment, the HideNotificationViewModel and an AdsHolder; otherwise a
 * dismiss callback, a primary-action callback, the RewardViewModel, the Activity and the
 * EntrySource.
 */
class EffectCollector(
    private val context: Any?,
    private val view: Any?,
    private val fragment: Any?,
    private val pending: Any?,
    private val extra: Any?,
    private val tag: Int
) : FlowCollector<Any?> {
    /**
     * Runs once per collected value, one at a time, on the collecting coroutine; a suspension or
     * exception here holds up or ends the whole collection.
     */
    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                val effect = value as UiEffect
                // AnimateItemOut only stores the package name and slide direction;
                // dispatchPendingRequest later reads that pair, waits 350 ms, reports
                // ToggleLockAnimationEnded and resets the state to null.
                when (effect) {
                    is OpenChestEffect -> {
                        val ctx = context as Context
                        // All three reward screens reached from this branch are tagged with the
                        // OverlayActivity entry source.
                        ctx.startActivity(RewardChestActivity.newIntent(ctx, EntrySource.OverlayActivity))
                    }
                    is OpenDetailEffect -> {
                        val ctx = context as Context
                        ctx.startActivity(RewardDetailActivity.newIntent(ctx, EntrySource.OverlayActivity, false))
                    }
                    is OpenInfoEffect -> {
                        val ctx = context as Context
                        ctx.startActivity(RewardInfoActivity.newIntent(ctx, null, EntrySource.OverlayActivity))
                    }
                    is AnimateItemOut -> (pending as MutableState<Pair<String, Boolean?>?>).value = Pair(
                        effect.packageName,
                        effect.slideLeft
                    )
                    is ShowSnackbar -> {
                        val ctx = context as Context
                        val data = effect.data
                        // The message, icon and duration come from the effect's data, while both
                        // colors are resolved through ctx.
                        CustomSnackbar.Builder(view as View)
                            .setMessage(data.message)
                            .setIcon(data.iconRes)
                            .setBackgroundColor(ctx.getColor(2131100947))
                            .setTextColor(ctx.getColor(2131100965))
                            .setDuration(data.duration)
                            .show()
                    }
                    is ShowMostSecureEffect -> {
                        // A null fragment slot makes this effect a no-op; the local name shadows
                        // the constructor property.
                        val fragment = fragment as MainFragment?
                        if (fragment != null) {
                            val viewModel = extra as AppsViewModel
                            val enableMostSecure: () -> Unit = { viewModel.onEvent(MostSecureAppLockEnabled) }
                            // Both callbacks end by sending MostSecureAppLockEnabled, but only the
                            // second one checks that the fragment is still added.
                            fragment.runIfPremium(
                                PremiumFeature.MOST_SECURE_APPLOCK,
                                { enableMostSecure() },
                                { if (fragment.isAdded) enableMostSecure() }
                            )
                        }
                    }
                    is ShowDialogEffect -> {
                        // Navigation is skipped silently when the fragment is null or no
                        // NavController is found.
                        val fragment = fragment as MainFragment?
                        fragment?.findNavControllerOrNull()?.navigate(2131361909, null, null)
                    }
                    is SwitchPageEffect -> {
                        // Smooth-scrolls the pager to index 2; it does nothing if the fragment,
                        // its binding or the pager is null.
                        val fragment = fragment as MainFragment?
                        fragment?.binding?.pager?.setCurrentItem(2, true)
                    }
                }
            }
            // Casting context and fragment up front means both slots must be non-null for every
            // notification action, including ones that don't use them.
            1 -> {
                val action = value as NotificationAction
                val ctx = context as Context
                val fragment = fragment as Fragment
                when (action) {
                    NotificationActions.SHOW_DIALOG -> {
                        // The dialog is shown only while the fragment is attached; the negative
                        // button opens the system notification settings instead of turning hiding
                        // on.
                        if (fragment.isAdded) {
                            // The !! throws if the drawable can't be loaded.
                            val icon = ResourcesCompat.getDrawable(ctx.resources, CoreR.drawable.ic_ask_icon, null)!!
                            AppUtils.showDialogWithIcon(
                                context = ctx,
                                header = ctx.getString(CoreR.string.notification_dialog_title),
                                description = ctx.getString(CoreR.string.notification_dialog_message),
                                btnPositiveText = ctx.getString(CoreR.string.active_button_title),
                                btnNegativeText = ctx.getString(CoreR.string.no_button_title),
                                imageIcon = icon,
                                // Confirming turns hiding on; without the permission the view model asks for it first.
                                btnPositiveClickListener = { (pending as HideNotificationViewModel).onEvent(HideNotificationEvent.ToggleChanged(true, NotificationManagerCompat.from(ctx).areNotificationsEnabled(), true)) },
                                btnNegativeClickListener = { ctx.openNotificationSettings() }
                            )
                        }
                    }
                    NotificationActions.REQUEST_PERMISSION -> {
                        // Below API 33 (TIRAMISU) this action does nothing; from API 33 on, the
                        // check reads the POST_NOTIFICATIONS runtime permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val enabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                ContextCompat.checkSelfPermission(
                                    ctx,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED
                            } else {
                                NotificationManagerCompat.from(ctx).areNotificationsEnabled()
                            }
                            // The launcher runs only when the permission isn't granted yet, so
                            // repeated actions don't prompt again once it is allowed.
                            if (!enabled) {
                                (view as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        }
                    }
                    NotificationActions.OPEN_CONFIG -> {
                        if (fragment.isAdded) {
                            val host = fragment
                            // The !! throws if the fragment has no reachable NavController.
                            val nav = host.findNavControllerOrNull()!!
                            // Example: from notificationFaceOneFragment it jumps to the
                            // configuration screen and from notificationFaceTwoFragment to the
                            // permission screen; any other destination leaves idJump null, so
                            // there is no navigation, but the interstitial below still runs.
                            val idJump = when (nav.currentDestination?.id) {
                                CoreR.id.notificationFaceOneFragment -> CoreR.id.notificationConfigurationFragment
                                CoreR.id.notificationFaceTwoFragment -> CoreR.id.notificationPermissionFragment
                                else -> null
                            }
                            if (idJump != null) {
                                nav.navigate(idJump)
                            }
                            // The ad is shown whenever the fragment still has an activity, whether
                            // or not navigation happened.
                            host.activity?.let { activity ->
                                (extra as AdsHolder).showInAppInterstitial(
                                    activity,
                                    tag = "Notification Configuration Screen"
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val action = value as RewardAction
                // The pending slot is cast to Activity for every reward action, even for Dismiss
                // and PrimaryAction, which don't use it.
                val act = pending as Activity
                // WatchVideoAction reuses the RewardViewModel's adsHolder and passes the action
                // type's name as the rewarded-ad tag.
                when (action) {
                    is PrimaryAction -> {
                        (view as Function1<ChestState, Unit>).invoke(action.type)
                    }
                    // Dismiss and Open are matched by equality rather than by type.
                    Dismiss -> {
                        (context as Function0<Unit>).invoke()
                    }
                    Open -> {
                        val sourceV = extra as EntrySource
                        val intent = RewardChestActivity.newIntent(act, sourceV).apply {
                            // Example: with source OverlayActivity only FLAG_ACTIVITY_NO_ANIMATION
                            // is added, while OverlayView also starts the chest in a new task and
                            // clears the existing one.
                            if (sourceV != EntrySource.OverlayView) {
                                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            } else {
                                addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                                )
                            }
                        }
                        act.startActivity(intent)
                        // Called after startActivity, with the same activity and source used to
                        // build the intent.
                        EntrySource.navigate(act, sourceV)
                    }
                    is WatchVideoAction -> {
                        (fragment as RewardViewModel).adsHolder.showRewarded(act, action.type.name)
                    }
                    // The other reward actions (chest info, secret reveal) are not this
                    // collector's.
                    else -> Unit
                }
            }
        }
    }
}
