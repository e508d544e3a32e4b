/*
 * Shows the intro screen of the compress flow, choosing video or photo artwork and text from the
 * isVideoCompress flag of the activity-shared CompressViewModel. The binding is inflated in
 * onCreate and only returned by onCreateView, so onCreate must have run before the view is
 * requested. On Next it logs an analytics event, asks AdsHolder for an interstitial and navigates
 * to the image list; the toolbar back button leaves for the cleaner activity.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.utils.backFromCompressActToCleanerActivity
import tr.com.sytavex.grooz.cleaner.databinding.FragmentCompressBaseIntroBinding
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel

@AndroidEntryPoint
class CompressBaseIntroFragment : Hilt_CompressBaseIntroFragment() {
    /**
     * Set once in initializeView and never cleared; the binding getter throws a
     * NullPointerException if read before onCreate has run.
     */
    private var _binding: FragmentCompressBaseIntroBinding? = null
    private val binding: FragmentCompressBaseIntroBinding
        get() = _binding!!

    private lateinit var viewModel: CompressViewModel

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls must finish before onCreateView, which returns the root inflated here, and
        // before onViewCreated, which reads viewModel.
        initializeView()
        initializeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsFacade.visitScreen("Cleaner Compress Intro Screen")
        setupIntroView()
        handleClickEvents()
    }



    private fun handleClickEvents() {
        binding.btNext.setOnClickListener {
            // Label passed with the interstitial request, e.g. "VideoCompress" when
            // isVideoCompress is true, otherwise "ImageCompress".
            val where =
                if (viewModel.isVideoCompress) "VideoCompress" else "ImageCompress"

            if(viewModel.isVideoCompress){
                Analytics.instance().cleanerModuleVideoCompress(requireContext())
            }else{
                Analytics.instance().cleanerModulePhotoCompress(requireContext())
            }

            adsHolder.showInAppInterstitial(requireActivity(), AdDisplayedModule.CLEANER, where)

            // Called right after showInAppInterstitial returns, without waiting on any result from
            // it.
            findNavController().navigate(R.id.action_compressBaseIntroFragment_to_imageListFragment, null, null)

        }

        binding.newToolbar.setOnBackClickListener {
            requireActivity().backFromCompressActToCleanerActivity()
        }
    }


    private fun initializeView() {
        _binding = FragmentCompressBaseIntroBinding.inflate(layoutInflater)
    }

    // The view model is shared with the hosting activity
    private fun initializeViewModel() {
        // Reading the delegated local resolves it at once, and the instance is kept in the
        // lateinit field for the rest of the fragment's life.
        val vm: CompressViewModel by this.activityViewModels()
        viewModel = vm
    }

    private fun setupIntroView() {
        val binding = this.binding

        if (viewModel.isVideoCompress) {
            Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/asset_intro_compress_video.png"))
                .into(binding.imgIntro)
            binding.txtTitle.text = getString(R.string.video_compress)
            binding.txtDescription.text = getString(R.string.video_compress_description)
        } else {
            Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/asset_intro_compress_photo.png"))
                .into(binding.imgIntro)
            binding.txtTitle.text = getString(R.string.photo_compress)
            binding.txtDescription.text = getString(R.string.photo_compress_description)
        }
    }

}
