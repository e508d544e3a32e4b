/*
 * Runs the main settings screen. It builds the setting groups from stored preferences, shows them
 * in a RecyclerView, and routes each child item's click or toggle by its enum. A routed item
 * either writes a preference and logs an analytics event, navigates to a detail screen after an ad
 * request, or opens a dialog or external intent. The binding, adapter and listeners are created
 * once in onCreate, and onCreateView reuses the same root view. Fingerprint toggling checks
 * hardware and enrolment before storing the choice, and rebuilds the list when it has to store
 * false. A crash-report path schedules a worker, waits for its on-demand job, reads the log zip on
 * the IO dispatcher into a dialog, and can email that file through a FileProvider URI.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torlelix.applocker.App
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.AppConfig
import com.torlelix.applocker.common.ExitInfoStorage
import com.torlelix.applocker.data.local.SettingsDetailDataClass
import com.torlelix.applocker.data.local.SettingsDetailDataClassGenerate
import com.torlelix.applocker.databinding.DialogViewLogsBinding
import com.torlelix.applocker.databinding.FragmentSettingsMainBinding
import com.torlelix.applocker.databinding.ItemSettingsParentBinding
import com.torlelix.applocker.presentation.apps.AppsViewModel
import com.torlelix.applocker.presentation.premium.PaywallDialog
import com.torlelix.applocker.presentation.premium.PaywallFeature
import com.torlelix.applocker.presentation.premium.PremiumManager
import com.torlelix.applocker.presentation.settings.adapter.SettingsParentAdapter
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsEnum.*
import com.torlelix.applocker.service.AppLockService
import com.torlelix.applocker.ads.AdManager
import dagger.hilt.android.AndroidEntryPoint
import extensions.getDrawableCompat
import extensions.show
import extensions.showToast
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.SettingsDataManager
import settingslist.SettingsParentBuilder
import worker.AppExitWorker

@AndroidEntryPoint
class SettingsMainFragment : Hilt_SettingsMainFragment() {

    private lateinit var appsViewModel: AppsViewModel

    private lateinit var binding: FragmentSettingsMainBinding
    private lateinit var parentBinding: ItemSettingsParentBinding
    /**
     * Rebuilt from SettingsParentBuilder whenever a stored value changes, because the builder
     * reads the current preferences to decide each item's state.
     */
    private lateinit var parentList: ArrayList<StateSettingsModel.SettingsParent>
    private lateinit var parentAdapter: SettingsParentAdapter
    /**
     * Only assigned in the fingerprint revert path, where it is regenerated from the preferences
     * just written.
     */
    private var settingsDataClass: SettingsDetailDataClass? = null
    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    /**
     * Filled in checkForFingerprint just before its non-null dereference, so it is only read after
     * that assignment.
     */
    var fingerprintManager: FingerprintManager? = null
    /**
     * Caches the root view returned by onCreateView, so later view creations hand back the layout
     * inflated once in onCreate.
     */
    private var oldView: View? = null
    @Inject
    lateinit var appExitWorker: AppExitWorker
    /**
     * elapsedRealtime timestamp of the last crash-log dialog. It starts at 0, so the first call
     * passes the one-second check once the device has been up longer than a second.
     */
    private var lastAppExitInfoDialogInvokeTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appsViewModel = ViewModelProvider(this).get(AppsViewModel::class.java)
        // Inflated here rather than in onCreateView, so the binding and every listener set below
        // exist once per fragment instance, not once per view.
        binding = FragmentSettingsMainBinding.inflate(layoutInflater)
        parentBinding = ItemSettingsParentBinding.inflate(layoutInflater)

        // The builder turns the current preference values into parent groups with their child
        // rows, so the initial switches reflect what is stored.
        parentList = SettingsParentBuilder(requireContext(), settingsDataManager).build()

        binding.recylerViewSettingsMain.setHasFixedSize(true)

        // The adapter's callback rebuilds the groups from preferences and requests a new layout
        // pass of the list.
        parentAdapter = SettingsParentAdapter(parentList, settingsDataManager, {
            val childList = SettingsParentBuilder(requireContext(), settingsDataManager).build()
            parentList = childList
            binding.recylerViewSettingsMain.requestLayout()
        })

        binding.recylerViewSettingsMain.layoutManager = LinearLayoutManager(context)
        binding.recylerViewSettingsMain.adapter = parentAdapter

        // The banner and the purchase button share the same behaviour: each opens the premium
        // paywall.
        binding.purchaseBanner.setOnClickListener(PaywallClickListener())
        binding.actionPurchase.setOnClickListener(PaywallClickListener())

        binding.helpSpecialConfig.setOnClickListener {
            val bottomSheetFragment = SpecialConfigDialog()
            bottomSheetFragment.show(parentFragmentManager, "Settings")
        }

        // Dispatches on the child's enum. isChecked only matters for toggle rows such as
        // LOCKER_STATUS or FINGERPRINT. Navigation rows ignore it and call adRequest first, so an
        // ad may appear before the destination opens.
        parentAdapter.setChildClickListen{ child, isChecked ->
            when (child.enum) {
                LOCKER_STATUS-> { stopAppLock(isChecked) }
                FINGERPRINT -> { checkForFingerprint(isChecked) }
                CHANGE_LOCK -> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_patternOptionsDialog)
                }
                CHANGE_HIDDEN_ANSWER-> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_hiddenQuestionSettings)
                }
                ADAPTIVE_FINGERPRINT -> {
                    AnalyticsTracker.get(requireContext()).logEvent("settings_adaptive_finger", analyticsReturn(isChecked), "")
                    settingsDataManager.setAdaptiveFingerprintEnabled(isChecked)
                }
                VIBRATE_ON_TOUCH -> {
                    AnalyticsTracker.get(requireContext()).logEvent("vibrate_on_touch", analyticsReturn(isChecked), "")
                    settingsDataManager.setVibrateOnTouch(isChecked)
                }
                RATE_US-> {
                    val rateUsDialog = RateUsDialog(requireContext(), true, false)
                    rateUsDialog.show()
                }
                FOLLOW_US -> {
                    val followUsDialog = FollowUsDialog(requireContext(), requireActivity())
                    followUsDialog.show()
                }
                VIBRATE_IN_INCORRECT-> {
                    AnalyticsTracker.get(requireContext()).logEvent("vibrate_incorrect", analyticsReturn(isChecked), "")
                    settingsDataManager.setVibrateOnIncorrect(isChecked)
                }
                NEW_APPLICATION_ALERT-> { newAppAlert(isChecked) }
                FAQ -> { goToFAQ()}
                ALERT_IN_INCORRECT-> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_alertIncorrect)
                }
                LOCK_RECENT_APPS_MENU-> {
                    AnalyticsTracker.get(requireContext()).logEvent("lock_recent_apps", analyticsReturn(isChecked), "")
                    settingsDataManager.setLockRecentApps(isChecked)
                }
                LINE_VISIBILITY-> {
                    AnalyticsTracker.get(requireContext()).logEvent("invisible_lines", analyticsReturn(isChecked), "")
                    settingsDataManager.setLineVisibility(isChecked)
                }
                RELOCK_TIME -> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_relockTime)
                }
                SAFE_TIME_INTERVAL -> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_safeTimeIntervalList)
                }
                FAKE_APP_ICON -> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_fakeAppIconList)
                }
                FAKE_ERROR_MESSAGE -> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_fakeErrorMessages)
                }
                GIVE_FEEDBACK -> { feedback() }
                PRIVACY_POLICY -> { goToPrivacyPolicy() }
                UNLOCK_ANIMATION -> {
                    adRequest()
                    findNavController().navigate(R.id.action_settings_to_showAnimationsSettings)
                }
                RELEASE_NOTES_AND_LICENCE -> {
                    val releaseNotesDialog = ReleaseNotesDialog(requireContext())
                    releaseNotesDialog.show()
                }
                else -> {}
            }
            // Runs after every branch, including the empty else, so any settings click calls
            // AppLockService.setActive(true).
            AppLockService.setActive(true)
        }

        // The stored enabled flag is overwritten with whether AppLockService is actually running.
        // For example, if the user enabled it earlier but the service is not running now, false is
        // stored.
        val appLockActivated = isMyServiceRunning(AppLockService::class.java)
        settingsDataManager.setAppLockEnabled(appLockActivated)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Premium users see the premium label. Others get a second observer on the price, which
        // writes the yearly-price text followed by "/" and the price string, for example "…/4.99".
        PremiumManager.premiumState().observe(viewLifecycleOwner, {
            if (it) {
                binding.actionPurchase.text = requireContext().getString(R.string.string_premium)
            } else {
                PremiumManager.price().observe(viewLifecycleOwner, {
                    binding.actionPurchase.text = requireContext().getString(R.string.string_price_per_year) + "/" + it
                })
            }
        })
        // The first call stores binding.root and returns it. Every later call returns that same
        // instance.
        return oldView ?: binding.root.also { oldView = it }
    }

    /**
     * Returns false below API 23, when hardware is not detected, or when getting the service
     * throws. The exception is swallowed and false is returned.
     */
    private fun isFingerprintSupport(): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                val fingerprintManager = requireActivity().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
                val mStatus = fingerprintManager?.isHardwareDetected
                result = mStatus == true
            } catch (e: Exception) {

            }
        }
        return result
    }

    /**
     * Scans the running services and compares class names. Integer.MAX_VALUE removes the result
     * limit. On newer Android versions this list only contains the caller's own services, and
     * AppLockService is one of them.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager =
            requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Sends the ACTION_NEW_ALERT action to AppLockService through startService, then logs the
     * toggle and stores the new value.
     */
    private fun newAppAlert(NewAppAlert: Boolean) {
        val intentNew = Intent(context, AppLockService::class.java)
        intentNew.action = "ACTION_NEW_ALERT"
        intentNew.addFlags(0)
        requireContext().startService(intentNew)

        AnalyticsTracker.get(requireContext()).logEvent("new_app_alert", analyticsReturn(NewAppAlert), "")
        settingsDataManager.setNewAppAlertEnabled(NewAppAlert)
    }

    /**
     * Stores the toggle value and passes the same value to App.setLocked. true is stored and
     * passed as true, false as false.
     */
    private fun stopAppLock(AppLocked: Boolean) {

        AnalyticsTracker.get(requireContext()).logEvent("applock", analyticsReturn(AppLocked), "")
        settingsDataManager.setAppLockEnabled(AppLocked)

        App.get(requireContext()).setLocked(AppLocked)

    }

    /**
     * Opens the configured URL with ACTION_VIEW, letting whichever app handles the link show it.
     */
    private fun goToPrivacyPolicy() {
        val policyUrl = AppConfig.get().privacyPolicyUrl()
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))
        startActivity(i)
    }

    private fun goToFAQ() {
        val faqUrl = AppConfig.get().faqUrl()
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(faqUrl))
        startActivity(i)
    }

    /**
     * Switching off always stores false. Switching on stores false with a "not supported" dialog
     * when no hardware is found. With hardware but nothing enrolled, it shows an enrol dialog,
     * stores false and refreshes the list. Otherwise it stores true. isFingerprintSupport already
     * returns false below API 23, so the inner SDK check only decides which branch runs.
     */
    private fun checkForFingerprint(FingerPrint: Boolean) {
        AnalyticsTracker.get(requireContext()).logEvent("fingerprint", analyticsReturn(FingerPrint), "")
        if (FingerPrint) {
            val isFingerprint = isFingerprintSupport()

            if (!isFingerprint) {
                requireContext().show(
                    title = requireContext().resources.getString(R.string.sorry),
                    body = requireContext().resources.getString(R.string.not_supported_fingerprint),
                    bottomButton = requireContext().resources.getString(R.string.action_ok),
                    imageView = requireContext().resources.getDrawableCompat(R.drawable.confuse_drawable),
                    action = {},
                    leftButton = {}
                )
                settingsDataManager.setFingerprintEnabled(false)
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    fingerprintManager = requireActivity().getSystemService(Context.FINGERPRINT_SERVICE) as android.hardware.fingerprint.FingerprintManager
                    if (!fingerprintManager!!.hasEnrolledFingerprints()) {
                        requireContext().show(
                            title = requireContext().resources.getString(R.string.no_fingerprint),
                            body = requireContext().resources.getString(R.string.no_fingerprint_desc),
                            bottomButton = requireContext().resources.getString(R.string.acton_cancel),
                            topButton = requireContext().resources.getString(R.string.action_register_from_device),
                            imageView = requireContext().resources.getDrawableCompat(R.drawable.restraoudrawable),
                            leftButton = {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // API 30+ uses the biometric enrol screen. API 28–29 uses the
                                    // fingerprint enrol action, or an explicit settings activity
                                    // for one brand. Older versions fall back to the general
                                    // security settings.
                                    requireContext().startActivity(Intent(Settings.ACTION_BIOMETRIC_ENROLL))
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    try {
                                        val brand = Build.BRAND
                                        // Huawei devices get their fingerprint settings screen opened directly
                                        if (brand.lowercase(Locale.ROOT) == "huawei") {
                                            // Targets the settings activity by explicit component.
                                            // If that activity is missing, startActivity throws
                                            // and the empty catch below absorbs it.
                                            val intent = Intent()
                                            val cn = ComponentName(
                                                "com.android.settings",
                                                "com.android.settings.fingerprint.FingerprintSettingsActivity"
                                            )
                                            intent.action = Intent.ACTION_VIEW
                                            intent.component = cn
                                            startActivity(intent)
                                        } else {
                                            requireContext().startActivity(Intent(android.provider.Settings.ACTION_FINGERPRINT_ENROLL))
                                        }
                                    } catch (e: Exception) {
                                    }
                                } else {
                                    requireContext().startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                                }
                            }
                        )
                        // Stores false, then rebuilds the groups and pushes them to the adapter,
                        // so the switch the user just turned on shows as off.
                        settingsDataManager.setFingerprintEnabled(false)
                        settingsDataClass = SettingsDetailDataClassGenerate.generateSettingsDetailDataClass(settingsDataManager)
                        parentList = SettingsParentBuilder(requireContext(), settingsDataManager).build()
                        parentAdapter.updateList(parentList)
                    } else {
                        settingsDataManager.setFingerprintEnabled(true)
                    }
                }
            }
        } else {
            settingsDataManager.setFingerprintEnabled(false)
        }
    }

    private fun feedback() {
        // A bare mailto URI with ACTION_VIEW targets mail apps. The recipient and subject travel
        // as extras.
        val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
            putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.action_contact_developer))
            putExtra(Intent.EXTRA_TEXT, "")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The intent only starts when some activity resolves it, so a device without a mail app
        // simply gets no reaction.
        if (emailIntent.resolveActivity(requireActivity().packageManager) != null)
            startActivity(emailIntent)
    }

    /**
     * Sends a plain-text mail through a chooser with the crash-log zip attached as a content URI.
     * When the file is absent, getFileUri returns null and no file is attached.
     */
    private fun emailBugReport() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("bugreport@support.example"))
            putExtra(
                Intent.EXTRA_SUBJECT, "Bug Report"
            )
            putExtra(
                Intent.EXTRA_TEXT, "Send this email to : bugreport@support.example "
            )
            val filepath = ExitInfoStorage.logFilePath(requireContext())
            val exportFile = File(filepath)
            putExtra(Intent.EXTRA_STREAM, getFileUri(exportFile))
            // The assignment replaces all flags with the read grant, and the next line adds the
            // write grant, so the receiving app gets both on the attached URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(
            intent,
            "Select email provider"
        ))
    }

    /**
     * Returns a content URI only for an existing regular file. FileProvider.getUriForFile throws
     * IllegalArgumentException if the authority or the file's directory does not match a
     * configured provider.
     */
    private fun getFileUri(file: File): Uri?
    {
        if (isFileAvailable(file)) {
            val applicationContext = requireContext().applicationContext
            return FileProvider.getUriForFile(applicationContext, "com.torlelix.applocker.provider", file)
        }
        return null
    }

    private fun isFileAvailable(file: File): Boolean
    {
        return file.isFile && file.exists()
    }

    /**
     * Returns at once when the scheduled collection job is already registered. Otherwise it
     * schedules the worker and watches the on-demand job's tag. The observer is bound to
     * viewLifecycleOwner, so this must run while the view exists.
     */
    private fun handleShowAppExitInfo() {
        if (AppExitWorker.isScheduled(requireContext(), "ScheduledCollectAppExitInfoJob")) return

        // Schedule worker that collects app exit info
        appExitWorker.schedule()

        val workManager = WorkManager.getInstance(requireContext().applicationContext)
        workManager.getWorkInfosByTagLiveData("OnDemandCollectAppExitInfoJob")
            .observe(viewLifecycleOwner) {
                // Only the first WorkInfo for the tag is inspected. An empty or null list means
                // there is nothing to react to yet.
                val workInfo = it?.getOrNull(0) ?: return@observe
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    onAppExitInfoSuccess()
                    // Pruning clears the finished record, so a later observation of this tag does
                    // not immediately find the old SUCCEEDED state.
                    workManager.pruneWork() // remove finished work from WorkManager database
                } else if (workInfo.state == WorkInfo.State.CANCELLED || workInfo.state == WorkInfo.State.FAILED) {
                    requireContext().showToast("No crash report found")
                    workManager.pruneWork() // remove finished work from WorkManager database
                    workManager.cancelAllWorkByTag("OnDemandCollectAppExitInfoJob") // cancel work
                }
            }
    }

    /**
     * Debounces the dialog. If the last call was at 10,000 ms, a call at 10,400 gives 400 < 1000
     * and is dropped. A call at 11,200 passes and stores 11,200.
     */
    private fun onAppExitInfoSuccess() {
        if (SystemClock.elapsedRealtime() - lastAppExitInfoDialogInvokeTime < TimeUnit.SECONDS.toMillis(1)) {
            // Ignore repeated calls within one second
            return
        }
        lastAppExitInfoDialogInvokeTime = SystemClock.elapsedRealtime()
        promptCrashLogAction()
    }

    /**
     * Opens the log zip synchronously to decide between a dialog and a "no report" toast. The
     * dialog is shown right away with a progress view, while a coroutine appends each entry's
     * text. The ZipFile stays open after this method returns and is closed in the coroutine's
     * finally block.
     */
    private fun promptCrashLogAction() {
        val layoutInflater = LayoutInflater.from(requireContext())
        val dialogBinding = DialogViewLogsBinding.inflate(layoutInflater, null, false)
        val builder = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
        builder.setTitle("Bug Report")
        val filepath = ExitInfoStorage.logFilePath(requireContext())
        // A missing file or a file that is not a valid zip makes the constructor throw, which
        // becomes null and leads to the toast branch.
        val zipFile = try { ZipFile(filepath) } catch (e: Exception) { null }

        if (zipFile != null && zipFile.size() > 0) {
            io {
                var fileInputStream: FileInputStream? = null
                var zipInputStream: ZipInputStream? = null
                try {
                    fileInputStream = FileInputStream(filepath)
                    zipInputStream = ZipInputStream(fileInputStream)
                    // The ZipInputStream only walks the entry list. Each entry's bytes are read
                    // through the already open ZipFile, so every entry's full text is appended in
                    // order.
                    var entry = zipInputStream.nextEntry
                    while (entry != null) {
                        val logText = zipFile.getInputStream(entry)?.bufferedReader()?.use { it.readText() }
                        uiCtx {
                            // The fragment may have left its activity while the IO work ran. In
                            // that case the update is skipped instead of touching the dialog.
                            if (!isAdded) return@uiCtx
                            dialogBinding.logs.append(logText)
                        }
                        entry = zipInputStream.nextEntry
                    }
                } catch (e: Exception) {
                    uiCtx {
                        if (!isAdded) return@uiCtx
                        val text = "Error loading log file"
                        dialogBinding.logs.text = text
                    }
                } finally {
                    fileInputStream?.close()
                    zipInputStream?.close()
                    zipFile.close()
                }

                // Runs after both the success and the error path, so the progress layout is hidden
                // either way.
                uiCtx {
                    if (!isAdded) return@uiCtx
                    dialogBinding.progressLayout.visibility = View.GONE
                }
            }

            // Sizes the dialog to three quarters of the screen. For example, 1080×2400 pixels
            // gives 810×1800.
            val width = (resources.displayMetrics.widthPixels * 0.75).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.75).toInt()

            builder.setPositiveButton("Send email") { _, _ ->
                emailBugReport()
            }
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            val createdAlert = builder.create()
            createdAlert.window?.setLayout(width, height)
            createdAlert.show()
        } else {
            requireContext().showToast("No crash report found")
        }
    }

    /**
     * Offers a mail intent without an attachment, for when no crash log can be read.
     */
    private fun showNoLogDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Bug Report")
        builder.setMessage("Could not fetch crash logs. Do you want to manually report your bug?")
        builder.setPositiveButton("Send email") { _, _ ->
            sendEmailIntent(requireContext())
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /**
     * Launches on the fragment's lifecycleScope and runs the block on the IO dispatcher. The work
     * is cancelled when the fragment is destroyed, not when only its view is.
     */
    private fun io(block: suspend () -> kotlin.Unit) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                block()
            }
        }
    }

    /**
     * Switches to the main dispatcher so blocks started by io can update views, then returns to
     * the caller's dispatcher.
     */
    suspend fun uiCtx(block: suspend () -> kotlin.Unit) {
        withContext(Dispatchers.Main) {
            block()
        }
    }

    fun sendEmailIntent(context: Context) {
        // ACTION_SENDTO with mailto data limits the chooser to apps that handle email addresses.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("bugreport@support.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Bug Report")
        }
        context.startActivity(Intent.createChooser(intent, "Select email provider"))
    }

    /**
     * Opens the paywall for the premium tab as a child fragment, so it belongs to this fragment's
     * own manager.
     */
    private inner class PaywallClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            PaywallDialog.newInstance(PaywallFeature.premium_tab).show(childFragmentManager, "Paywall")
        }
    }

    /**
     * Premium users never see ads. If an ad is ready, it is shown and the next one starts loading.
     * If not, loading starts unless a load is already running, so that tap itself shows no ad.
     */
    private fun adRequest() {
        if (!PremiumManager.isPremium()) {
            if (AdManager.get().isReady()) {
                AdManager.get().show(tag)
                AdManager.get().load(requireActivity(), false)
            } else if (!AdManager.get().isLoading) {
                AdManager.get().load(requireActivity(), false)
            }
        }
    }

    /**
     * Maps a toggle state to the label sent with each analytics event: true gives "activated",
     * false gives "deactivated".
     */
    private fun analyticsReturn(boolean: Boolean): String {
        return if(boolean) "activated" else "deactivated"
    }
}
