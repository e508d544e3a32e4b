/*
 * Groups several unrelated callbacks behind one class, with requestCode choosing how the three
 * untyped constructor values are cast and used. The composable invoke draws an app row with a lock
 * toggle for 0 or a paywall for the loaded offering for 2. The two-argument invoke handles PIN
 * entry progress with optional vibration for 1 and forwards ad-creation results to adapter helpers
 * for 3 and 4. For any other code it drives a PIN binding's indicator and completion callbacks.
 * Every value is cast where it is used, so callers must pass the types the chosen code expects.
 */
package app.dispatch5

import android.os.Build
import android.os.Vibrator
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallania.applockpro.features.settings.databinding.SetLockPinBinding
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MolocoMediationAdapter
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import app.lock.PinProvider
import android.os.VibrationEffect
import app.main.dispatch.ActionDispatcher
import paywall.trackPaywallDisplayed
import paywallui.PaywallState
import paywall2.PaywallEventListener
import paywall2.PaywallViewModel
import tr.com.sytavex.common.compose.theme.CustomColors

class LockScreenContent(
    private val secondaryText: Any,
    private val onAction: Any?,
    private val actionParam: Any?,
    val requestCode: Int
) : (Any?, Any?) -> Any? {
    // Composable content for kinds 0 (app row) and 2 (paywall).
    @Composable
    operator fun invoke() {
        // Codes other than 0 and 2 draw nothing here.
        when (requestCode) {
            0 -> {
                val state = secondaryText as AppLockItemViewState
                val theme = onAction as CustomColors
                val onToggle = actionParam as (AppLockItemViewState, Boolean) -> Unit
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 gives the icon and name the leftover width, which keeps the 24 dp
                    // toggle at the row's end.
                    Row(
                        Modifier.weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (state.icon != null) {
                            Image(state.icon!!, null, Modifier.size(32.dp).clip(CircleShape))
                        } else {
                            // This empty placeholder has the same size as the icon, so the name
                            // lines up with rows that have an icon.
                            Box(Modifier.size(32.dp).clip(CircleShape))
                        }
                        Text(state.appName(), Modifier.padding(start = 16.dp), theme.onPrimaryContainer, 16.sp)
                    }
                    Box(Modifier.size(24.dp)) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .clickable { onToggle(state, !state.isLocked) },
                            contentAlignment = Alignment.Center
                        ) {
                            val tint = if (state.isLocked) theme.primary else theme.onSurfaceVariant
                            Icon(painterResource(state.lockIconRes), null, Modifier.size(24.dp), tint)
                        }
                    }
                }
            }
            2 -> {
                val state = secondaryText as State<PaywallState>
                val offering = state.value.offering
                // Nothing is drawn until an offering has loaded.
                if (offering != null) {
                    val offeringId = offering.identifier
                    val viewModel = onAction as PaywallViewModel
                    // Keyed by the offering id, so the display is tracked once when this enters
                    // composition and again only if the id changes.
                    LaunchedEffect(offeringId) { viewModel.trackPaywallDisplayed(offering) }
                    // The listener and options are remembered per offering id. Recompositions
                    // reuse them, and a new offering rebuilds both.
                    val listener = remember(offering.identifier) {
                        PaywallEventListener(viewModel, offering.identifier)
                    }
                    val options = remember(offering.identifier) {
                        // The builder's argument is the paywall's dismiss request, here an
                        // ActionDispatcher built from the view model, actionParam and code 3. The
                        // dismiss button is switched on below.
                        PaywallOptions.Builder(ActionDispatcher(viewModel, actionParam as () -> Unit, 3) as () -> Unit)
                            .setOffering(offering)
                            .setListener(listener)
                            .setShouldDisplayDismissButton(true)
                            .build()
                    }
                    Paywall(options)
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (requestCode) {
            1 -> {
                // Here secondaryText is the PIN provider, onAction the expected PIN and
                // actionParam the PIN view. p1 says whether entry is complete and p2 is the
                // current step.
                val pinProvider = secondaryText as PinProvider
                val completed = p1 as Boolean
                val step = p2 as Int
                // The indicator moves only while entry is incomplete.
                if (!completed) {
                    pinProvider.indicatorView?.setStep(step)
                }

                // When touch vibration is on, each call vibrates for 70 ms.
                if (pinProvider.settingsManager.isVibrationOnTouch) {
                    val vibrator = pinProvider.context.getSystemService("vibrator") as Vibrator
                    // VibrationEffect exists from API 26; older versions use the vibrate call that
                    // takes only a duration.
                    if (Build.VERSION.SDK_INT >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(70L)
                    }
                }

                val enteredPin = (actionParam as PinLockView).enteredPin
                val matches = (onAction as String) == enteredPin

                // The listener gets the match result only on completion, and a wrong PIN is then
                // cleared. For example, expected 1234 and entered 1243 give false, so the entry is
                // cleared.
                if (completed) {
                    pinProvider.listener.invoke(matches)
                    if (!matches) {
                        pinProvider.clear()
                    }
                }
            }
            3 -> {
                // Casts the five values to the interstitial types and returns the helper's result
                // unchanged. Code 4 does the same with the rewarded types.
                return MolocoMediationAdapter.a(secondaryText as MolocoMediationAdapter, onAction as MaxInterstitialAdapterListener, actionParam as MaxAdapterResponseParameters, p1 as InterstitialAd, p2 as MolocoAdError.AdCreateError)
            }
            4 -> {
                return MolocoMediationAdapter.f(secondaryText as MolocoMediationAdapter, onAction as MaxRewardedAdapterListener, actionParam as MaxAdapterResponseParameters, p1 as RewardedInterstitialAd, p2 as MolocoAdError.AdCreateError)
            }
            else -> {
                // Unlike code 1, this sets the indicator on every call, including completion. On
                // completion the entered PIN goes to onAction; otherwise actionParam runs.
                val holder = secondaryText as SetLockPinBinding
                (holder.indicatorView as IndicatorView).setStep(p2 as Int)
                if (p1 as Boolean) {
                    (onAction as (String) -> Unit)((holder.pinLockView as PinLockView).enteredPin)
                } else {
                    (actionParam as () -> Unit)()
                }
            }
        }
        // Code 1 and the default branch return Unit.
        return Unit
    }
}
