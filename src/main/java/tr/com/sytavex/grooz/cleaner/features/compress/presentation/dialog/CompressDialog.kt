/*
 * A dialog fragment that asks the user to confirm processing a list of file models, either
 * directly for premium users, after an ad, or by opening a paywall. The caller sets it up with
 * withBaseFileModel and the chained setters before showing it, and onCreateView closes it at once
 * if no list was set. In the ad path, a click sets isClickButton, checks the connection, and then
 * shows a ready ad or loads one. Ad events from a flow or from LiveData then drive the button
 * state, and after the ad is dismissed the first monetizationSize files go to positiveClicked and
 * the dialog closes. A feature flag picks rewarded or interstitial ads in every ad helper, so
 * loading, showing and observing always use the same ad type.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog

import timber.log.Timber
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import tr.com.sytavex.common.R as DR
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.Helper
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.shortToast
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.utils.startResultAct
import tr.com.sytavex.grooz.cleaner.databinding.LayoutCleanerDialogCleanBinding
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum

/**
 * All three callbacks default to null, and the onXxx setters can replace them, so a dialog built
 * without them just skips those calls.
 */
@AndroidEntryPoint
class CompressDialog(
    private var rewardedComplete: (() -> Unit)? = null,
    private var positiveClicked: ((List<BaseFileModel>) -> Unit)? = null,
    private var positiveClickedPremium: (() -> Unit)? = null,
) : Hilt_CompressDialog() {

    /**
     * Inflated in onCreateView, so updateButton and deleteFilesForAds only work once the view
     * exists.
     */
    private lateinit var binding: LayoutCleanerDialogCleanBinding

    @Inject
    lateinit var adsHolder: AdsHolder

    private var title: String? = null
    private var description: String? = null
    private lateinit var list: List<BaseFileModel>
    /**
     * Counts ad-button clicks that found no ad ready. The first three clicks start a load, and the
     * fourth skips the ad entirely.
     */
    private var requestAdCount: Int = 0
    /**
     * Stays null until withBaseFileModel runs. While null, deleteFilesForAds passes no files on
     * but still dismisses the dialog.
     */
    private var monetizationSize: Int? = null
    /**
     * The totalSize and totalCount fields are sent to the result screen as the overall totals and
     * stay 0 when withBaseFileModel gets null for them.
     */
    private var totalSize: Long = 0
    private var totalCount: Int = 0
    /**
     * READY and FAIL events are ignored until the user taps the ad button, so an ad that finishes
     * preloading does not pop up on its own.
     */
    private var isClickButton: Boolean = false
    /**
     * Set on SHOW so that a later READY event cannot show a second ad.
     */
    private var isShow: Boolean = false
    private lateinit var toModule: ResultModuleEnum

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    private fun observeRewardedAds() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // no event is handled while the dialog is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adsHolder.rewardedEvents.collect { ale ->
                    when (ale) {
                        AdsHolder.AdsListenerEnum.READY -> {
                            // The ad is shown only if the user asked for it and no ad has appeared
                            // yet. updateButton(true) first replaces the spinner with the play
                            // icon.
                            if (!isShow && isClickButton) {
                                updateButton(true)
                                adsHolder.showRewarded(requireActivity(), toModule.name)
                            }
                        }

                        AdsHolder.AdsListenerEnum.SHOW -> {
                            isShow = true
                        }

                        // A failed load retries through the click path, which raises
                        // requestAdCount, so repeated failures end in deletion without an ad. The
                        // updateButton(true) that follows leaves the button clickable even while
                        // the new load runs.
                        AdsHolder.AdsListenerEnum.FAIL -> {
                            if (isClickButton) {
                                clickBtnDeleteWithAds()
                                updateButton(true)
                            }
                        }

                        // Any dismissed ad leads here, but deleteFilesForAds only passes files on
                        // when the user had clicked.
                        AdsHolder.AdsListenerEnum.DISMISS -> {
                            deleteFilesForAds()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun clickBtnDeleteWithAds() {
        isClickButton = true
        // With no connection only a toast appears; isClickButton is already true, so a later READY
        // event would still show the ad.
        if (Helper.checkForInternet(requireContext())) {
            if (isAdsFilled()) {
                showAds()
            } else {
                requestAdCount++
                // After repeated failed ad loads, proceed without an ad
                if (requestAdCount >= 4) {
                    deleteFilesForAds()
                } else {
                    updateButton(false)
                    loadAds()
                }
            }
        } else {
            requireContext().shortToast(requireContext().getString(R.string.no_internet))
        }
    }

    private fun deleteFilesForAds() {
        // Returns the dialog to the non-premium layout before the chunk is handed off.
        binding.constPremiumButton.gone()
        binding.constNotPremiumButton.visible()
        binding.tvTitle.visible()
        binding.tvDescription.visible()

        if (isClickButton) {
            updateButton(true)
            // Example: with 10 files and monetizationSize 3, positiveClicked receives files 1 to 3
            // and the list keeps the other 7. With 3 or fewer files, the whole list goes through.
            monetizationSize?.let { monetizationSize ->
                if (list.size <= monetizationSize) {
                    positiveClicked?.invoke(list)
                } else {
                    // Only the first chunk is processed; the rest stays in the list
                    val firstChunk = list.firstChunk(monetizationSize)
                    positiveClicked?.invoke(firstChunk)
                    // minus removes every element equal to one in the chunk, so duplicates of
                    // those files further along the list are dropped too.
                    list = list.minus(firstChunk.toList())
                }
            }

            adsHolder.clearLiveData()
            dismiss()
        }
    }

    /**
     * take returns the whole list when it is shorter than chunkSize and throws
     * IllegalArgumentException for a negative size.
     */
    private fun <T> List<T>.firstChunk(chunkSize: Int): List<T> = take(chunkSize)

    /**
     * Opens the paywall activity by class name. Any exception, such as the activity not being
     * found, is logged under a one-time Timber tag and swallowed.
     */
    private fun goToPaywallAct() {
        try {
            Intent().apply {
                setClassName(requireContext(), SetClassPackage.PAYWALL_ACTIVITY_PACKAGE)
                requireContext().startActivity(this)
            }
        } catch (e: Exception) {
            val logger = Timber.Forest
            logger.tag("ResultActivity")
            logger.d(e)
        }
    }

    private fun goToResultAct(): CompressDialog {
        // Sums the sizes of the current list, so three files of 1000 bytes give 3000 bytes, which
        // bytesToHuman formats for display.
        val totalDeletedSize =
            list.sumOf { it.size }
        requireContext().startResultAct(
            requireActivity(),
            toModule,
            totalDeletedSize.bytesToHuman(),
            list.size,
            totalSize.bytesToHuman(),
            totalCount,
        )
        // The returned dialog is not used by the shown callers.
        return this
    }

    private fun isAdsFilled(): Boolean {
        return if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)) {
            adsHolder.isRewardedFilled()
        } else {
            adsHolder.isInAppInterstitialFilled()
        }
    }

    private fun loadAds() {
        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)) {
            adsHolder.loadRewarded()
        } else {
            adsHolder.loadInAppInterstitial()
        }
    }

    private fun observeAds() {
        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)) {
            observeRewardedAds()
        } else {
            observeInterstitialAds()
        }
    }

    private fun observeInterstitialAds() {
        // The observer is tied to the view lifecycle, so it is removed when the dialog's view is
        // destroyed.
        adsHolder.interstitialLiveData.observe(viewLifecycleOwner) { ale -> onInterstitialAdsEvent(ale) }
    }

    /**
     * Follows the same rules as the rewarded branch of observeRewardedAds, but shows an
     * interstitial tagged with the CLEANER module.
     */
    fun onInterstitialAdsEvent(ale: AdsHolder.AdsListenerEnum?) {
        when (ale) {
            AdsHolder.AdsListenerEnum.READY -> {
                if (!isShow && isClickButton) {
                    updateButton(true)
                    adsHolder.showInAppInterstitial(
                        requireActivity(),
                        AdDisplayedModule.CLEANER,
                        toModule.name
                    )
                }
            }

            AdsHolder.AdsListenerEnum.SHOW -> {
                isShow = true
            }

            AdsHolder.AdsListenerEnum.FAIL -> {
                if (isClickButton) {
                    clickBtnDeleteWithAds()
                    updateButton(true)
                }
            }

            AdsHolder.AdsListenerEnum.DISMISS -> {
                deleteFilesForAds()
            }

            else -> {}
        }
    }

    private fun observePremium() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission reads premiumManager.premium rather than the emitted value, and the
            // dialog closes as soon as the user is premium, for example after buying on the
            // paywall.
            premiumManager.isPremiumState().collect {
                if (premiumManager.premium) {
                    dismiss()
                }
            }
        }
    }

    private fun showAds() {
        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)) {
            adsHolder.showRewarded(requireActivity(), toModule.name)
        } else {
            adsHolder.showInAppInterstitial(
                requireActivity(),
                AdDisplayedModule.CLEANER,
                toModule.name
            )
        }
    }

    private fun updateUI() {
        // Premium users see only the direct-action button group, and everyone else sees the ad and
        // paywall buttons.
        if (premiumManager.premium) {
            binding.constPremiumButton.visible()
            binding.constNotPremiumButton.gone()
        } else {
            binding.constPremiumButton.gone()
            binding.constNotPremiumButton.visible()
        }
        // The two compress modules use fixed texts. Any other module shows the file count and the
        // readable total size of the list, for example "5" files and the formatted sum of their
        // sizes.
        when (toModule) {
            ResultModuleEnum.IMAGE_COMPRESS -> {
                binding.imgDialogIcon.setImageResource(DR.drawable.ic_dialog_premium_compress)
                binding.tvTitle.text = requireContext().getString(R.string.cleaner_premium_dialog_title)
                binding.tvDescription.text = requireContext().getString(R.string.cleaner_premium_dialog_description)
                binding.btnDeleteWithAds.text =
                    requireContext().getString(R.string.compress_with_ads)
                binding.btnDeleteWithPremium.text =
                    requireContext().getString(R.string.compress_with_premium)
            }

            ResultModuleEnum.VIDEO_COMPRESS -> {
                binding.imgDialogIcon.setImageResource(DR.drawable.ic_dialog_premium_compress)
                binding.tvTitle.text = requireContext().getString(R.string.cleaner_premium_dialog_title_video)
                binding.tvDescription.text = requireContext().getString(R.string.cleaner_premium_dialog_description)
                binding.btnDeleteWithAds.text =
                    requireContext().getString(R.string.compress_with_ads)
                binding.btnDeleteWithPremium.text =
                    requireContext().getString(R.string.compress_with_premium)
            }

            else -> {
                binding.tvTitle.text =
                    requireContext().getString(R.string.cleaner_clean_dialog_title, list.size)
                binding.tvDescription.text =
                    requireContext().getString(
                        R.string.cleaner_clean_dialog_description,
                        list.sumOf { it.size }.bytesToHuman()
                    )
            }
        }
    }

    override fun getTheme(): Int {
        return DR.style.Cleaner_Clean_Dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = LayoutCleanerDialogCleanBinding.inflate(layoutInflater)
        // Re-created by the system without withBaseFileModel: the list, the module and the
        // callbacks are gone, so the dialog closes.
        if (!::list.isInitialized) {
            dismiss()
            return binding.root
        }
        // Runs before the custom title and description are applied, so texts from setTitle and
        // setDescription override the module defaults.
        updateUI()
        observePremium()
        // The premium path sends no list to positiveClicked. It calls the premium callback, opens
        // the result screen with the full list, and then closes.
        binding.btnYes.setOnClickListener {
            positiveClickedPremium?.invoke()
            goToResultAct()
            dismiss()
        }
        binding.btnDeleteWithAds.setOnClickListener {
            clickBtnDeleteWithAds()
        }
        binding.btnDeleteWithPremium.setOnClickListener {
            goToPaywallAct()
        }
        binding.btnNo.setOnClickListener { dismiss() }
        title?.let { binding.tvTitle.text = it }
        description?.let { binding.tvDescription.text = it }
        // Runs last, after the buttons are wired, because ad events can call updateButton and
        // dismiss.
        observeAds()
        return binding.root
    }

    /**
     * The onPositiveClicked, onPositiveClickedPremium, onRewardedComplete and setDescription
     * setters return the dialog so calls can be chained before show.
     */
    fun onPositiveClicked(callback: (list: List<BaseFileModel>) -> Unit): CompressDialog {
        positiveClicked = callback
        return this
    }

    fun onPositiveClickedPremium(callback: () -> Unit): CompressDialog {
        positiveClickedPremium = callback
        return this
    }

    fun onRewardedComplete(callback: () -> Unit): CompressDialog {
        rewardedComplete = callback
        return this
    }

    fun setDescription(description: String): CompressDialog {
        this.description = description
        return this
    }

    /**
     * True restores the play icon and makes the button clickable and focusable again. False swaps
     * in a spinning progress icon and blocks clicks while an ad loads.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateButton(isDisabled: Boolean) {
        // Circular spinner shown as the button icon while an ad is loading
        val iconDrawable = IndeterminateDrawable.createCircularDrawable(
            requireContext(),
            CircularProgressIndicatorSpec(requireContext(), null, 0)
        )
        binding.btnDeleteWithAds.setIcon(
            if (isDisabled) requireContext().getDrawable(DR.drawable.ic_premium_dialog_play) else iconDrawable
        )
        binding.btnDeleteWithAds.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START)
        binding.btnDeleteWithAds.isClickable = isDisabled
        binding.btnDeleteWithAds.isFocusable = isDisabled

        // Reads the theme attribute mainColor_100 and falls back to the main_primary_100 color
        // resource when the theme does not define it. The typed array is recycled even if reading
        // fails.
        val typedArray = binding.btnDeleteWithAds.context.obtainStyledAttributes(intArrayOf(DR.attr.mainColor_100))
        val color = try {
            typedArray.getColor(0, binding.btnDeleteWithAds.context.getColor(
                DR.color.main_primary_100)
            )
        } finally {
            typedArray.recycle()
        }
        binding.btnDeleteWithAds.backgroundTintList = ColorStateList.valueOf(color)
    }

    /**
     * Stored text is applied in onCreateView, so it must be set before the dialog is shown.
     */
    fun setTitle(title: String): CompressDialog {
        this.title = title
        return this
    }

    /**
     * Must be called before show, because the list, module and monetizationSize are read when the
     * view is created. A null totalCount or totalSize leaves the earlier value, which is 0 by
     * default.
     */
    fun withBaseFileModel(
        list: List<BaseFileModel>,
        toModule: ResultModuleEnum,
        monetizationSize: Int,
        totalCount: Int? = null,
        totalSize: Long? = null,
    ): CompressDialog {
        this.toModule = toModule
        this.list = list
        this.monetizationSize = monetizationSize
        totalSize?.let {
            this.totalSize = it
        }
        totalCount?.let {
            this.totalCount = it
        }
        return this
    }
}
