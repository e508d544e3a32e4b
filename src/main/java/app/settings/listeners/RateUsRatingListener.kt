/*
 * Reacts to a rating change, and the type code decides the owner: 0 means a RateUsDialog and any
 * other code hands the call to CleanerResultActivity. For the dialog, a rating above 3 opens the
 * store page and closes at once. A lower one swaps the rating views for an animated thank-you and
 * closes after one second. Both then log the rating for the dialog's source.
 */
package app.settings.listeners

import android.content.Intent
import android.net.Uri
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.widget.RatingBar
import appsettings.RateUsSource
import extensions.hide
import extensions.show
import com.jallania.applockpro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.grooz.cleaner.features.result.presentation.activity.CleanerResultActivity

class RateUsRatingListener(
    private val owner: Any,
    private val type: Int,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean,
    ) {
        when (type) {
            0 -> (owner as RateUsDialog).let {
                it.isDismissed = true
                // The rating is truncated for this event, so 3.5 is recorded as 3, though 3.5
                // still counts as above 3 below.
                it.analyticsFacade.trackEvent(AnalyticsEvent.RateUsRatingSelected(rating.toInt()))
                if (rating > 3f) {
                    // Launch errors are swallowed so the dialog still closes; the new-task flag
                    // lets the launch work from a context that is not an Activity.
                    try {
                        val url =
                            "https://play.google.com/store/apps/details?id=com.example.applocker"
                        if (URLUtil.isValidUrl(url)) {
                            val intent1 = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            it.context.startActivity(intent1)
                        }
                    } catch (e: Exception) {
                    }

                    it.dismiss()
                } else {
                    it.binding.headerImage.hide()
                    it.binding.descriptionText.hide()
                    it.binding.titleText.hide()
                    it.binding.ratingBar.hide()
                    it.binding.subtitleText.hide()

                    // One animation object is shared by both views, so they animate together.
                    val animation = AnimationUtils.loadAnimation(it.context, R.anim.unlock_update_anim)
                    it.binding.ratingImage.setAnimation(animation)
                    it.binding.thanksText.setAnimation(animation)

                    it.binding.ratingImage.show()
                    it.binding.thanksText.show()

                    // The dismissal runs in the dialog's own scope after a delay, so the thank-you
                    // stays visible for one second.
                    it.scope.launch {
                        delay(1000)
                        it.dismiss()
                    }
                }
                // Logging runs after the dismiss call in either branch. Only the after-overlay
                // source marks the user as having rated and records which showing they rated on,
                // and other sources log nothing.
                when (it.source) {
                    RateUsSource.AFTER_OVERLAY -> {
                        Analytics.instance().ratedUs(
                            it.context,
                            "after_overlay",
                            rating.toString(),
                            "rated_on_${it.settingsDataManager.showRateUsCount}",
                        )
                        Analytics.instance().modalExit(
                            it.context,
                            "after_overlay",
                            "rate_us",
                            "save",
                        )
                        it.settingsDataManager.isRateUs = true
                    }
                    RateUsSource.SETTINGS -> {
                        Analytics.instance().ratedUs(
                            it.context,
                            "settings",
                            rating.toString(),
                            "",
                        )
                        Analytics.instance().modalExit(
                            it.context,
                            "settings",
                            "rate_us",
                            "save",
                        )
                    }
                    else -> {}
                }
            }
            else -> CleanerResultActivity.onRatingChanged(owner as CleanerResultActivity, ratingBar, rating, fromUser)
        }
    }
}
