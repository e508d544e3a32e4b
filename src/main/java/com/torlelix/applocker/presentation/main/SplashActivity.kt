/*
 * Acts as the launch screen. It starts ad loading, restores the premium state from stored settings
 * and hides the system bars. After a short delay it routes to the lock screen when a lock password
 * is stored, or to the main screen otherwise. The routing runs on mainScope, which onDestroy
 * cancels.
 */
package com.torlelix.applocker.presentation.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.withResumed
import com.torlelix.applocker.ads.AdManager
import com.torlelix.applocker.databinding.ActivitySplashBinding
import com.torlelix.applocker.presentation.lock.OverlayActivity
import com.torlelix.applocker.presentation.premium.PremiumManager
import com.torlelix.applocker.presentation.settings.ui.AdPlacement
import com.torlelix.applocker.presentation.view.AppUsageHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.SettingsDataManager

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

	private lateinit var binding: ActivitySplashBinding
	@Inject
	lateinit var settingsDataManager: SettingsDataManager
	/**
	 * With SupervisorJob, one failed child does not cancel the scope. The Main dispatcher lets the
	 * coroutine start activities directly.
	 */
	private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivitySplashBinding.inflate(layoutInflater)
		setContentView(binding.root)

		AdManager.getInstance().loadAds(this, AdPlacement.ALL)

		// The stored premium status is written into premiumState before checkPremium runs, so
		// isPremium is computed after that state is set.
		PremiumManager.premiumState().value = settingsDataManager.getPremiumStatus()
		PremiumManager.isPremium = PremiumManager.checkPremium()
		val decorView = window.decorView
		val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		decorView.setSystemUiVisibility(uiOptions)
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		window.attributes.apply {
			// Cutout mode exists only from API 28 (P), so older devices keep their default cutout
			// handling.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
			}
		}

		mainScope.launch {
			delay(350)
			// Leaving within the 350 ms holds the navigation here until the splash is resumed.
			withResumed {}
			// Any non-empty stored password sends the user through OverlayActivity first, and this
			// app's own package is recorded as the locked app.
			if(settingsDataManager.getLockPassword().isNotEmpty()){
				val intent = Intent(this@SplashActivity, OverlayActivity::class.java)
				startActivity(intent)
				AppUsageHelper.updateLockedApp(lockedAppPkg = "com.torlelix.applocker")
			}
			else{
				val intent = Intent(this@SplashActivity, MainActivity::class.java)
				startActivity(intent)
			}
			// Finishing after startActivity takes the splash off the back stack, so Back cannot
			// return to it.
			finish()
		}
	}

	/**
	 * A navigation still pending when the splash is destroyed is dropped.
	 */
	override fun onDestroy() {
		mainScope.cancel()
		super.onDestroy()
	}


}
