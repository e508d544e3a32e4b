/*
 * Hosts the app's navigation graph under a bottom sheet with a dimmed background, and routes each
 * incoming intent either to a deep-link action or to the ordinary setup path. onCreate binds the
 * layout by hand and then passes the intent to handleDeepLink. An intent with no deep link sets up
 * the view model, the bottom sheet, the battery prompt and the startup coroutine jobs. The shared
 * flag isInBackground is raised in onPause and onStop and read in onStart, which requests the lock
 * overlay unless PreventDismissHelper marks the trip away as one this activity started. The
 * remaining overrides answer permission, security-question and paywall callbacks, and store their
 * outcome in SettingsDataManager, whose openFirstAppCount and secret answer choose between the
 * recovery and Garretia dialogs.
 */
package com.jallania.applockpro.features.main.presentation.activity

import androidx.viewbinding.ViewBindings

import app.applock.apps.AppsViewModel
import deeplink.DeepLink
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity as QuestionType
import offers.OfferType
import app.garreTia.GarreTiaInitializer
import app.garreTia.ObservableFlags
import app.garreTia.SettingsHolder
import permissions.hasOverlayAndBatteryPermission
import permissions.isIgnoringBatteryOptimizations
import databinding.AllowNotificationDialogBinding
import app.paywall.AppOpenPaywallTracker
import app.secure.ThemeDataManager
import app.config.AppConfig
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository
import com.jallania.applockpro.features.main.presentation.dialog.BatteryPromptDialog
import com.jallania.applockpro.features.main.presentation.fragment.GarretiaAcceptDialogFragment
import com.jallania.applockpro.features.premium.presentation.fragment.NavActivity
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity
import com.jallania.applockpro.features.settings.presentation.fragment.SetupDialog
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import permission.ListenerJob
import permission.OnboardingJob
import permission.PermissionListener
import permission.SetupCheckJob
import permission.StartupJob
import utils.showToast
import app.paywall2.OnboardingPaywallManager
import app.paywall2.PaywallPlacement
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.common.GDPR
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.common.bottom_sheet.view.BottomSheetView
import tr.com.sytavex.common.extension.animateAlpha
import tr.com.sytavex.common.extension.clearColorStatus
import tr.com.sytavex.common.extension.setColorStatus
import tr.com.sytavex.common.premium.RevenueCatManager
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.common.utils.ThemeUtil
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

class MainActivity :
  Hilt_MainActivity(),
  PermissionListener,
  NavActivity {
  @Inject
  lateinit var garretiaManager: GarreTiaInitializer

  @Inject
  lateinit var appOpenPaywallDisplayController: AppOpenPaywallTracker

  @Inject
  lateinit var onboardingPaywallManager: OnboardingPaywallManager
  /**
   * Registered in onCreate, before the activity is started, as registerForActivityResult requires;
   * its result callback does nothing.
   */
  private var activityResultLauncher: ActivityResultLauncher<*>? = null

  val screenName: String = "App Lock Screen"
  val bottomBannerScreenName: String = "App Lock Screen Bottom Banner"

  /**
   * onDestroy posts null to it, so an observer attached later finds no pending value.
   */
  val navFromPictureEvent: MutableLiveData<Any?> =
    MutableLiveData<Any?>()

  /** The bottom-sheet item picked last; reset to null once it has been handled. */
  val resultLiveData: MutableLiveData<BottomSheetModel?> = MutableLiveData<BottomSheetModel?>()

  @Inject
  lateinit var garretiaState: SettingsHolder
  /**
   * Assigned only on the no-deep-link path of handleDeepLink, so it stays null when the activity
   * is opened through a deep link.
   */
  private var mainViewModel: AppsViewModel? = null

  @Inject
  lateinit var settingsDataManager: SettingsDataManager

  @Inject
  lateinit var themeDataManager: ThemeDataManager

  @Inject
  lateinit var adsHolder: AdsHolder

  @Inject
  lateinit var intruderRepository: IntruderRepository

  @Inject
  lateinit var analyticsFacade: AnalyticsFacade

  @Inject
  lateinit var revenueCatManager: RevenueCatManager

  /**
   * Assigned only when all three views are found in onCreate. The background helpers check
   * isInitialized and do nothing before that.
   */
  private lateinit var binding: AllowNotificationDialogBinding

  /**
   * Null until the no-deep-link setup path runs, so dismissBottomSheet and showBottomSheet only
   * reach the sheet after that.
   */
  @JvmField
  var bottomSheetView: BottomSheetView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Cleared on every creation of this activity, whatever intent started it.
    settingsDataManager.isOnboardingInProgress = false

    // Inflated with no parent and no attachment; the root of this layout becomes the content view
    // below.
    val view = layoutInflater.inflate(2131558441, null, false)
    // Binds the layout by hand; the first missing view is reported by its id
    var missingId = 2131362135
    val bottomSheet = ViewBindings.findChildViewById<View>(view, 2131362135) as BottomSheetView?
    if (bottomSheet != null) {
      missingId = 2131362615
      val background = ViewBindings.findChildViewById<View>(view, 2131362615) as FrameLayout?
      if (background != null) {
        missingId = R.id.nav_host_fragment
        // The nav host container is only checked for presence and is not stored; later code looks
        // up the NavHostFragment through supportFragmentManager.
        if ((ViewBindings.findChildViewById<View>(view, R.id.nav_host_fragment) as FragmentContainerView?) != null) {
          val root = view as CoordinatorLayout
          binding = AllowNotificationDialogBinding(root, bottomSheet, background, 15)
          // binding must be assigned before handleDeepLink, because its setup path reads
          // binding.bottomSheet and binding.background.
          setContentView(root)

          // The purchase SDK is initialised before the intent is handled, because a deep link can
          // open a paywall dialog straight away.
          revenueCatManager.initRevenueCatSDK(AppConfig.purchaseKey)
          handleDeepLink(intent)

          // Tapping the dimmed area behind the sheet closes the sheet.
          binding.background.setOnClickListener {
            dismissBottomSheet()
          }

          analyticsFacade.trackEvent(AnalyticsEvent.AppLaunched)

          // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
          lifecycleScope.launch(block = StartupJob(this))

          activityResultLauncher =
            registerForActivityResult(
              ActivityResultContracts.StartActivityForResult(),
            ) { }
          // Skips the throw below, which is reached only if one of the three views is absent.
          return
        }
      }
    }
    // getResourceName turns the id into its package:type/name form for the exception message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroy() {
    super.onDestroy()
    // isInBackground lives in the companion object and is shared by every instance, so it is reset
    // here and a recreated activity does not start as if returning from the background.
    isInBackground = false

    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides any open keyboard using the window token of the decor view.
    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)

    bottomSheetView?.clear()
    navFromPictureEvent.postValue(null)

    // Drops the tracker's offer state and selection callback when this activity ends.
    appOpenPaywallDisplayController.offerState = null
    appOpenPaywallDisplayController.onOfferSelected = null
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Routes the new intent through the same handling as the launch intent.
    handleDeepLink(intent)
  }

  override fun onPause() {
    super.onPause()
    // Any pause marks the activity as away. If it resumes without passing through onStart, the
    // flag stays true until the next onStart.
    isInBackground = true
  }

  override fun onPostResume() {
    super.onPostResume()
    // Runs only after the resume has completed.
    ThemeUtil.restoreAfterRecreate(this)
  }

  override fun onStart() {
    super.onStart()
    if (isInBackground) {
      val helper = PreventDismissHelper
      // This call is made first and on every return from the background, before mainPreventDismiss
      // is checked.
      val consumeSecretAnswerBypass = helper.consumeSecretAnswerBypass()
      // For example, on the return from the premium screen opened by showSetupPaywall,
      // mainPreventDismiss is true, so no overlay is requested.
      if (!helper.mainPreventDismiss && !consumeSecretAnswerBypass) {
        ShowOverlayListener.setShowOverlayValue(true)
      }
      isInBackground = false
    }
    // Reset on every start, so one prevent-dismiss request covers only a single return.
    PreventDismissHelper.mainPreventDismiss = false
  }

  override fun onStop() {
    super.onStop()
    isInBackground = true
  }

  @Suppress("UnstableApiUsage", "DEPRECATION")
  private fun handleDeepLink(intent: Intent?) {
    // A URL in the intent's data takes priority over a DeepLink passed as a serialized extra.
    val dataString = intent?.dataString
    val deepLink =
      if (dataString != null) {
        DeepLink.fromUrl(dataString)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent?.extras?.getSerializable("deeplink", DeepLink::class.java)
      } else {
        intent?.getSerializableExtra("deeplink") as? DeepLink
      }

    if (deepLink != null) {
      when (deepLink) {
        // The three offer links map one to one onto OfferType.
        DeepLink.FIRST_OFFER,
        DeepLink.SECOND_OFFER,
        DeepLink.THIRD_OFFER,
        -> {
          val offerType =
            when (deepLink) {
              DeepLink.FIRST_OFFER -> OfferType.FIRST_OFFER
              DeepLink.SECOND_OFFER -> OfferType.SECOND_OFFER
              DeepLink.THIRD_OFFER -> OfferType.THIRD_OFFER
              else -> OfferType.FIRST_OFFER
            }

          // show() commits a transaction that throws once state has been saved, so the dialog is
          // skipped while the activity is finishing, destroyed or stopped.
          if (!isFinishing &&
            !isDestroyed &&
            !supportFragmentManager.isStateSaved
          ) {
            PaywallTrialDialog {}
              .also {
                it.offerType = offerType
                // The offer's value doubles as the fragment tag.
                it.show(supportFragmentManager, offerType.value)
              }
          }
        }

        DeepLink.ONBOARDING_PAYWALL -> {
          // Whether anything is shown is left to the manager, and the placement is recorded as
          // coming from a notification.
          onboardingPaywallManager.showPaywallIfEligible(
            supportFragmentManager,
            PaywallPlacement.FROM_NOTIFICATION,
          ) {}
        }

        else -> {
          // Every other link either starts its own activity or navigates inside this activity's
          // graph; a link to this activity with no destination does nothing.
          val intentClass = deepLink.intentClass
          if (intentClass != MainActivity::class.java) {
            val intent = Intent(this, intentClass)
            startActivity(intent)
          } else {
            val destination = deepLink.destination
            if (destination != null) {
              // The destination receives isFromLockScreen set to true.
              val bundle =
                Bundle()
                  .apply { putBoolean("isFromLockScreen", true) }

              (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController
                .navigate(
                  destination,
                  bundle,
                  null,
                )
            }
          }
        }
      }
    } else {
      // Only intents with no deep link reach the ordinary setup path, including new intents
      // delivered through onNewIntent.
      WeakReference(this).get()?.let { activity ->
        mainViewModel =
          ViewModelProvider(
            this,
          )[AppsViewModel::class]
        // Counts each pass through this path. For example, the first launch sets it to 1 and the
        // second to 2, the value at which showRecoveryDialog can show SetupDialog.
        settingsDataManager.openFirstAppCount += 1

        // Consent is requested only once both the overlay and battery permissions are held.
        if (hasOverlayAndBatteryPermission(applicationContext)) {
          showGdprConsent()
        }
        bottomSheetView =
          binding.bottomSheet.also {
            it.setSettingsDataManager(settingsDataManager)
            // The sheet is passed its own view as the target for its behaviour.
            it.setBehavior(binding.bottomSheet)
            it.setStateListener { newState ->
              // The dimmed background is faded out whenever the sheet settles collapsed.
              if (newState == BottomSheetView.COLLAPSED) {
                fadeOutBackground()
              }
            }

            it.setItemClickListener { item ->
              dismissBottomSheet()
              // MainFragment opens what the item stands for.
              resultLiveData.value = item
            }
          }

        // A safe cast here, so a missing nav host simply skips the listener.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        navHostFragment?.navController?.let { navController ->
          navController.addOnDestinationChangedListener { _, navDestination, _ ->
            if (navDestination.id != 2131363647) {
              dismissBottomSheet()
            }
          }
        }

        // Show BatteryPromptDialog when pending battery prompt flag is set
        if (settingsDataManager.isPendingBatteryPrompt) {
          // The tag lookup keeps a second dialog from stacking when this path runs again.
          if (!isIgnoringBatteryOptimizations(applicationContext)) {
            if (supportFragmentManager.findFragmentByTag("battery_prompt_dialog") == null) {
              BatteryPromptDialog().show(supportFragmentManager, "battery_prompt_dialog")
            }
          } else {
            // Reset flag if already ignoring
            settingsDataManager.isPendingBatteryPrompt = false
          }
        }

        // Any stored secret answer forces the count to 2, the same value onSecurityQuestionSaved
        // writes.
        if (settingsDataManager.secretAnswerAfterRemoveEncrypt.isNotEmpty()) {
          settingsDataManager.openFirstAppCount = 2
        }

        // Both jobs start after the setup above and run side by side in lifecycleScope.
        lifecycleScope.launch(block = SetupCheckJob(this))

        lifecycleScope.launch(
          block =
            ListenerJob(
              this,
            ),
        )
      }
    }
  }

  /**
   * Before setup, only the fade runs, because bottomSheetView is still null.
   */
  fun dismissBottomSheet() {
    bottomSheetView?.hideBottomSheet()
    fadeOutBackground()
  }

  fun fadeOutBackground() {
    if (::binding.isInitialized) {
      // Fades to transparent over 300 ms and then sets the view to GONE, so it stops taking
      // clicks.
      binding.background.animateAlpha(0f, 300L) {
        binding.background.visibility = View.GONE
      }
    }
  }

  /** The premium tab darkens the status and navigation bars. */
  fun applyPremiumTabStyle() {
    setColorStatus(R.color.black, R.color.black)
  }

  /** Every other tab has white bars. */
  fun applyDefaultTabStyle() {
    clearColorStatus()
  }

  /**
   * Makes the dimmed background take clicks again before the sheet opens; fadeOutBackground leaves
   * it GONE.
   */
  fun prepareBottomSheet() {
    if (::binding.isInitialized) {
      binding.background.visibility = View.VISIBLE
    }
  }

  /**
   * Does nothing until the setup path has assigned bottomSheetView.
   */
  fun showBottomSheet() {
    bottomSheetView?.showBottomSheet()
  }

  fun showBackground() {
    // Fades to half opacity over 300 ms. The view only shows if prepareBottomSheet has made it
    // VISIBLE again after an earlier fade out.
    if (::binding.isInitialized) {
      binding.background.animateAlpha(0.5f, 300L)
    }
  }

  /**
   * Skipping the questions goes straight to the Garretia check, without the recovery dialog.
   */
  override fun onSecurityQuestionsSkipped() {
    Analytics.instance().modalExit(applicationContext, "settings", "security_questions_dialog", "skip")
    showGarretiaDialog()
  }

  override fun navigateToIntruderDetail(timestamp: Long) {
    Analytics.instance().modalExit(applicationContext, "settings", "intruder_dialog", "save")
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val navController = navHostFragment.navController
    // The detail screen reads the timestamp under the key "timestamp".
    val bundle = Bundle().apply { putLong("timestamp", timestamp) }
    navController.navigate(R.id.intruderDetailFragment, bundle, null)
  }

  override fun onSecurityQuestionSaved(
    input: String,
    df: DialogFragment,
    questionType: QuestionType,
  ) {
    // Both checks return before df.dismiss(), so a rejected answer leaves the dialog open. For
    // example, "ab" fails the length check and "abc" is accepted.
    if (input.isEmpty()) {
      showToast(this, getString(R.string.dialog_validation_answer_empty))
      return
    }

    if (input.length < 3) {
      showToast(this, getString(R.string.dialog_answer_min_characters))
      return
    }

    // Only the enum name of the question type is stored, not the question text.
    settingsDataManager.secretAnswerAfterRemoveEncrypt = input
    settingsDataManager.secretQuestion = questionType.name
    analyticsFacade.trackEvent(AnalyticsEvent.SecurityQuestionChanged(questionType.name, "Popup"))
    analyticsFacade.updateUserProperties(themeDataManager.getUserProperties())

    // With an answer now stored, later calls to showRecoveryDialog go to the Garretia check
    // instead of SetupDialog.
    settingsDataManager.openFirstAppCount = 2

    Analytics.instance().modalExit(applicationContext, "settings", "security_questions_dialog", "save")
    df.dismiss()
  }

  private fun showGdprConsent() {
    WeakReference(this).get()?.let { activity ->
      val gdpr = GDPR()
      val omdUrl = AppConfig.baseUrl
      val admobAppId = AppConfig.admobAppId

      // Passes this activity and the AdMob app id to GDPR.setGdpr.
      gdpr.setGdpr(
        activity,
        admobAppId,
      )
    }
  }

  fun showRecoveryDialog() {
    // The recovery dialog is shown only while no secret answer is stored and openFirstAppCount is
    // at least 2. Otherwise the Garretia dialog is considered instead.
    if (settingsDataManager.secretAnswerAfterRemoveEncrypt.isEmpty() &&
      settingsDataManager.openFirstAppCount >= 2
    ) {
      // When the state is already saved, nothing is shown and there is no fallback to the Garretia
      // dialog.
      if (!isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
        SetupDialog()
          .show(supportFragmentManager, "RECOVERY")
      }
    } else {
      showGarretiaDialog()
    }
  }

  /**
   * Unlike the other dialogs here, it is shown without checking for saved state or finishing.
   */
  private fun showGarretiaDialog() {
    // All three must hold: the Pro package, Garretia not yet initialised, and a US country.
    if (SetClassPackage.isApplockPro() &&
      !garretiaManager.settingsDataManager.isInitGarretia &&
      garretiaManager.isUsCountry()
    ) {
      GarretiaAcceptDialogFragment {}
        .show(supportFragmentManager, "Garretia")
    }
  }

  override fun onResume() {
    super.onResume()
    // Called on every resume, not only the first one.
    App.registerActivityClassNames()

    // Check if we came from a notification click
    val intent = intent
    if (intent?.extras != null) {
      // A missing extra becomes the text "null", which does not match.
      val from: String? = intent.getStringExtra("from")
      if (from.toString() == "push_notification") {
        // Sets a global observable flag rather than state held by this activity.
        ObservableFlags.enabled.value = true
      }
    }
  }

  override fun onShowPermissionDialog() {
    // When the new permission dialog flag is on, this callback does nothing.
    if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IS_SHOW_NEW_PERMISSION_DIALOG)) {
      showSetupPaywall()
    }
  }

  override fun onAllPermissionsAllowed() {
    // The setup paywall is tried first; the analytics calls run whether or not it opens.
    showSetupPaywall()
    Analytics.instance().allPermissionsAllowed(applicationContext)
    Analytics.instance().modalExit(applicationContext, "settings", "smart_dialog", "save")
    analyticsFacade.updateUserProperties(null)
    trackOnboardingAppsLocked()
  }

  override fun openDontKillMyAppUrl() {
    // This repeats the condition that showRecoveryDialog checks itself. The link below opens
    // either way.
    if (settingsDataManager.secretAnswerAfterRemoveEncrypt.isEmpty()) {
      if (settingsDataManager.openFirstAppCount >= 2) {
        showRecoveryDialog()
      }
    }

    val url = "https://dontkillmyapp.com/"
    // ActivityNotFoundException is thrown when no app can handle ACTION_VIEW for the link; the
    // toast then shows the link.
    try {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      showToast(
        this,
        "Cannot open url. Please check this $url",
      )
    }
  }

  /** Opens the terms of use link (remote flag) for the paywall trial dialog. */
  override fun startTermsOfServiceFragment() {
    // The flag's string value is parsed as a URI and opened with ACTION_VIEW.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_TERMS_OF_USE_LINK).value)))
  }

  /** Opens the privacy policy link (remote flag) for the paywall trial dialog. */
  override fun startPrivacyPolicyFragment() {
    // Opened the same way as the terms link, from its own remote flag.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_PRIVACY_POLICY_LINK).value)))
  }

  /**
   * Opens the premium screen once after setup, when the remote flag allows it.
   */
  private fun showSetupPaywall() {
    // One-shot: once set below, later calls return at once.
    if (settingsDataManager.isSetupPaywallShown) {
      return
    }

    if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SHOULD_SHOW_PAYWALL_AFTER_SETUP)) {
      return
    }

    // Set before leaving, so onStart on the return from the premium screen does not request the
    // lock overlay.
    PreventDismissHelper.mainPreventDismissSetTrue()
    val intent = Intent(this, PremiumComposeActivity::class.java)
    startActivity(intent)
    // Marked as shown only after startActivity returns without throwing.
    settingsDataManager.isSetupPaywallShown = true
  }

  /**
   * Tracks the apps locked event once for users in an onboarding group.
   */
  private fun trackOnboardingAppsLocked() {
    // Both guards must pass, and the tracked flag is set before the job starts, so a repeated call
    // launches nothing more.
    if (!settingsDataManager.isOnboardingGroupAssigned) return
    if (settingsDataManager.isOnboardingAppsLockedTracked) return

    settingsDataManager.isOnboardingAppsLockedTracked = true
    lifecycleScope.launch(block = OnboardingJob(this))
  }

  companion object {
    /**
     * Process-wide and shared by all MainActivity instances. It is written by the lifecycle
     * callbacks and read in onStart.
     */
    var isInBackground: Boolean = false
  }
}
