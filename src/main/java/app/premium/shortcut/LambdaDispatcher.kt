/*
 * Routes one callback argument to one of many screen-specific handlers, chosen by the integer type
 * fixed at construction. Each branch casts activeSubscriptionId to its own receiver and p1 to the
 * value that receiver expects, then calls the receiver or builds a result from it. Most branches
 * return Unit. Type 11 returns the Boolean of an equality check, type 18 returns an inflated root
 * view, and types 2 to 10 return whatever the called method returns. Any type outside 0 to 20
 * falls through to the reward branch.
 */
package app.premium.shortcut

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import java.util.Date
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallania.applockpro.features.settings.databinding.SetLockPatternBinding
import com.jallania.applockpro.features.settings.databinding.SetLockPinBinding
import androidx.lifecycle.lifecycleScope
import app.adapter3.MultiTypeAdapter
import androidx.activity.OnBackPressedCallback
import bindings.AlertInIncorrectBinding
import app.blocker.ZalveTroManager
import app.conversation.ChatComponent
import app.conversation.handleConversationAction
import datepicker.DatePickerViewModel
import app.permission.PermissionBridgeViewModel
import app.loading.LoadEvent
import app.loading.listener.OnLoadListener
import app.mapping.AppLockViewModel
import app.mapping.OnboardingRevampViewModel
import dialogs.AllowNotificationDialogBinding
import app.offer.shortcut.ShortcutOfferCallback
import app.onboarding.ExitReason
import app.onboarding.OnSelectReason
import app.onboarding.SelectAllApps
import app.overlay.OverlayAction
import app.reward2.RewardJoinEvent
import app.settings.SettingsViewModel
import app.ui.utils.AppUtils
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import conversation.ConversationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reward.RewardJoinViewModel
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.grooz.browser.core.presentation.view_state.TabViewState
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity
import tr.com.sytavex.grooz.browser.features.settings.data.SearchEngineEnum
import tr.com.sytavex.grooz.browser.features.settings.presentation.fragment.SettingsFragment
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.SelectablePopupDialogFragment
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter.BlurryAdapter
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.CompressDialog
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel
import tr.com.sytavex.grooz.cleaner.core.utils.backFromCompressActToCleanerActivity

/**
 * One-argument callback whose behaviour is chosen by [type]; [activeSubscriptionId] is the
 * object the selected branch works on.
 */
class LambdaDispatcher(
    val activeSubscriptionId: Any?,
    val type: Int,
) : Function1<Any?, Any?> {
    /**
     * Nothing is checked when the object is built, so a mismatched pairing of type, receiver and
     * argument only fails with a ClassCastException when invoke runs.
     */
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            // Type 0 hands the purchase error straight to the offer callback.
            val error = p1 as PurchasesError
            (activeSubscriptionId as ShortcutOfferCallback).invoke(error)
            Unit
        }
        1 -> {
            // Type 1 reduces customer info to a Boolean, which is true when at least one
            // entitlement is active. For example, an empty active map passes false.
            val info = p1 as CustomerInfo
            (activeSubscriptionId as ShortcutOfferCallback).invoke(info.entitlements.active.isNotEmpty())
            Unit
        }
        // The handler's return value becomes the result of invoke.
        2 -> (activeSubscriptionId as BrowserMainActivity).handleViewState(p1 as TabViewState)
        3 -> (activeSubscriptionId as SettingsFragment).onSearchEngineSelected(p1 as SearchEngineEnum)
        4 -> {
            val photoList = p1 as List<*>
            // The full-screen preview's callback: rebinds the changed rows, then reports the selection.
            val adapter = activeSubscriptionId as BaseFileAdapter
            // Every element must be an Int row position, because a non-Int element throws before
            // the selection is reported.
            photoList.forEach { adapter.notifyItemChanged(it as Int) }
            // If listChangedCallback is null, reporting is skipped. Otherwise only items with
            // isSelected set are passed on, in list order.
            adapter.listChangedCallback?.invoke(adapter.currentList.filter { it.isSelected })
        }
        5 -> {
            val event = p1 as AdsHolder.AdsListenerEnum
            (activeSubscriptionId as CleanerCleanDialog).handleInterstitialEvent(event)
        }
        6 -> {
            val selectedPath = p1 as String
            (activeSubscriptionId as SelectablePopupDialogFragment).onDoneSelection(selectedPath)
        }
        7 -> {
            val paths = p1 as List<*>
            // The full-screen preview's callback: rebinds the changed rows, then reports the selection.
            val adapter = activeSubscriptionId as BlurryAdapter
            // As in type 4, each element must be an Int position within the adapter.
            paths.forEach { adapter.notifyItemChanged(it as Int) }
            adapter.listChangedCallback?.invoke(adapter.currentList.filter { item -> item.isSelected })
        }
        8 -> {
            val e = p1 as OnBackPressedCallback
            // The back-press callback: always returns to the cleaner activity.
            (activeSubscriptionId as CompressGenericActivity).backFromCompressActToCleanerActivity()
        }
        9 -> {
            val event = p1 as AdsHolder.AdsListenerEnum
            (activeSubscriptionId as CompressDialog).onInterstitialAdsEvent(event)
        }
        10 -> {
            val error = p1 as String
            (activeSubscriptionId as CompressViewModel).onVideoCompressError(error)
        }
        11 -> {
            val currentSubscriptionId = p1 as SettingsViewModel
            // Type 11 returns the result of equals between the argument and the receiver, not
            // Unit, so callers of this type get true or false.
            currentSubscriptionId == activeSubscriptionId as SettingsViewModel
        }
        12 -> {
            val index = p1 as Int
            val viewModel = activeSubscriptionId as DatePickerViewModel
            val uiState = viewModel.datePickerState
            // The dates come from the state's current value, so an index is checked against the
            // list as it stands at call time.
            val dates = uiState.value.dates
            // Only valid indexes that differ from the current selection are applied.
            if (index >= 0 && index < dates.size && uiState.value.selectedDateIndex != index) {
                // onDateSelected stores the selected index of that date, then loads its usage.
                viewModel.onDateSelected(Date(dates[index].timeStamp))
            }
            // Unit is returned whether or not a date was applied.
            Unit
        }
        13 -> {
            val action = p1 as ConversationAction
            val binding = activeSubscriptionId as ChatComponent

            // The scope comes from scopeProvider and must be a CoroutineScope. The action runs in
            // a launched coroutine, so invoke returns before handleConversationAction finishes.
            val analyticsLogger = binding.scopeProvider.get() as CoroutineScope
            analyticsLogger.launch {
                handleConversationAction(binding, action)
            }
            Unit
        }
        14 -> {
            val status = p1 as LoadEvent
            // The nullable cast lets a missing listener pass, so the event is dropped. A non-null
            // listener of another type still throws.
            val listener = (activeSubscriptionId as MultiTypeAdapter).loadListener as OnLoadListener?
            if (listener != null) {
                listener.invoke(status)
            }
            Unit
        }
        15 -> {
            val count = p1 as Int
            val binding = activeSubscriptionId as AlertInIncorrectBinding

            // The albums screen's bottom bar: cardView holds delete (llMedia) and rename (llFiles).
            // At zero or fewer items, the bottom bar is hidden. At exactly one item, delete and
            // rename are both shown. At two or more, delete is shown and rename is hidden; for
            // example, 3 items hides rename.
            when {
                count <= 0 -> {
                    binding.cardView.gone()
                }
                count == 1 -> {
                    binding.cardView.visible()
                    binding.llMedia.visible()
                    binding.llFiles.visible()
                }
                else -> {
                    binding.cardView.visible()
                    binding.llMedia.visible()
                    binding.llFiles.gone()
                }
            }
            Unit
        }
        16 -> {
            val action = p1 as OverlayAction

            val binding = activeSubscriptionId as ZalveTroManager
            // The window manager is read through .value here and is used only to remove the
            // overlay.
            val viewId = binding.windowManager

            when (action) {
                OverlayAction.GO_BACK -> {
                    val overlayView = binding.overlayView
                    // removeView is called only for a view that exists and is still attached, so a
                    // second action after removal does nothing to the window.
                    if (overlayView != null && overlayView.isAttachedToWindow) {
                        viewId.value.removeView(binding.overlayView)
                    }
                    // Only GO_BACK also sends the user to the home screen and runs
                    // onOverlayClosed. GO_HOME just removes the view.
                    AppUtils.startHome(binding.context)
                    val closeOverlay = binding.lifecycleService
                    // onOverlayClosed runs on the IO dispatcher inside the lifecycle service's
                    // scope, so it is tied to that service's lifecycle rather than to the overlay
                    // view.
                    closeOverlay.lifecycleScope.launch(Dispatchers.IO) {
                        binding.onOverlayClosed()
                    }
                }
                OverlayAction.GO_HOME -> {
                    val overlayView = binding.overlayView
                    if (overlayView != null && overlayView.isAttachedToWindow) {
                        viewId.value.removeView(binding.overlayView)
                    }
                }
            }
            Unit
        }
        17 -> {
            val isOn = p1 as Boolean
            // The toggle state is wrapped in a SelectAllApps intent for the view model.
            val event = SelectAllApps(isOn)
            (activeSubscriptionId as AppLockViewModel).handleIntent(event)
            Unit
        }
        18 -> {
            val context = p1 as Context
            val inflater = LayoutInflater.from(context)
            // This branch reverses the usual roles: the receiver is the password type and the
            // argument is only the Context used for inflation.
            val passwordType = activeSubscriptionId as PasswordType

            // Builds a preview of the lock screen for the chosen password type.
            when (passwordType) {
                PasswordType.TYPE_PATTERN -> {
                    // The pattern view is configured with null inputs, a false flag and empty
                    // handlers, so the preview only displays and reacts to nothing.
                    val binding = SetLockPatternBinding.inflate(inflater)

                    (binding.patternView as PatternView).configure(
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        { patternCode ->
                        },
                        {
                        },
                        {
                        },
                    )
                    // The inflated root is the value this branch returns.
                    binding.root as ConstraintLayout
                }
                PasswordType.TYPE_KNOCK -> {
                    val binding = AllowNotificationDialogBinding.inflate(inflater)

                    val knockIndicator = binding.knockCodeIndicatorView as KnockIndicator
                    knockIndicator.clearIndicators()
                    // The knock indicator is cleared and put into setup mode before the knock view
                    // is initialised.
                    knockIndicator.setSetupMode(true)

                    (binding.knockCodeView as KnockCodeView).initView(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        {
                        },
                        {
                        },
                        true,
                    )
                    // The root is returned uncast here, unlike the pattern and PIN branches.
                    binding.root
                }
                else -> {
                    // TYPE_PIN_4_DIGIT gives 4 digits. Every other type that is neither pattern
                    // nor knock gives 6.
                    val digitCount = if (passwordType == PasswordType.TYPE_PIN_4_DIGIT) 4 else 6
                    val binding = SetLockPinBinding.inflate(inflater)
                    val pinLockView = binding.pinLockView as PinLockView
                    pinLockView.configure(digitCount, { complete, enteredCount ->
                    }, emptyList())
                    // The entered PIN is cleared so the preview starts empty, and the indicator is
                    // then sized to the same digit count.
                    pinLockView.clearEnteredPin()
                    (binding.indicatorView as IndicatorView).update(digitCount, null, null)
                    binding.root as ConstraintLayout
                }
            }
        }
        19 -> {
            val intent = p1 as Intent
            (activeSubscriptionId as PermissionBridgeViewModel).openUsageAccess(intent)
            Unit
        }
        20 -> {
            val reason = p1 as ExitReason
            // The exit reason is wrapped in an OnSelectReason action before being sent to the view
            // model.
            val event = OnSelectReason(reason)
            (activeSubscriptionId as OnboardingRevampViewModel).onAction(event)
            Unit
        }
        else -> {
            // Any type without its own branch must carry a RewardJoinEvent and a
            // RewardJoinViewModel, or the casts throw.
            val events = p1 as RewardJoinEvent
            (activeSubscriptionId as RewardJoinViewModel).onEvent(events)
            Unit
        }
    }
}
