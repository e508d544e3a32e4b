/*
 * Shows an intro screen for one cleaner feature, picked by the "mode" argument, and then moves on
 * to that feature's own screen. The layout is inflated and filled in during onCreate, so
 * onCreateView only hands back the root that is already prepared. onViewCreated wires the back
 * button and the next button. Pressing next asks adsHolder for an interstitial and then navigates,
 * using either the module's NavDirections or its raw destination id.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.databinding.FragmentBaseIntroBinding
import tr.com.sytavex.grooz.cleaner.features.main.presentation.model.CleanerModule

/**
 * Base Intro Fragment
 *
 *
 * @property binding FragmentBaseIntroBinding
 * @property cleanerModule CleanerModule
 */
@AndroidEntryPoint
class BaseIntroFragment : Hilt_BaseIntroFragment() {
    private lateinit var binding: FragmentBaseIntroBinding
    private lateinit var cleanerModule: CleanerModule

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * on create
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built here, before any view exists, so the title, description and image
        // can be set in onCreate and onCreateView only has to return binding.root.
        binding = FragmentBaseIntroBinding.inflate(layoutInflater)
        // A missing "mode", or a value that is not a CleanerModule, falls back to DUPLICATE_PHOTO
        // instead of failing. BaseIntroFragmentArgs.fromBundle would throw in that same case.
        cleanerModule = arguments?.get("mode") as? CleanerModule ?: CleanerModule.DUPLICATE_PHOTO
        binding.txtTitle.text = getString(cleanerModule.titleResId)
        binding.txtDescription.text = getString(cleanerModule.descriptionResId)
        // This must run after cleanerModule is assigned, because the asset path is built from the
        // module's fileName.
        loadIntroImage()
    }

    /**
     * on create view
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    /**
     * on view created
     *
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.newToolbar.setOnBackClickListener { goBack() }
        binding.btNext.setOnClickListener {
            // The interstitial is requested before navigating, and the placement text carries the
            // module name. For example, DUPLICATE_PHOTO gives "Base Intro
            // Fragment:DUPLICATE_PHOTO".
            adsHolder.showInAppInterstitial(requireActivity(), AdDisplayedModule.CLEANER, "Base Intro Fragment:${cleanerModule.name}")
            goToRelatedFragment()
        }
    }

    /**
     * load intro image
     */
    private fun loadIntroImage() {
        Glide.with(requireContext())
            .load(Uri.parse("file:///android_asset/${cleanerModule.fileName}"))
            .into(binding.imgIntro)
    }

    /**
     * go to related fragment
     */
    private fun goToRelatedFragment() {
        // A navigation value of -1 means the module supplies navDirections instead of an id. In
        // that case navDirections must be non-null, or the !! throws a NullPointerException.
        if (cleanerModule.navigation == -1) {
            findNavController().navigate(cleanerModule.navDirections!!)
        } else {
            // Any other value is passed directly as an action or destination id, with no arguments
            // and no NavOptions.
            findNavController().navigate(
                cleanerModule.navigation,
                null,
                null,
            )
        }
    }
}
