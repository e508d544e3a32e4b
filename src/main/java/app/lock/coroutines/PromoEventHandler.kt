/*
 * Turns two-argument callbacks into AppsViewModel.onEvent calls: branch 0 sends FeaturePromoOk or
 * FeaturePromoDismiss for a promo, and any other branch sends ToggleLock with false.
 */
package app.lock.coroutines

import app.applock.apps.AppsViewModel
import apps.FeaturePromoDismiss
import apps.FeaturePromoModel
import apps.FeaturePromoOk
import apps.ToggleLock
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState

public class PromoEventHandler(val callback: AppsViewModel, val branch: Int) : (Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?): Any? {
      return when (branch) {
         0 -> {
            val promo = p1 as FeaturePromoModel
            val accepted = p2 as Boolean
            if (accepted) callback.onEvent(FeaturePromoOk(promo)) else callback.onEvent(FeaturePromoDismiss(promo))
            Unit
         }
         else -> {
            val state = p1 as AppLockItemViewState
            // Only cast, never read, so any Boolean toggles the same way.
            p2 as Boolean
            callback.onEvent(ToggleLock(state, false))
            Unit
         }
      }
   }
}
