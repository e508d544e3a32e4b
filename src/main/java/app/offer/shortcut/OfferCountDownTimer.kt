/*
 * Counts down the offer time in a text view once per interval, and when it runs out it disables
 * the offer shortcut and closes the activity.
 */
package app.offer.shortcut

import android.content.pm.ShortcutManager
import android.os.Build
import android.os.CountDownTimer
import android.widget.TextView
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity

internal class OfferCountDownTimer(millisInFuture: Long, private val timerText: TextView, private val activity: ShortCutOfferActivity, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        if (Build.VERSION.SDK_INT >= 26) {
            // ShortcutManager exists only from API 26, so older devices skip straight to
            // finishing.
            activity.getSystemService(ShortcutManager::class.java).disableShortcuts(kotlin.collections.listOf<String>("shortcut-id"))
        }
        activity.finish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Splits the remaining time into minutes and seconds. For example, 125000 ms is 125 s,
        // which shows as 02:05.
        timerText.text = String.format("%02d:%02d", (millisUntilFinished / 1000) / 60, (millisUntilFinished / 1000) % 60)
    }
}
