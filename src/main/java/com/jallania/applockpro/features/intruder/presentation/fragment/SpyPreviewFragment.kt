package com.jallania.applockpro.features.intruder.presentation.fragment

import Ml.a_2
import Qc.IntruderDetailViewModel
import Y5.g_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.ViewLookup
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.jallania.applockpro.core.presentation.view.CustomToolbar
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import app.databinding.SpyPreviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Binding and root view are built once in onCreate, so view teardown and recreation reuse the same
 * views and listeners are reattached each time.
 */
@AndroidEntryPoint(Fragment::class)
class SpyPreviewFragment : Hilt_SpyPreviewFragment() {
    val screenTitle: String = "Intruder Photos Preview"
    private lateinit var viewModel: IntruderDetailViewModel
    private lateinit var binding: SpyPreviewBinding
    private var intruderEntity: IntruderEntity? = null
    private var timestamp: Long? = null

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    /**
     * Once true, loadPreview shows the full image even when the user is not premium and the flag
     * is on.
     */
    private var interstitialShown: Boolean = false
    /**
     * Cached so onCreateView returns the same view built in onCreate on every call.
     */
    private var rootView: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.cloutImgUnlock.setOnClickListener {
            premiumManager.premiumFeatureDialog(
                premiumManager.currentPremiumType == 0
            )
        }


        binding.cloutImgDiamond.setOnClickListener {
            premiumManager.launchDirectPaywall()
        }


        binding.unlockedButton.setOnClickListener {
            requireActivity().onBackPressed()
        }


        binding.toolbar.apply {
            setStepClickListener {
                premiumManager.launchDirectPaywall()
            }
            setImgBackClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Re-renders on every premium type change; 0 counts as not premium.
        viewLifecycleOwner.lifecycleScope.launch {
            premiumManager.premiumTypeFlow.collect { loadPreview(it != 0) }
        }

        // Either source may fire first; until intruderEntity is set, loadPreview only switches
        // views and loads no image.
        viewModel.intruders.observe(viewLifecycleOwner) {
            intruderEntity = it
            loadPreview(premiumManager.currentPremiumType != 0)
        }

        // Null only without arguments; a missing key reads as 0 and still loads. Runs in
        // viewModelScope, so the load outlives this view.
        timestamp?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadIntruder(timestamp = it)
            }
        }

        analyticsFacade.visitScreen("Intruder Photos Screen")

        // Only MainActivity has a bottom sheet to close; other hosts skip this.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).dismissBottomSheet()
        }
    }

    /**
     * Inflating here rather than in onCreateView lets one view instance serve the whole fragment
     * lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[IntruderDetailViewModel::class.java]
        val view = layoutInflater.inflate(2131559077, null, false)
        // Id of the first required view that could not be found
        var missingId = 2131362197
        // Each id is recorded before its lookup, so an early exit leaves missingId naming the
        // absent view. Unassigned lookups only check that the view exists.
        bind@ run {
            val unlockedButton = ViewLookup.findChildViewById(2131362197, view) as MaterialButton? ?: return@bind
            missingId = 2131362209
            val cloutImgDiamond = ViewLookup.findChildViewById(2131362209, view) as MaterialButton? ?: return@bind
            missingId = 2131362213
            val cloutImgUnlock = ViewLookup.findChildViewById(2131362213, view) as MaterialButton? ?: return@bind
            missingId = 2131362483
            val overlay = ViewLookup.findChildViewById(2131362483, view) ?: return@bind
            missingId = 2131362807
            val imgBroken = ViewLookup.findChildViewById(2131362807, view) as ImageView? ?: return@bind
            missingId = 2131362825
            val imgSpyPreview = ViewLookup.findChildViewById(2131362825, view) as ShapeableImageView? ?: return@bind
            missingId = 2131363151
            ViewLookup.findChildViewById(2131363151, view) as ConstraintLayout? ?: return@bind
            missingId = 2131363152
            val lockedLayout = ViewLookup.findChildViewById(2131363152, view) as ConstraintLayout? ?: return@bind
            missingId = 2131363153
            ViewLookup.findChildViewById(2131363153, view) as LinearLayout? ?: return@bind
            missingId = 2131363174
            ViewLookup.findChildViewById(2131363174, view) as MaterialCardView? ?: return@bind
            missingId = 2131363692
            val progressIndicator =
                ViewLookup.findChildViewById(2131363692, view) as CircularProgressIndicator? ?: return@bind
            missingId = 2131363944
            val ivSwitcher = ViewLookup.findChildViewById(2131363944, view) as ViewSwitcher? ?: return@bind
            missingId = 2131363954
            val contentSwitcher = ViewLookup.findChildViewById(2131363954, view) as ViewSwitcher? ?: return@bind
            missingId = 2131363986
            val firstTextView = ViewLookup.findChildViewById(2131363986, view) as TextView? ?: return@bind
            missingId = 2131363993
            val secondTextView = ViewLookup.findChildViewById(2131363993, view) as TextView? ?: return@bind
            missingId = 2131363998
            ViewLookup.findChildViewById(2131363998, view) as TextView? ?: return@bind
            missingId = 2131364088
            val toolbar = ViewLookup.findChildViewById(2131364088, view) as CustomToolbar? ?: return@bind
            binding = SpyPreviewBinding(
                view as LinearLayout, unlockedButton, cloutImgDiamond, cloutImgUnlock, overlay, imgBroken,
                imgSpyPreview, lockedLayout, progressIndicator, ivSwitcher, contentSwitcher, firstTextView,
                secondTextView, toolbar
            )
            // Read only after every view is found.
            timestamp = arguments?.getLong("timestamp")
            // Skips the throw below; reaching it means a lookup failed.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Does nothing when the view is null or detached, so a late call cannot fail.
     */
    fun showMessage(view: View?, message: String) {
        if (view != null && view.isAttachedToWindow) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * With the flag off, premium state is ignored and the full image always shows.
     */
    fun loadPreview(isUserPremium: Boolean) {
        if (!HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IN_APP_INTERSTITIALS_ENABLED)) {
            loadImage()
            return
        }
        if (isUserPremium || interstitialShown) {
            loadImage()
        } else
            loadBlurredImage()
    }

    private fun loadBlurredImage() {
        // Checking nextView first keeps repeated calls on the same child instead of toggling back.
        if (binding.ivSwitcher.nextView == binding.lockedLayout)
            binding.ivSwitcher.showNext()

        // A null entity or path leaves whatever image was already loaded.
        intruderEntity?.filePath?.let {
            val file = File(it)
            Glide.with(requireContext())
                .load(file)
                .apply(
                    g_2()
                        .y(a_2(50, 6), true)
                )
                .into(binding.imgSpyPreview)
        }
    }


    fun loadImage() {
        // Same guard as the locked path, so repeated premium emissions do not flip the switcher.
        if (binding.ivSwitcher.nextView == binding.unlockedButton)
            binding.ivSwitcher.showNext()
        intruderEntity?.filePath?.let {
            val file = File(it)
            Glide.with(requireContext())
                .load(file)
                .apply(g_2())
                .into(binding.imgSpyPreview)
        }
    }

}
