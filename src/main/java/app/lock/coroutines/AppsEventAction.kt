package app.lock.coroutines

import app.applock.apps.AppsViewModel
import app.applock.apps.ui.BalloonTipShown
import app.applock.apps.ui.ResetRequested

/**
 * The apps screen's two no-argument actions. Branch 0 dismisses the unlock warning; any other
 * branch value reports the lock hint as shown.
 */
public class AppsEventAction(val callback: AppsViewModel, val branch: Int) : () -> Any? {
   override fun invoke(): Any? {
      when (branch) {
         0 -> callback.onEvent(ResetRequested)
         else -> callback.onEvent(BalloonTipShown)
      }
      return Unit
   }
}
