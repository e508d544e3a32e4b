/*
 * Hosts the navigation graph and bottom bar and drives first-run setup. A permission dialog leads
 * to the special configuration dialog. Dismissing that dialog opens the smart dialog, and after it
 * the recovery question dialog, which shows only while no answer hash is stored and launchCount is
 * at least 2. Dialog results return through the Callback methods. Companion flags link the
 * lifecycle hooks: onStop marks the app as backgrounded, and the next onStart adds the lock
 * overlay unless setPreventDismiss(true) was called.
 */
package com.torlelix.applocker.presentation.main

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.torlelix.applocker.R
import com.torlelix.applocker.ads.AdManager
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.BatteryOptimizationRequester
import com.torlelix.applocker.common.PasswordHasher
import com.torlelix.applocker.common.SystemNeedsUtil
import com.torlelix.applocker.data.local.OverlayViewDataClassGenerate
import com.torlelix.applocker.databinding.ActivityMainBinding
import com.torlelix.applocker.presentation.apps.PermissionDialogFragment
import com.torlelix.applocker.presentation.premium.BillingHelper
import com.torlelix.applocker.presentation.premium.PremiumManager
import com.torlelix.applocker.presentation.settings.ui.SecretQuestion
import com.torlelix.applocker.presentation.settings.ui.SetupDialog
import com.torlelix.applocker.presentation.settings.ui.SetupType
import com.torlelix.applocker.presentation.settings.ui.SpecialConfigDialog
import com.torlelix.applocker.presentation.view.AppLockManager
import com.torlelix.applocker.service.AppLockService
import com.torlelix.applocker.service.OverlayWindowManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.SettingsDataManager
import prefs.ThemeDataManager
import util.DialogUtils
import util.hide
import util.show
import util.showToast

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), Callback {
    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var systemNeedsUtil: SystemNeedsUtil
    private lateinit var navController: NavController
    /**
     * Inflated apart from the host so setNavigationGraph can change the start destination before
     * the graph is set on the controller.
     */
    private lateinit var navGraph: NavGraph

    @Inject
    lateinit var sharedSettings: SettingsDataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so a permission dialog that the system re-creates after a
        // rotation or process restore is built with its callback again.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == PermissionDialogFragment::class.java.name) PermissionDialogFragment(::openSpecialConfig)
                else super.instantiate(classLoader, className)
        }
        super<Hilt_MainActivity>.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navGraph = navController.navInflater.inflate(R.navigation.nav_graph)
        binding.navView.setupWithNavController(navController)
        setNavigationGraph()
        // Counts activity creations. Once a recovery answer exists, the count is forced to 2, the
        // value the recovery checks compare against with >= 2.
        sharedSettings.launchCount += 1
        if (sharedSettings.secretAnswerHash.isNotEmpty()) sharedSettings.launchCount = 2
        // The bottom bar shows only on the three top-level screens. Reaching appsFragment while
        // openApp is set runs the setup check. setupStepDialog clears the flag and onStart sets it
        // again, so the check runs at most once per return to the foreground.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            when (destination.id) {
                R.id.appsFragment -> {
                    binding.navView.show()
                    if (openApp) setupStepDialog()
                }
                R.id.settingsMainFragment -> {
                    binding.navView.show()
                }
                R.id.designFragment -> {
                    binding.navView.show()
                }
                else -> binding.navView.hide()
            }
        }

    }

    // Shows the recovery question setup once the activity is resumed
    private fun afterRecovery() {
        // launchWhenResumed holds the block until the activity is resumed, so the dialog
        // transaction is not committed after state has been saved.
        lifecycleScope.launchWhenResumed {
            SetupDialog().show(supportFragmentManager, SetupType.RECOVERY.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onStop has just set this flag. Clearing it keeps a later new instance from treating this
        // teardown as a return from background.
        isBackground = false
    }

    /**
     * Too-short answers get a toast and leave the dialog open, since dismiss is reached only on
     * success: "ab" is refused and "abc" accepted. Only the answer's hash is stored, with the
     * question's enum name.
     */
    override fun onRecoveryDismissed(
        input: String,
        df: DialogFragment,
        question: SecretQuestion,
    ) {
        if (input.isEmpty()) {
            val message = resources.getString(R.string.secret_answer_empty)
            showToast(this, message)
            return
        }
        if (input.length < 3) {
            val message = resources.getString(R.string.secret_answer_three_characters)
            showToast(this, message)
            return
        }
        sharedSettings.secretAnswerHash = PasswordHasher().hash(input)
        sharedSettings.secretQuestion = question.name
        sharedSettings.launchCount = 2
        AppLockService.setSetupCompleted(true)
        val app = this.applicationContext
        AnalyticsTracker.getTracker(app).trackEvent("setup")
        df.dismiss()
    }

    override fun onResume() {
        super.onResume()
        checkPremium()
        // Loads an ad only for non-premium users and only when none is loaded yet.
        if (!PremiumManager.isPremium() && !AdManager.getInstance().isLoaded) {
            AdManager.getInstance().load(this, false)
        }
    }

    private fun setNavigationGraph() {
        // When requirements are unmet, the splash screen becomes the start destination and
        // receives the fragmentName extra as its arguments. Otherwise the host's graph stays.
        if (!systemNeedsUtil.isReady) {
            val graphExtras = Bundle()
            graphExtras.putString("fragmentName", "splash")
            navGraph.setStartDestination(R.id.splashFragment)
            navController.setGraph(navGraph, graphExtras)
        }
    }

    private fun openSmartDialog() {
        SetupDialog().show(supportFragmentManager, SetupType.SMART.toString())
    }

    override fun onSpecialConfigDismiss(url: String) {
        DialogUtils.openUrl(this, url)
        if (sharedSettings.secretAnswerHash.isEmpty() && sharedSettings.launchCount >= 2) {
            afterRecovery()
        }
    }

    override fun onSmartDismissed() {
        if (sharedSettings.secretAnswerHash.isEmpty() && sharedSettings.launchCount >= 2) {
            afterRecovery()
        }
    }

    /**
     * Each call builds and connects a new BillingHelper and forwards every price it emits to
     * PremiumManager's shared LiveData.
     */
    private fun checkPremium() {
        val billingHelper = BillingHelper(this)
        billingHelper.connect()
        billingHelper.priceData.observe(this) { price ->
            PremiumManager.getLiveData().postValue(price)
        }
    }

    private fun openSpecialConfig() {
        val dialogFragment = SpecialConfigDialog()
        dialogFragment.setDismissCallback { openSmartDialog() }
        dialogFragment.show(supportFragmentManager, "Setup")
    }

    private fun setupStepDialog() {
        // Cleared first so that returning to the apps screen in the same foreground session does
        // not reopen the dialogs.
        openApp = false
        // The permission dialog shows if battery optimization is still applied or overlay
        // permission is missing.
        if (!BatteryOptimizationRequester.isBatteryOptimizationIgnored(
                this.applicationContext
            ) || !BatteryOptimizationRequester.canDrawOverlays(this.applicationContext)
        ) {
            PermissionDialogFragment(::openSpecialConfig).show(supportFragmentManager, "Permission")
        } else {
            // Permissions are granted: ask for a recovery question if none is set yet
            if (sharedSettings.secretAnswerHash.isNotEmpty())
                return
            else if (sharedSettings.launchCount >= 2) {
                afterRecovery()
            }
        }
    }


    /**
     * These flags are shared by all instances and outlive activity recreation for as long as the
     * process lives.
     */
    companion object {
        private var isBackground= false
        private var preventDismiss = false
        private var openApp= true
        fun setPreventDismiss(prevent: Boolean) {
            preventDismiss = prevent

        }
    }

    override fun onStart() {
        super.onStart()
        openApp= true
        // This is true only after onStop with no onDestroy, so the overlay is added on a return
        // from background. The flag is cleared afterwards, so this happens once per return.
        if (isBackground && !preventDismiss) {
            OverlayWindowManager.addOverlay(
                OverlayViewDataClassGenerate.generateOverlayView(
                    SettingsDataManager(
                        this
                    ),
                    ThemeDataManager(
                        this
                    )
                )
            )
            val lockManager =AppLockManager
            lockManager.setLocked(true)
            isBackground = false
        }
    }

    override fun onStop() {
        super.onStop()
        isBackground = true
    }


}
