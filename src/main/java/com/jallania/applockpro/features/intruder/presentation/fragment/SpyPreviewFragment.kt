/*
 * Shows one stored intruder photo and lets the user unlock it, open the paywall, save it or delete
 * it. onCreate builds the view binding by hand from the inflated layout and reads the timestamp
 * argument, so binding exists before onCreateView returns its root. onViewCreated wires the
 * buttons and toolbar, collects premium state, observes the view model's intruders and asks the
 * view model to load the record for that timestamp. Each premium emission calls loadPreview, which
 * picks the clear or blurred loader from a feature flag, premium state and interstitialShown. Both
 * loaders flip ivSwitcher to the matching control and draw intruderEntity's file into
 * imgSpyPreview with Glide.
 */
package com.jallania.applockpro.features.intruder.presentation.fragment

import androidx.viewbinding.ViewBindings

import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import app.intruder.IntruderDetailViewModel
import intruder.preview.SpyPreviewClickListener
import app.settings.listeners.SettingsCallback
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

@AndroidEntryPoint(Fragment::class)
class SpyPreviewFragment : Hilt_SpyPreviewFragment() {
    val screenTitle: String = "Intruder Photos Preview"
    lateinit var viewModel: IntruderDetailViewModel
    lateinit var binding: SpyPreviewBinding
    /**
     * This is the record whose file is drawn. While it is null, both loaders only flip the
     * switcher and load no image.
     */
    var intruderEntity: IntruderEntity? = null
    /**
     * This stays null when the fragment has no arguments, and then onViewCreated requests no
     * record.
     */
    private var timestamp: Long? = null

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    /**
     * When true, loadPreview shows the clear image even to a non-premium user while the
     * interstitial flag is on.
     */
    var interstitialShown: Boolean = false
    private var rootView: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is created once in onCreate, so its root is cached here and the same
        // LinearLayout is returned on every view creation. onCreate must run first, or the
        // lateinit binding is unset.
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
        // The dialog gets true only when currentPremiumType is 0.
        binding.cloutImgUnlock.setOnClickListener {
            premiumManager.premiumFeatureDialog(
                premiumManager.currentPremiumType == 0
            )
        }


        binding.cloutImgDiamond.setOnClickListener {
            premiumManager.launchDirectPaywall()
        }


        // Shown with the unlocked photo: saves it to the pictures.
        binding.unlockedButton.setOnClickListener(SpyPreviewClickListener(1, this))


        binding.toolbar.apply {
            // The toolbar's action deletes the photo after a confirmation.
            setStepClickListener(SpyPreviewClickListener(2, this@SpyPreviewFragment))
            setImgBackClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Re-renders on every premium state change.
        viewLifecycleOwner.lifecycleScope.launch {
            premiumManager.isPremiumState().collect { loadPreview(it) }
        }

        viewModel.intruders.observe(viewLifecycleOwner) {
            // A found record fills intruderEntity, loads the preview and marks it seen.
            SettingsCallback(this, 6).invoke(it)
        }

        // loadIntruder runs on the IO dispatcher inside the view model's scope, so it is tied to
        // the view model's lifetime rather than to this view.
        timestamp?.let {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadIntruder(timestamp = it)
            }
        }

        analyticsFacade.visitScreen("Intruder Photos Screen")

        // The bottom sheet is dismissed only when the host is MainActivity. Other hosts skip this
        // step.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).dismissBottomSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment's own store, so it lives across view
        // recreation but not beyond the fragment.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[IntruderDetailViewModel::class.java]
        // The layout is inflated without a parent because onCreateView hands binding.root back as
        // the fragment's view.
        val view = layoutInflater.inflate(2131559077, null, false)
        // Id of the first required view that could not be found
        var missingId = 2131362197
        // Each lookup sets missingId to its own id first. The first null result leaves the block,
        // and the throw below names that view. A full match returns from onCreate and never
        // reaches the throw.
        run bind@{
            val unlockedButton = ViewBindings.findChildViewById<View>(view, 2131362197) as MaterialButton? ?: return@bind
            missingId = 2131362209
            val cloutImgDiamond = ViewBindings.findChildViewById<View>(view, 2131362209) as MaterialButton? ?: return@bind
            missingId = 2131362213
            val cloutImgUnlock = ViewBindings.findChildViewById<View>(view, 2131362213) as MaterialButton? ?: return@bind
            missingId = 2131362483
            val overlay = ViewBindings.findChildViewById<View>(view, 2131362483) ?: return@bind
            missingId = 2131362807
            val imgBroken = ViewBindings.findChildViewById<View>(view, 2131362807) as ImageView? ?: return@bind
            missingId = 2131362825
            val imgSpyPreview = ViewBindings.findChildViewById<View>(view, 2131362825) as ShapeableImageView? ?: return@bind
            missingId = 2131363151
            // These views are required to exist, but the results are dropped, so they are not
            // fields of the binding.
            ViewBindings.findChildViewById<View>(view, 2131363151) as ConstraintLayout? ?: return@bind
            missingId = 2131363152
            val lockedLayout = ViewBindings.findChildViewById<View>(view, 2131363152) as ConstraintLayout? ?: return@bind
            missingId = 2131363153
            ViewBindings.findChildViewById<View>(view, 2131363153) as LinearLayout? ?: return@bind
            missingId = 2131363174
            ViewBindings.findChildViewById<View>(view, 2131363174) as MaterialCardView? ?: return@bind
            missingId = 2131363692
            val progressIndicator =
                ViewBindings.findChildViewById<View>(view, 2131363692) as CircularProgressIndicator? ?: return@bind
            missingId = 2131363944
            val ivSwitcher = ViewBindings.findChildViewById<View>(view, 2131363944) as ViewSwitcher? ?: return@bind
            missingId = 2131363954
            val contentSwitcher = ViewBindings.findChildViewById<View>(view, 2131363954) as ViewSwitcher? ?: return@bind
            missingId = 2131363986
            val firstTextView = ViewBindings.findChildViewById<View>(view, 2131363986) as TextView? ?: return@bind
            missingId = 2131363993
            val secondTextView = ViewBindings.findChildViewById<View>(view, 2131363993) as TextView? ?: return@bind
            missingId = 2131363998
            ViewBindings.findChildViewById<View>(view, 2131363998) as TextView? ?: return@bind
            missingId = 2131364088
            val toolbar = ViewBindings.findChildViewById<View>(view, 2131364088) as CustomToolbar? ?: return@bind
            binding = SpyPreviewBinding(
                view as LinearLayout, unlockedButton, cloutImgDiamond, cloutImgUnlock, overlay, imgBroken,
                imgSpyPreview, lockedLayout, progressIndicator, ivSwitcher, contentSwitcher, firstTextView,
                secondTextView, toolbar
            )
            // Bundle.getLong gives 0 when arguments exist but lack the key. Only null arguments
            // leave timestamp null.
            timestamp = arguments?.getLong("timestamp")
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The snackbar is shown only for a non-null view that is attached to a window. It is posted on
     * the main dispatcher in the view lifecycle scope, so call this only while the fragment's view
     * exists.
     */
    fun showMessage(view: View?, message: String) {
        if (view != null && view.isAttachedToWindow) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * With the interstitial flag off, every user sees the clear image. With it on, a non-premium
     * user sees the blur until interstitialShown becomes true. For example, isUserPremium=false
     * and interstitialShown=false give loadBlurredImage, and either one being true gives
     * loadImage.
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
        // ivSwitcher holds two children, and showNext toggles between them. Checking nextView
        // first makes the call idempotent: if lockedLayout is already showing, nextView is the
        // other child and nothing flips back, so repeated premium emissions keep the same control.
        if (binding.ivSwitcher.nextView == binding.lockedLayout)
            binding.ivSwitcher.showNext()

        intruderEntity?.filePath?.let {
            val file = File(it)
            // BlurTransformation takes a radius of 50 and a sampling of 6, so the bitmap is scaled
            // down sixfold before a strong blur is applied.
            Glide.with(requireContext())
                .load(file)
                .apply(
                    RequestOptions()
                        .transform(BlurTransformation(50, 6))
                )
                .into(binding.imgSpyPreview)
        }
    }


    fun loadImage() {
        // This mirrors loadBlurredImage. The switcher flips only when unlockedButton is next, so a
        // second call leaves it visible.
        if (binding.ivSwitcher.nextView == binding.unlockedButton)
            binding.ivSwitcher.showNext()
        intruderEntity?.filePath?.let {
            val file = File(it)
            Glide.with(requireContext())
                .load(file)
                .apply(RequestOptions())
                .into(binding.imgSpyPreview)
        }
    }

}
