/*
 * Runs the cleaner home screen, which shows disk usage, previews of similar and blurry photos, and
 * a card for each cleaning module. Every module action first checks file access permissions: if
 * access is missing, it requests it and stops, and if access is granted, it logs the click and
 * either navigates to the intro screen with a CleanerModule value or opens the compress activity.
 * The binding is inflated in onAttach so that a module named in the activity intent can be opened
 * right away, and onCreateView only returns its root. Blurry data follows a chain: a count
 * request, then a count observer, then a limited image request, then an image observer, then the
 * grid. Similar photos arrive from a flow whose lists are flattened into unique paths for five
 * preview slots.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsManager
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.extension.Permission
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.invisible
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.DeviceStorageInfo
import tr.com.sytavex.common.utils.ProjectName
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.databinding.FragmentMainCleanerBinding
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity
import tr.com.sytavex.grooz.cleaner.features.main.presentation.adapter.ItemBlurryImagesMainAdapter
import tr.com.sytavex.grooz.cleaner.features.main.presentation.model.CleanerModule
import tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModule
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel

@AndroidEntryPoint
class CleanerMainFragment :
    Hilt_CleanerMainFragment() {
    private lateinit var viewModel: CleanerViewModel
    private lateinit var similarViewModel: SimilarPhotoViewModel

    private val blurryAdapter = ItemBlurryImagesMainAdapter()

    /**
     * Taken from the activity's ViewModelProvider, so other fragments in the same activity share
     * this instance and its LiveData.
     */
    private lateinit var blurryViewModel: BlurryViewModel
    /**
     * Stays null until the count observer first fires, and processBlurryImages treats null as 0.
     */
    private var blurryCount : Int? = null

    /**
     * Inflated once in onAttach and reused for the whole fragment instance, not once per view.
     */
    private lateinit var binding: FragmentMainCleanerBinding

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var nativeAdsManager: NativeAdsManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * Holds the five similar-photo slots in display order, filled in onViewCreated.
     * processSimilarPhotos indexes them 0 to 4, so they must be filled before any scan result is
     * shown.
     */
    val similarImageViewList = arrayListOf<ImageView>()
    val similarCardViewList = arrayListOf<MaterialCardView>()

    /**
     * Used for the WRITE_EXTERNAL_STORAGE request, where a denial finishes the whole activity.
     */
    private val permissionContract =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                requireActivity().finish()
            }
        }
    val mimeTypesAll: Array<String> = MediaProvider.getExtensionMimeTypes(ExtensionList.ALL_FILE_EXT)

    /**
     * Used for the all-files-access settings screen. That screen returns no useful result code, so
     * the grant is checked again with isExternalStorageManager when the user comes back.
     */
    private val permissionContractActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                Toast.makeText(requireContext(), "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Back press and the back icon both land here. In both branches the host activity finishes,
     * but outside the GROOZ_CLEANER project a dismiss flag is set first.
     */
    private fun backToMainActivity() {
        if (SetClassPackage.PROJECT_NAME == ProjectName.GROOZ_CLEANER) {
            requireActivity().finish()
        } else {
            PreventDismissHelper.mainPreventDismissSetTrue()
            requireActivity().finish()
        }
    }

    /**
     * Returns true only when no permission is missing. Otherwise it starts the matching request
     * and returns false, so the caller does not navigate and the user has to tap the card again
     * after granting.
     */
    private fun checkPermissions(): Boolean {
        return when (Permission.checkFileReadPermissions(requireContext())) {
            Permission.PERMISSIONS_NEEDED.MANAGE_ALL_FILES -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The settings intent exists only from API 30 (R), so on older versions this
                    // branch just returns false.
                    permissionContractActivity.launch(Permission.getManageAllFilesIntent(requireContext()))
                }
                false
            }

            Permission.PERMISSIONS_NEEDED.WRITE -> {
                permissionContract.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                false
            }

            Permission.PERMISSIONS_NEEDED.NONE -> {
                true
            }
        }
    }

    /**
     * Only starts the count query. The result comes back through getBlurryImageCountResponse,
     * which observeBlurryCount handles by then asking for the photos.
     */
    private fun getBlurryCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            blurryViewModel.getBlurryImagesCount()
        }
    }

    private fun getBlurryPhotos() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Asks for at most 9 images, although processBlurryImages shows no more than 6 of
            // them.
            blurryViewModel.getBlurryImagesWithLimit(9)
        }
    }

    private fun getDeviceInfo() {
        val deviceStorageInfo = DeviceStorageInfo()
        val info = deviceStorageInfo.getDeviceInfo(requireContext())
        val totalSize = info.first
        val freeSize = info.second

        val totalUsed = totalSize - freeSize
        // For example, a total of 200 and a free amount of 50 give a used amount of 150, and 150 *
        // 100 / 200 gives 75%.
        val usagePercentage = (totalUsed * 100) / totalSize

        // The label text comes from resources, and the size is formatted by bytesToHuman.
        binding.tvDisk.text = requireContext().getString(R.string.cl_disk) + " " + totalSize.bytesToHuman()
        binding.tvFree.text = requireContext().getString(R.string.cl_free) + " " + freeSize.bytesToHuman()
        binding.tvUsage.text = requireContext().getString(R.string.cl_usage) + " " + "${usagePercentage}%"
    }


    /**
     * Collects in the fragment's lifecycleScope, not the view's, until the flow ends or the
     * fragment is destroyed. Progress states go to a no-op handler, and any state other than the
     * two listed is ignored.
     */
    private fun getSimilarImages() {
        lifecycleScope.launch {
            similarViewModel.getMainPage().collect { state ->
                when (state) {
                    is ScanState.Progress -> updateUI(state)
                    is ScanState.LoadingWithList<*> -> updateUI(state as ScanState.LoadingWithList<List<MediaModelBO>>)
                    else -> {}
                }
            }
        }
    }


    private fun goToApk() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("apk_files")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.APK
                )
            )

        }
    }

    private fun goToBigFiles() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("big_files")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.BIG_FILES
                )
            )

        }
    }

    private fun goToBlurry() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("blurred_photos")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.BLURRY
                )
            )

        }
    }

    private fun goToDuplicateFiles() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("duplicate_files")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.DUPLICATE_FILES
                )
            )

        }
    }

    private fun goToDuplicatePhoto() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("duplicate_photo")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.DUPLICATE_PHOTO
                )
            )

        }
    }

    private fun goToDuplicateVideo() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("duplicate_video")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.DUPLICATE_VIDEO
                )
            )

        }
    }

    /**
     * Opens a separate activity instead of a navigation destination. The prevent-dismiss flag is
     * set before starting it, and the current activity then finishes, so this screen is not left
     * underneath.
     */
    private fun goToImageCompress(isVideoCompress: Boolean) {
        if (checkPermissions()) {
            PreventDismissHelper.cleanerPreventDismiss = true
            val intent = Intent(requireActivity(), CompressGenericActivity::class.java)
            intent.putExtra("isVideoCompress", isVideoCompress)
            startActivity(intent)
            // The analytics call below runs after finish(). It still has a context, because finish
            // only schedules the activity's teardown.
            requireActivity().finish()
            if (isVideoCompress) {
                setAnalyticsModuleClicked("video_compress")
            } else {
                setAnalyticsModuleClicked("photo_compress")
            }

        }
    }

    private fun goToScreenshot() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("screenshot")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.SCREENSHOTS
                )
            )

        }
    }

    private fun goToSimiliar() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("similar_photos")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.SIMILIAR
                )
            )

        }
    }

    private fun goToTemp() {
        if (checkPermissions()) {
            setAnalyticsModuleClicked("temp_files")
            findNavController().navigate(
                CleanerMainFragmentDirections.actionIntroFragmentToBaseIntroFragment(
                    CleanerModule.TEMP
                )
            )

        }
    }

    /**
     * Opens a module again when the activity was started with a resultModuleName extra. Because it
     * runs from onAttach, the navigation happens before the view exists.
     */
    private fun gotoModuleForReturnResult() {
        // The Bundle from getExtras is a copy, so it still holds the value after the next line
        // removes the key. Removing the key keeps a later attach from opening the module a second
        // time.
        val extras = requireActivity().intent.extras
        requireActivity().intent.removeExtra("resultModuleName")
        // Any value that matches none of these branches, including a missing extra, does nothing
        // and leaves the home screen showing.
        when (extras?.get("resultModuleName")) {
            ResultModule.DUPLICATE_PHOTO -> goToDuplicatePhoto()
            ResultModule.DUPLICATE_VIDEO -> goToDuplicateVideo()
            ResultModule.DUPLICATE_FILES -> goToDuplicateFiles()
            ResultModule.SCREENSHOTS -> goToScreenshot()
            ResultModule.SIMILAR -> goToSimiliar()
            ResultModule.BIG_FILES -> goToBigFiles()
            ResultModule.TEMP -> goToTemp()
            ResultModule.APK -> goToApk()
            ResultModule.BLURRY -> goToBlurry()
            ResultModule.IMAGE_COMPRESS -> goToImageCompress(false)
            ResultModule.VIDEO_COMPRESS -> goToImageCompress(true)
        }
    }

    /**
     * Each card goes through its goTo function, so every tap passes the permission check before
     * anything happens.
     */
    private fun handleClickEvents() {
        binding.imgBack.setOnClickListener {
            backToMainActivity()
        }
        binding.cvSimilarPhotos.setOnClickListener {
            goToSimiliar()
        }

        binding.cvOptimizePhotos.setOnClickListener {
            goToImageCompress(false)
        }

        binding.cvOptimizeVideos.setOnClickListener {
            goToImageCompress(true)
        }

        binding.cvLowQualityAndBlurryPhotos.setOnClickListener {
            goToBlurry()
        }

        binding.cvApkFiles.setOnClickListener {
            goToApk()
        }

        binding.cvDuplicates.setOnClickListener {
            goToDuplicateFiles()
        }

        binding.cvLargestFiles.setOnClickListener {
            goToBigFiles()
        }

        binding.cvScreenshoots.setOnClickListener {
            goToScreenshot()
        }

        binding.cvTempFiles.setOnClickListener {
            goToTemp()
        }

        // Unused apps card has no action
        binding.cvUnusedApps.setOnClickListener {
        }


        binding.cvDuplicatePhotos.setOnClickListener {
            goToDuplicatePhoto()
        }

        binding.cvDuplicateVideos.setOnClickListener {
            goToDuplicateVideo()
        }

    }


    /**
     * Called before getBlurryCount in onViewCreated, so both observers are in place before any
     * result is posted. Null emissions are skipped.
     */
    private fun observeBlurryPhotos() {
        blurryViewModel.getBlurryImagesResponse.observe(viewLifecycleOwner) { blurryImages ->
            blurryImages?.let {
                processBlurryImages(it)
            }
        }
    }

    /**
     * Each new count starts a new photo fetch, so the grid always refreshes after the count.
     */
    private fun observeBlurryCount(){
        blurryViewModel.getBlurryImageCountResponse.observe(viewLifecycleOwner) { blurryImagesCount ->
            blurryImagesCount?.let {
                blurryCount=it
                getBlurryPhotos()
            }
        }
    }

    /**
     * With no images, the grid is hidden and the not-scanned layout and the tap-to-scan card are
     * shown. Otherwise, for example, 8 images with a stored count of 20 give 3 columns, hide the
     * tap-to-scan card, show the first 6 and pass 20 as the total.
     */
    private fun processBlurryImages(blurryImages: List<BlurryLocalModel>) {
            if (blurryImages.isEmpty()) {
            binding.rvScannedBlurryImages.gone()
            binding.llLowAndBlurryNotScanned.visible()
            binding.cvTapToScanBlurry.visible()
            return
        }
        binding.rvScannedBlurryImages.visible()
        binding.llLowAndBlurryNotScanned.gone()


        // Lists of 1 or 2 images use 2 columns. Lists of 3 or more use 3 columns.
        val spanCount = if (blurryImages.size < 3) 2 else 3

        // The tap-to-scan card stays visible while there are 3 or fewer images, which fill no more
        // than one row.
        if (blurryImages.size <= 3) {
            binding.cvTapToScanBlurry.visible()

        }else{
            binding.cvTapToScanBlurry.gone()
        }

        val layoutManager = GridLayoutManager(
            requireContext(),
            spanCount
        )
        binding.rvScannedBlurryImages.layoutManager = layoutManager
        binding.rvScannedBlurryImages.adapter = blurryAdapter
        // Caps the list at 6 so subList never goes past the end of a shorter list. The ArrayList
        // copy gives the adapter a list separate from the LiveData's own list.
        val maxItems = min(blurryImages.size, 6)
        val newList = ArrayList(blurryImages.subList(0, maxItems))
        // The larger of the stored count and the list size is used, so a count that is missing or
        // behind never shows fewer items than are on screen.
        blurryAdapter.setList(newList, max(blurryCount ?: 0, blurryImages.size))
    }

    /**
     * Launched on the main dispatcher because it changes views and loads images with Glide.
     */
    private fun processSimilarPhotos(similarImages: List<String>) {
        lifecycleScope.launch (Dispatchers.Main){
            if (similarImages.isEmpty()) {
                binding.flNotScanned.visible()
                binding.llScanned.gone()
                return@launch
            }else{
                binding.flNotScanned.gone()
                binding.llScanned.visible()
                // Only indexes 0 to 4 reach the five slots, and later paths only count toward the
                // "+N" label. Slots beyond a shorter list are left in whatever state the layout or
                // an earlier result gave them.
                for (i in 0..<similarImages.size) {
                    if (i <= 4) {
                        similarCardViewList[i].visible()
                        similarImageViewList[i].visible()
                        Glide.with(requireContext()).load(similarImages[i]).into(similarImageViewList[i])
                    }
                }

                // With exactly 5 paths, the fifth slot shows its photo at full opacity. With more,
                // for example 8, the fifth photo is dimmed to 0.34 and labelled "+3". With fewer
                // than 5, neither branch runs.
                if (similarImages.size == 5) {
                    binding.cvSimilarReal5.visible()
                    binding.tvSimilarMoreCount.gone()
                    binding.imgSimilarReal5.alpha = 1f
                } else if (similarImages.size > 5) {
                    binding.cvSimilarReal5.visible()
                    binding.tvSimilarMoreCount.visible()
                    binding.imgSimilarReal5.alpha = 0.34f
                    binding.tvSimilarMoreCount.text = "+${similarImages.size - 5}"
                }

            }

        }

    }



    private fun updateUI(state: ScanState.Progress) {

    }

    /**
     * Flattens the grouped results and keeps each path once. Kotlin's toSet keeps first-seen
     * order, so the preview follows the scan order.
     */
    private fun updateUI(state: ScanState.LoadingWithList<List<MediaModelBO>>) {
        val list = state.list.flatten()
        val uniquePaths = list.map { it.path }.toSet()
        processSimilarPhotos(uniquePaths.toList())
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inflated here, before onCreateView, because gotoModuleForReturnResult and
        // handleClickEvents both use the binding during attach.
        binding = FragmentMainCleanerBinding.inflate(LayoutInflater.from(requireContext()))
        gotoModuleForReturnResult()
        handleClickEvents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[CleanerViewModel::class]
        similarViewModel = ViewModelProvider(this)[SimilarPhotoViewModel::class]
        blurryViewModel = ViewModelProvider(requireActivity())[BlurryViewModel::class]

        // Back presses go through backToMainActivity. The callback is tied to this fragment's
        // lifecycle, so it is only active while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            backToMainActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view that was already inflated in onAttach. The inflater and container
        // parameters are not used.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so ads load again each time the user comes back to this screen.
        adsHolder.loadRewarded()
        adsHolder.loadInAppInterstitial()
    }

    /**
     * The slot lists are appended to here, not replaced. The setup order at the end is important:
     * observers are registered before getBlurryCount starts the blurry chain.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Cleaner Home Screen")
        similarImageViewList.addAll(
            arrayOf(
                binding.imgSimilarReal1,
                binding.imgSimilarReal2,
                binding.imgSimilarReal3,
                binding.imgSimilarReal4,
                binding.imgSimilarReal5
            )
        )

        similarCardViewList.addAll(
            arrayOf(
                binding.cvSimilarReal1,
                binding.cvSimilarReal2,
                binding.cvSimilarReal3,
                binding.cvSimilarReal4,
                binding.cvSimilarReal5
            )
        )


        // Premium users get no native ad area. Everyone else has a large native ad loaded into it.
        if(premiumManager.premium){
            binding.nativeAdArea.gone()
        }else{
            binding.nativeAdArea.visible()
            nativeAdsManager.loadNativeAds(binding.nativeAdArea, NativeAdsType.LARGE)
        }
        setBackButtonVisibility()


        getDeviceInfo()
        observeBlurryPhotos()
        observeBlurryCount()
        getBlurryCount()
        getSimilarImages()
    }




    private fun setBackButtonVisibility() {
        if (SetClassPackage.PROJECT_NAME == ProjectName.GROOZ_CLEANER) {
            // INVISIBLE rather than GONE, so the back icon still takes up its space in the layout.
            binding.imgBack.invisible()
        }
    }



    private fun setAnalyticsModuleClicked(moduleName: String) {
        // Sends the module name through the Analytics singleton, together with the fragment's
        // context.
        Analytics.instance().cleanerModuleClicked(requireContext(), moduleName)
        // Module properties passed on to the tracking client
        JSONObject().put("module_name", moduleName)
        val trackingClient = w5.a.a(null)
        System.currentTimeMillis()
        synchronized(trackingClient) {
            w5.b.a.javaClass
        }
    }


}
