/*
 * Shows a full-screen cache-clearing screen that acts on the stored clear-history setting, then
 * plays a timed animation and closes itself. In onCreate it deletes all history or keeps it
 * depending on that setting, and logs a matching analytics event. It then loads a medium rectangle
 * ad and starts a coroutine that switches the view switcher from the clearing view to the cleared
 * view before finishing. Both the timer and the back button leave through returnToAppLockMainAct,
 * and onDestroy cancels the timer's job.
 */
package tr.com.sytavex.grooz.browser.core.presentation.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.core.utils.Helper
import tr.com.sytavex.grooz.browser.core.utils.Helper.switch
import tr.com.sytavex.grooz.browser.databinding.ActivityClearCacheBinding
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel

@AndroidEntryPoint
class ClearCacheActivity : Hilt_ClearCacheActivity() {

    private lateinit var binding: ActivityClearCacheBinding

    @Inject
    lateinit var browserSharedManager: BrowserSharedManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    private lateinit var browserViewModel: BrowserViewModel
    private lateinit var historyViewModel: HistoryViewModel

    private lateinit var job: Job

    private val CLEANER_CACHE_MREC_TAG = "Cleaner Cache"

    /**
     * Runs in lifecycleScope, so the ad work is cancelled with the activity; addMRECT runs only
     * after loadMRECT returns.
     */
    private fun addMrect() {
        lifecycleScope.launch {
            adsHolder.loadMRECT(CLEANER_CACHE_MREC_TAG)
            adsHolder.addMRECT(
                binding.constraintBanner,
                AdDisplayedModule.BROWSER,
                "CleanerCacheActivity",
            )
        }
    }

    private fun hideSystemUI() {
        // Lets content draw behind the system bars, which are then hidden and can be brought back
        // briefly with a swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val window = window
        val activityHelper = WindowInsetsControllerCompat(window, window.decorView.findViewById(android.R.id.content))
        // 7 = status, navigation and caption bars
        activityHelper.hide(7)
        activityHelper.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    fun returnToAppLockMainAct() {
        // Every exit goes through here, both the timer and the back button, so the helper flag is
        // always set before finish.
        PreventDismissHelper.mainPreventDismissSetTrue()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClearCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemUI()

        browserViewModel = ViewModelProvider(this)[BrowserViewModel::class]
        historyViewModel = ViewModelProvider(this)[HistoryViewModel::class]

        // The stored setting decides whether history is wiped, and each branch logs its own
        // analytics event.
        if (browserSharedManager.isClearHistory()) {
            historyViewModel.deleteAllHistory()
            // Analytics tracking for clear history
            Analytics.instance().browserHistoryDeletedScreen(this)
        } else {
            Analytics.instance().browserCloseHistorySaved(this)
        }
        addMrect()
        // Uses its own scope rather than lifecycleScope, so onDestroy must cancel this job
        // explicitly. The screen lasts about 3000 ms in total: 1500 ms on the clearing view and
        // 1500 ms on the cleared view.
        job = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Default) {
                if (!job.isActive) {
                    return@withContext
                }

                // View changes and finish are switched back to Main because the surrounding block
                // runs on Default.
                withContext(Dispatchers.Main) {
                    binding.viewSwitcher.switch(binding.constraintClearing)
                }
                delay(1500L)

                withContext(Dispatchers.Main) {
                    binding.viewSwitcher.switch(binding.constraintCleared)
                }
                delay(1500L)

                withContext(Dispatchers.Main) {
                    returnToAppLockMainAct()
                }
            }
        }
        // Enabled from the start, so back replaces the default behaviour and leaves early through
        // the same exit as the timer.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    returnToAppLockMainAct()
                }
            },
        )

        // Skipped when the activity is recreated from saved state, so a rotation does not count a
        // second visit.
        if (savedInstanceState == null) {
            analyticsFacade.visitScreen("Browser Clear Cache Screen")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending delays so finish is not triggered on a destroyed activity.
        job.cancel()
    }
}
