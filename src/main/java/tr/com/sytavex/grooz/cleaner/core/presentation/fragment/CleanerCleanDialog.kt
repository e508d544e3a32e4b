/*
 * Shows a dialog that confirms deleting a list of files and hands the files back through caller
 * callbacks. Callers chain the builder methods, with withBaseFileModel setting the list, the
 * result module and the chunk size before the dialog is shown. Premium users confirm once through
 * btnYes. Other users tap the ads button, which loads or shows an ad; every ad DISMISS event runs
 * a three-second loading screen and then deleteFilesForAds, which passes at most monetizationSize
 * files to positiveClicked. The dialog stays open and list shrinks after each chunk until the rest
 * fits in one chunk; then it opens the result screen and dismisses. A harness feature flag, read
 * on each ad call, chooses rewarded or interstitial ads.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.fragment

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

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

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
import tr.com.sytavex.common.R as CommonR

/**
 * The three callbacks default to null and can also be set later through onRewardedComplete,
 * onPositiveClicked and onPositiveClickedPremium. Every invocation uses ?., so a missing callback
 * is skipped silently.
 */
@AndroidEntryPoint
class CleanerCleanDialog(
    private var rewardedComplete: (() -> Unit)? = null,
    private var positiveClicked: ((List<BaseFileModel>) -> Unit)? = null,
    private var positiveClickedPremium: (() -> Unit)? = null
) : Hilt_CleanerCleanDialog() {

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    private lateinit var binding: LayoutCleanerDialogCleanBinding

    private var description: String? = null
    private lateinit var toModule : ResultModuleEnum
    /**
     * Files not yet handed to positiveClicked. It starts as the full selection and loses one chunk
     * after each ad.
     */
    private lateinit var list : List<BaseFileModel>
    /**
     * Number of files released per ad. It stays null until withBaseFileModel runs, and
     * updateDialogTitle and waitingForDeleting unwrap it with !!.
     */
    private var monetizationSize : Int? = null
    /**
     * totalCount and totalSize are only forwarded to the result screen and keep 0 when the caller
     * passes null.
     */
    private var totalCount : Int = 0
    private var totalSize : Long = 0

    private var title: String? = null
    private lateinit var totalList: List<BaseFileModel>
    /**
     * Size of the selection when the view is created; used as the denominator in the title after
     * each chunk.
     */
    private var totalListSize = 0
    /**
     * Becomes true on the first ads-button tap. READY and FAIL events are ignored until then, so
     * an ad loaded in the background does not auto-show.
     */
    private var isClickButton = false
    private var isShow = false
    /**
     * Running count of files already passed to positiveClicked, shown as the numerator in the
     * title.
     */
    private var totalDeletedListSize = 0
    /**
     * Cumulative count shown on the ads button. withBaseFileModel starts it at monetizationSize,
     * and each chunk adds monetizationSize, so it reads one chunk ahead of totalDeletedListSize.
     */
    private var willBeDeleteSize = 0
    /**
     * Counts ad load attempts for the whole dialog lifetime and is never reset, including attempts
     * triggered by FAIL events.
     */
    private var requestAdCount = 0

    override fun getTheme(): Int = CommonR.style.Cleaner_Clean_Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = LayoutCleanerDialogCleanBinding.inflate(layoutInflater)
        // Re-created by the system without withBaseFileModel: the list and the callbacks are gone,
        // so the dialog closes.
        if (!::list.isInitialized) {
            dismiss()
            return binding.root
        }
        // updateUI runs before the observers, so the title and buttons are filled before any
        // premium or ad event arrives.
        updateUI()
        observePremium()
        observeAds()
        // true leaves the ads button clickable with its normal icon.
        updateButton(true)
        totalListSize = list.size
        setCancelable(false)
        // The premium path passes no list; the callback decides what to delete. Both buttons are
        // then locked, so the dialog must be closed by the caller.
        binding.btnYes.setOnClickListener {
            positiveClickedPremium?.invoke()
            updateButtonDeleteYes()
            setCancelable(false)
            binding.btnNo.isClickable = false
        }
        binding.btnDeleteWithAds.setOnClickListener {
            clickBtnDeleteWithAds()
        }

        binding.btnDeleteWithPremium.setOnClickListener {
            goToPaywallAct()
        }
        binding.btnNo.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    /**
     * Each tap either shows a ready ad or starts a load. READY later shows the loaded ad, and FAIL
     * re-enters this method. The counter caps this: attempts 1 to 3 load an ad, and the fourth
     * call without a filled ad skips the ad and releases a chunk directly.
     */
    private fun clickBtnDeleteWithAds() {
        isClickButton = true
        // Each tap asks for one ad, so the READY of the load it starts shows it.
        isShow = false
        // Without a connection the button is re-enabled and no attempt is counted.
        if (Helper.checkForInternet(requireContext())) {
            if (isAdsFilled()) {
                showAds()
            }else{
                requestAdCount++
                if (requestAdCount >= 4){
                    deleteFilesForAds()
                } else {
                    updateButton(false)
                    loadAds()
                }
            }
        }else{
            updateButton(true)
            requireContext().shortToast(requireContext().getString(R.string.no_internet))
        }
    }

    /**
     * Called after the three-second wait, or directly once the load attempts run out. Example with
     * 25 files and monetizationSize 10: the first call releases 10 and leaves 15, the second
     * releases 10 and leaves 5, and the third sees 5 <= 10, releases all five, opens the result
     * screen and dismisses.
     */
    private fun deleteFilesForAds() {
        binding.gifScanning.gone()
        binding.constPremiumButton.gone()
        binding.constNotPremiumButton.visible()
        // Only a tap arms deletion, so the method does nothing if reached before any tap.
        if (isClickButton){
            updateButton(true)
            if (monetizationSize != null) {
                if (list.size <= monetizationSize!!){
                    list.let { positiveClicked?.invoke(it) }
                    goToResultAct()
                    dismiss()
                }else{
                    // take returns the whole list when it is shorter than the chunk size, but this
                    // branch only runs when list is longer.
                    val firstChunk = list.firstChunk(monetizationSize!!)

                    totalDeletedListSize += firstChunk.size
                    positiveClicked?.invoke(firstChunk)
                    willBeDeleteSize += monetizationSize!!
                    // minus with a set drops every element equal to one in the chunk, so equal
                    // entries later in list are removed too without being passed to
                    // positiveClicked.
                    list = list.minus(firstChunk.toSet())
                    updateDialogTitle(totalDeletedListSize.toString(), totalListSize, willBeDeleteSize)
                }
            }
        }
    }

// Bu extension fonksiyonu, listeden belirtilen boyutta bir chunk (parça) döndürür
private fun <T> List<T>.firstChunk(chunkSize: Int): List<T> {
    // take returns the first chunkSize elements, or all of them if the list is shorter, and throws
    // IllegalArgumentException for a negative size.
    return this.take(chunkSize)
}

    /**
     * Stores the callback and returns this for chaining.
     */
    fun onRewardedComplete(callback: () -> Unit): CleanerCleanDialog {
        this.rewardedComplete = callback
        return this
    }


    /**
     * Starts the paywall by class name through SetClassPackage. Any exception from startActivity,
     * such as an unresolved class, is caught and only logged, so the tap then has no visible
     * effect.
     */
    private fun goToPaywallAct() {
        try {
            Intent().apply {
                this.setClassName(requireContext(), SetClassPackage.PAYWALL_ACTIVITY_PACKAGE)
            }.also { intent ->
                requireContext().startActivity(intent)
            }
        } catch (e: Exception) {
            // Timber's tag applies only to the next log call on this thread.
            val logger = Timber.Forest
            logger.tag("ResultActivity")
            logger.d(e)
        }
    }


    /**
     * Asks AdsHolder whether an ad of the flag-selected type is already loaded; the choice matches
     * loadAds and showAds.
     */
    private fun isAdsFilled() : Boolean {
        return if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)){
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

    /**
     * Passes the result module's enum name along with the activity; the interstitial variant also
     * marks the ad as coming from the cleaner.
     */
    private fun showAds() {
        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)) {
            adsHolder.showRewarded(requireActivity(), toModule.name)
        } else {
            adsHolder.showInAppInterstitial(requireActivity(), AdDisplayedModule.CLEANER, toModule.name)
        }
    }

    /**
     * The flag is read once per view creation, so only one of the two event sources is observed
     * for this view.
     */
    private fun observeAds() {
        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)) {
            observeRewardedAds()
        } else {
            observeInterstitialAds()
        }
    }

    private fun observeInterstitialAds() {
        // Observing with viewLifecycleOwner removes the observer when the dialog's view is
        // destroyed.
        adsHolder.interstitialLiveData.observe(viewLifecycleOwner) { ale -> handleInterstitialEvent(ale) }
    }

    /**
     * Maps interstitial ad events onto the deletion flow. It is public, but the shown code only
     * calls it from the LiveData observer.
     */
    fun handleInterstitialEvent(ale: AdsHolder.AdsListenerEnum?) {
        when (ale) {
            AdsHolder.AdsListenerEnum.READY -> {
                // isShow is set on SHOW and cleared by the next tap, so READY auto-shows at
                // most one ad per tap.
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

            // A failed load re-enters the tap handler, which counts one more attempt and may start
            // another load or release a chunk. updateButton(true) then leaves the button clickable
            // either way.
            AdsHolder.AdsListenerEnum.FAIL -> {
                if (isClickButton) {
                    clickBtnDeleteWithAds()
                    updateButton(true)
                }
            }

            // DISMISS is not gated by isClickButton; any dismissed ad of this type starts the
            // loading screen and the next chunk.
            AdsHolder.AdsListenerEnum.DISMISS -> {
                waitingForDeleting()
            }

            else -> {}
        }
    }

    private fun observePremium() {
        // Only a true emission rebuilds the UI into the premium layout; false is ignored, so the
        // layout never switches back while open.
        viewLifecycleOwner.lifecycleScope.launch {
            premiumManager.isPremiumState().collect { isPremiumState ->
                if (isPremiumState) {
                    updateUI()
                }
            }
        }
    }

    private fun observeRewardedAds() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so events
            // emitted while stopped are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adsHolder.rewardedEvents.collect { event ->
                    when (event) {
                        AdsHolder.AdsListenerEnum.READY -> {
                            if (!isShow && isClickButton) {
                                updateButton(true)
                                adsHolder.showRewarded(requireActivity(), toModule.name)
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
                            waitingForDeleting()
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * Premium shows the total byte size of list. Otherwise the ads button shows min(list.size,
     * monetizationSize) against list.size: 25 files with monetizationSize 10 give (10, 25), and 7
     * files give (7, 7).
     */
    private fun updateUI(){
        binding.tvTitle.text = requireContext().getString(R.string.delete_selected_items_with_count, list.size)

        if (premiumManager.getPremium()) {
            binding.constPremiumButton.visible()
            binding.constNotPremiumButton.gone()
            binding.tvDescription.text = requireContext().getString(R.string.cleaner_clean_dialog_description, list.sumOf { it.size }.bytesToHuman())
        }else{
            binding.constPremiumButton.gone()
            binding.constNotPremiumButton.visible()
            binding.tvDescription.text = requireContext().getString(R.string.cleaner_clean_dialog_new_description, monetizationSize.toString())
            if (monetizationSize != null){
                if (list.size <= monetizationSize!!){
                    if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)){
                        binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_with_ads, list.size, list.size)
                    }else{
                        binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_selected_items_with_count_button, list.size, list.size)
                    }
                }else{
                    if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)){
                        binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_with_ads, monetizationSize, list.size)
                    }else{
                        binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_selected_items_with_count_button, monetizationSize, list.size)
                    }
                }
            }
        }
    }

    /**
     * Stores the chunk callback, which may be called several times with disjoint chunks, and
     * returns this.
     */
    fun onPositiveClicked(callback: (List<BaseFileModel>) -> Unit): CleanerCleanDialog {
        this.positiveClicked = callback
        return this
    }

    fun onPositiveClickedPremium(callback: () -> Unit): CleanerCleanDialog{
        this.positiveClickedPremium = callback
        return this
    }

    /**
     * Reports the byte size and count of whatever list holds at call time. When called from
     * deleteFilesForAds, that is only the final chunk, together with the totals given to
     * withBaseFileModel.
     */
    fun goToResultAct(): CleanerCleanDialog{
        val listSize = list.sumOf { it.size }.bytesToHuman()
        val totalCount = totalCount
        val totalSize = totalSize.bytesToHuman()

        requireContext().startResultAct(
            requireActivity(),
            toModule,
            listSize,
            list.size,
            totalSize,
            totalCount
        )
        return this
    }

    /**
     * Turns btnYes into a spinner-iconed, non-clickable button with a secondary tint while the
     * premium deletion runs; nothing shown here restores it.
     */
    private fun updateButtonDeleteYes() {
        // Indeterminate circular progress shown as the button icon
        val spec = CircularProgressIndicatorSpec(requireContext(), null, 0)
        val progressDrawable = IndeterminateDrawable.createCircularDrawable(requireContext(), spec)
        binding.btnYes.apply {
            icon = progressDrawable
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            isClickable = false
            isFocusable = false
            backgroundTintList = ColorStateList.valueOf(context.getColor(CommonR.color.fed_natural_secondary70))
        }
    }


    /**
     * Rewrites the title with deleted/total and the button with the next cumulative target. With
     * 25 files and chunk 10: after the first chunk this gives "10" of 25 and button (20, 25);
     * after the second, 5 remain, 5 < 10, so the button shows 30 - 10 + 5 = 25 of 25.
     */
    private fun updateDialogTitle(deletedSize:String, totalSize: Int, willBeDeleteSize : Int) {
        binding.tvDescription.visible()
        binding.tvTitle.visible()
        // SIMILAR and DUPLICATE_PHOTO use photo wording, DUPLICATE_VIDEO uses video wording, and
        // every other module uses file wording.
        when(toModule){
            ResultModuleEnum.SIMILAR, ResultModuleEnum.DUPLICATE_PHOTO -> {
                binding.tvTitle.text = requireContext().getString(R.string.clean_ads_dialog_title_photos_after_ads, deletedSize, totalSize.toString())
                binding.tvDescription.text = requireContext().getString(R.string.clean_ads_dialog_description_photos, monetizationSize.toString())
            }
            ResultModuleEnum.DUPLICATE_VIDEO -> {
                binding.tvTitle.text = requireContext().getString(R.string.clean_ads_dialog_title_videos_after_ads, deletedSize, totalSize.toString())
                binding.tvDescription.text = requireContext().getString(R.string.clean_ads_dialog_description_videos, monetizationSize.toString())

            }
            else -> {
                binding.tvTitle.text = requireContext().getString(R.string.clean_ads_dialog_title_files_after_ads, deletedSize, totalSize.toString())
                binding.tvDescription.text = requireContext().getString(R.string.clean_ads_dialog_description_files, monetizationSize.toString())

            }
        }
        // When fewer than a chunk remain, the button count is corrected from the chunk-ahead value
        // down to the real total.
        if(list.size < monetizationSize!!){
            if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)){
                binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_with_ads, (willBeDeleteSize - monetizationSize!! + list.size), totalSize)
            }else{
                binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_selected_items_with_count_button, (willBeDeleteSize - monetizationSize!! + list.size), totalSize)
            }

        } else {
            if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)){
                binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_with_ads, willBeDeleteSize, totalSize)
            }else{
                binding.btnDeleteWithAds.text = requireContext().getString(R.string.delete_selected_items_with_count_button, willBeDeleteSize, totalSize)
            }

        }
    }

     /**
      * Runs on the fragment's lifecycleScope, so the wait is cancelled if the fragment is
      * destroyed and no chunk is released.
      */
     private fun waitingForDeleting() {
        lifecycleScope.launch {
            binding.tvDescription.gone()
            binding.constPremiumButton.gone()
            binding.constNotPremiumButton.gone()
            binding.gifScanning.apply {
                visible()
                setLoop(true)
                setAutoPlay(true)
                setAnimationId(R.raw.loading_animation)
            }
            // Shows the size of the chunk about to be released: all remaining files if fewer than
            // monetizationSize, otherwise monetizationSize.
            if (list.size < monetizationSize!!){
                binding.tvTitle.text = context?.resources?.getString(R.string.deleting)+"...("+list.size+")"
            }else{
                binding.tvTitle.text = context?.resources?.getString(R.string.deleting)+"...("+monetizationSize+")"
            }

            // Fixed three-second pause before the chunk is handed over.
            delay(3000L)
            deleteFilesForAds()
        }
    }

    /**
     * Despite its name, true makes the ads button clickable with the play icon, and false makes it
     * non-clickable with a spinner icon. The icon changes only in rewarded mode.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateButton(isDisabled: Boolean){

        // Indeterminate circular progress shown while an ad is loading
        val spec = CircularProgressIndicatorSpec(requireContext(), null, 0)
        val drawable = IndeterminateDrawable.createCircularDrawable(requireContext(), spec)

        if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_DELETE_WITH_REWARDED)){
            binding.btnDeleteWithAds.apply {
                icon = if (isDisabled) requireContext().getDrawable(R.drawable.ic_play_cleaner) else drawable
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            }
        }

        binding.btnDeleteWithAds.apply {
            isClickable = isDisabled
            isFocusable = isDisabled

            // Reads mainColor_100 from the theme and falls back to main_primary_100. The
            // TypedArray is recycled in finally even if getColor throws.
            val attributes = context.obtainStyledAttributes(intArrayOf(CommonR.attr.mainColor_100))
            val color = try {
                attributes.getColor(
                    0,
                    context.getColor(CommonR.color.main_primary_100)
                )
            } finally {
                attributes.recycle()
            }
            backgroundTintList = ColorStateList.valueOf(color)
        }
    }


    /**
     * Must run before the dialog is shown, because onCreateView dismisses when list is unset. Null
     * totals keep their previous values.
     */
    fun withBaseFileModel(list : List<BaseFileModel>,
                          toModule : ResultModuleEnum,
                          monetizationSize: Int,
                          totalCount: Int? = null,
                          totalSize: Long? = null): CleanerCleanDialog {
        this.toModule = toModule
        this.list = list
        this.totalList = list
        this.monetizationSize = monetizationSize
        this.willBeDeleteSize = monetizationSize
        totalSize?.let { this.totalSize = it }
        totalCount?.let { this.totalCount = it }
        return this
    }

    fun setTitle(title: String): CleanerCleanDialog {
        this.title = title
        return this
    }

    fun setDescription(description: String): CleanerCleanDialog {
        this.description = description
        return this
    }

}
