/*
 * Shows a full-screen preview of one lock-screen theme, in a mode chosen by the required "type"
 * argument. In NORMAL mode it uses an activity-scoped ThemeViewModel and a ThemeModel thumbnail;
 * in CUSTOM mode it uses a CreateThemeViewModel and draws a saved theme entity's background and
 * passcode icon. onCreate reads the type, picks the view model, inflates the binding once and
 * selects the matching preview container. onViewCreated then wires observers and click listeners,
 * and setupUI fills the preview and swaps the shimmer placeholder for the content. onDestroy
 * clears the shared selection so it does not outlive the fragment.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import kotlinx.coroutines.Job
import app.main.dispatch.ActionDispatcher as ResetConfirmAction
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.background.BackgroundDrawables
import callbacks.TooltipCallback
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ThemePreviewBinding
import app.dispatch11.DispatchFunction as SelectedThemeHandler
import extensions.hide
import extensions.invisible
import tr.com.sytavex.common.extension.shortSnackbar as showSnackbar
import extensions.visible
import hints.TooltipBuilder
import app.albumdetail.FunctionObserver
import app.secure.ThemeDataManager
import app.theme.callbacks.ThemeApplyClickListener
import app.theme.callbacks.ThemePreviewClickListener
import app.theme.callbacks.ThemePreviewObserver
import app.themes.ThemeViewModel
import app.themes.CreateThemeViewModel
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType as TooltipType
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable
import app.vectors.applyPrimaryColor
import app.vectors.applySecondaryColor
import app.ui.utils.AppUtils
import app.ui.utils.applyPasscodeLayout
import java.io.File
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ThemePreviewDialogFragment : Hilt_ThemePreviewDialogFragment() {
    @Inject
    lateinit var themeDataManager: ThemeDataManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Set from the "type" argument in onCreate. onViewCreated treats every value other than
     * "NORMAL" as custom, so only "NORMAL" and "CUSTOM" leave a view model initialized for later
     * use.
     */
    lateinit var type: String
    /**
     * Read by setupUI in NORMAL mode only. When it is null, no thumbnail is loaded, but the
     * custom-only views are still hidden.
     */
    var themeModel: ThemeModel? = null
    lateinit var normalViewModel: ThemeViewModel
    lateinit var customViewModel: CreateThemeViewModel
    lateinit var binding: ThemePreviewBinding
    /**
     * Read by setupUI in CUSTOM mode. Being lateinit, it must be assigned before setupUI runs for
     * a custom theme, or the first access throws.
     */
    lateinit var selectedThemeCustom: com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
    var job: Job? = null
    /**
     * Caches binding.root so that every onCreateView call returns the same view, which is inflated
     * once in onCreate.
     */
    var rootLayout: LinearLayout? = null
    /**
     * Reported to analytics each time the view is created.
     */
    val screenName = "Theme Preview Screen"

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending work and the icon animation so that neither keeps running against a view
        // that is gone.
        job?.cancel(null)
        binding.lActionIcon.animate().cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because normalViewModel is only assigned for NORMAL. The view model is scoped to
        // the activity, so without these resets the selection would survive after this fragment
        // closes.
        if (::normalViewModel.isInitialized) {
            normalViewModel.selectedTheme.postValue(null)
            normalViewModel.selectedThemeIndex.postValue(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is mandatory: a missing "type" throws a NullPointerException here.
        type = arguments?.getString("type")!!
        // Using the activity's store makes these view models shared with other screens of the same
        // activity.
        val viewModelStoreOwner = this.requireActivity()
        val viewModelProvider = ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            viewModelStoreOwner.defaultViewModelProviderFactory,
            viewModelStoreOwner.defaultViewModelCreationExtras,
        )
        if (type == "NORMAL") {
            normalViewModel = viewModelProvider[ThemeViewModel::class]
        } else if (type == "CUSTOM") {
            customViewModel = viewModelProvider[CreateThemeViewModel::class]
        }
        // Inflated here rather than in onCreateView, so the binding exists before the view is
        // requested and can be reused.
        binding = ThemePreviewBinding.inflate(this.layoutInflater)
        // Show the preview container that matches the theme type
        val toSelect: ViewGroup =
            if (type != "CUSTOM") binding.loginPreviewNormalTheme else binding.loginPreviewCustomTheme
        // With two children, nextView is the one not shown. Switching only when it is the target
        // means a container that is already displayed stays put.
        if (binding.previewSwitcher.nextView == toSelect) {
            binding.previewSwitcher.showNext()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (rootLayout == null) {
            rootLayout = binding.root
        }
        return rootLayout
    }

    /**
     * Takes the first three characters of type, uppercased, and checks whether the stored password
     * type starts with "TYPE_" plus them, case-sensitively. For example, "pattern" gives "PAT",
     * which matches a stored "TYPE_PATTERN". A type shorter than three characters uses all of its
     * characters.
     */
    fun isPasswordType(type: String): Boolean {
        val suffix = type.take(3).uppercase(Locale.ROOT)
        return settingsDataManager.passwordType.startsWith("TYPE_$suffix", false)
    }

    /**
     * The secondary button becomes invisible rather than gone, so it keeps its layout space. The
     * snackbar appears only while loading.
     */
    fun updateLoadingState(isLoading: Boolean) {
        binding.btnActionPrimary.visible()
        binding.btnActionSecondary.invisible()
        if (isLoading) {
            binding.root.showSnackbar(getString(R.string.loading_applying_process))
        }
    }

    /**
     * The reset dialog's confirm action is built with this fragment and the given passwordType.
     */
    fun showResetConfirmation(passwordType: String) {
        AppUtils.showDialogWithIcon(
            requireContext(),
            getString(R.string.seeting_item_reset_label),
            getString(R.string.reset_to_defaults_dialog_message),
            getString(R.string.general_reset_caps_button_label),
            getString(R.string.cancel_button_label_ver),
            null,
            null,
            ResetConfirmAction(19, this, passwordType)::invoke,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even though the binding outlives it.
        if (type == "NORMAL") {
            val viewModel = normalViewModel
            viewModel.selectedTheme.observe(
                viewLifecycleOwner,
                FunctionObserver(12, SelectedThemeHandler(10, this, viewModel)),
            )
        } else {
            customViewModel.selectedTheme.observe(
                viewLifecycleOwner,
                FunctionObserver(12, ThemePreviewObserver(this, 0)),
            )
        }
        // All three buttons share one listener class, told apart by the index argument.
        binding.btnActionPrimary.setOnClickListener(ThemePreviewClickListener(this, 0))
        binding.btnActionSecondary.setOnClickListener(ThemePreviewClickListener(this, 1))
        binding.ibBack.setOnClickListener(ThemePreviewClickListener(this, 2))
        // The edit icon and apply card get listeners only in CUSTOM mode, and setupUI hides them
        // in NORMAL mode.
        if (type != "NORMAL") {
            if (type == "CUSTOM") {
                val viewModel = customViewModel
                binding.edit.setOnClickListener(ThemeApplyClickListener(this, viewModel, 0))
                binding.applyCustomCard.setOnClickListener(ThemeApplyClickListener(this, viewModel, 1))
            }
        }

        analyticsFacade.visitScreen(screenName)
    }

    /**
     * True only in NORMAL mode, for a premium theme, when the user lacks premium. CUSTOM mode
     * always gives false, because normalViewModel stays uninitialized there.
     */
    fun shouldShowPremiumPrompt(): Boolean =
        ::normalViewModel.isInitialized &&
            normalViewModel.isPremiumTheme &&
            !premiumManager.getPremium()

    fun showMakeYoursBalloon() {
        val tooltip = TooltipBuilder(requireContext(), 13)
        tooltip.type = TooltipType.MAKE_APPLOCK_YOURS
        // The premium dialog receives whether the current premium type is 0.
        tooltip.onAction = { premiumManager.premiumFeatureDialog(premiumManager.currentPremiumType == 0) }
        tooltip.onDismiss = TooltipCallback(16)
        tooltip.show()
    }

    fun setupUI() {
        if (type == "NORMAL") {
            if (themeModel != null) {
                // Remote thumbnails are read from the app-private "themes" directory's assets
                // folder. If the file is missing, nothing is loaded and the image view keeps its
                // previous content.
                if ("REMOTE" == themeModel!!.from) {
                    val assetsDir = File(requireContext().getDir("themes", Context.MODE_PRIVATE), "assets")
                    val thumbFile = File(assetsDir, themeModel!!.theme.thumb_view_id)
                    if (thumbFile.exists()) {
                        // The override caps the decoded size at 1920 by 1920 pixels to bound
                        // memory for large thumbnails.
                        Glide
                            .with(requireContext())
                            .load(thumbFile)
                            .fitCenter()
                            .override(1920, 1920)
                            .into(binding.ivThemePreview)
                    }
                } else {
                    Glide
                        .with(requireContext())
                        .load(Uri.parse("file:///android_asset/" + themeModel!!.theme.thumb_view_id))
                        .fitCenter()
                        .override(1920, 1920)
                        .into(
                            binding.ivThemePreview,
                        )
                }
            }
            // Hides the passcode preview and the custom-theme controls, leaving only the
            // thumbnail.
            binding.imagePasscodeIcon.hide()
            binding.previewTextView.hide()
            binding.imageKnockCode.hide()
            binding.pinTxt.hide()
            binding.applyCustomCard.hide()
            binding.edit.hide()
        } else if (type == "CUSTOM") {
            // A saved theme is applied by its apply card and deleted by its edit icon.
            binding.btnActionPrimary.hide()
            binding.btnActionSecondary.hide()
            when {
                // Backgrounds are matched by their stored name strings. An unknown type, or an
                // image type with no URI, leaves the preview image unchanged.
                selectedThemeCustom.backgroundType == BackgroundState.Image().name() -> {
                    val uriString = selectedThemeCustom.backgroundImageUri
                    if (uriString != null) {
                        val uri = Uri.parse(uriString)
                        if (uri != null) {
                            Glide
                                .with(this)
                                .load(uri)
                                .override(1920, 1920)
                                .into(binding.ivThemePreview)
                        }
                    }
                }
                selectedThemeCustom.backgroundType == BackgroundState.Gradient().name() -> {
                    val drawable =
                        BackgroundDrawables.getGradientDrawable(selectedThemeCustom.backgroundGradientColorId!!)
                    binding.ivThemePreview.setImageDrawable(drawable)
                }
                selectedThemeCustom.backgroundType == BackgroundState.Color().name() -> {
                    val drawable =
                        BackgroundDrawables.getSolidColorDrawable(selectedThemeCustom.backgroundSolidColorId!!)
                    binding.ivThemePreview.setImageDrawable(drawable)
                }
            }

            when {
                // Each passcode branch tints the icon from the foreground color ids. Knock code
                // tints only the primary color, while pattern and PIN tint both colors. Knock code
                // and PIN show an extra image, and pattern hides it. An unmatched type leaves the
                // icon and text as they were.
                selectedThemeCustom.passCodeType == PasscodeState.KnockCode.name() -> {
                    val img =
                        VectorMasterDrawable(requireContext(), R.drawable.knock_as_required_pattern)
                    img.applyPrimaryColor(
                        binding.imagePasscodeIcon,
                        BackgroundDrawables.getSolidColorDrawable(selectedThemeCustom.foregroundPrimaryColorId!!),
                    )
                    binding.imageKnockCode.visible()
                    val tapImg =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_knock_code_tap, null)!!
                    binding.imageKnockCode.setImageDrawable(tapImg)
                    binding.previewTextView.text =
                        getString(com.jallania.applockpro.R.string.knock_as_require_for_unlocking_apps)
                }

                selectedThemeCustom.passCodeType == PasscodeState.Pattern.name() -> {
                    val img =
                        VectorMasterDrawable(requireContext(), R.drawable.ic_security_pattern_vmd)
                    img.applyPrimaryColor(
                        binding.imagePasscodeIcon,
                        BackgroundDrawables.getSolidColorDrawable(selectedThemeCustom.foregroundPrimaryColorId!!),
                    )

                    img.applySecondaryColor(
                        binding.imagePasscodeIcon,
                        BackgroundDrawables.getSolidColorDrawable(selectedThemeCustom.foregroundSecondaryColorId!!),
                    )

                    binding.previewTextView.text =
                        getString(com.jallania.applockpro.R.string.pattern_as_is)

                    binding.imageKnockCode.hide()
                }

                selectedThemeCustom.passCodeType == PasscodeState.Pin.name() -> {
                    val img = VectorMasterDrawable(requireContext(), R.drawable.pin_as_required)
                    img.applyPrimaryColor(
                        binding.imagePasscodeIcon,
                        BackgroundDrawables.getSolidColorDrawable(selectedThemeCustom.foregroundPrimaryColorId!!),
                    )
                    img.applySecondaryColor(
                        binding.imagePasscodeIcon,
                        BackgroundDrawables.getSolidColorDrawable(selectedThemeCustom.foregroundSecondaryColorId!!),
                    )
                    binding.imageKnockCode.visible()
                    binding.imageKnockCode.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.number,
                            null,
                        )!!,
                    )
                    binding.previewTextView.text =
                        getString(com.jallania.applockpro.R.string.pin_as_required)
                }
            }

            // Runs for every custom theme, even when no passcode branch matched. The !! requires
            // passCodeType to be non-null.
            applyPasscodeLayout(
                binding.imagePasscodeIcon,
                selectedThemeCustom.passCodeType!!,
                binding.guidelineTop,
                binding.guidelineBottom,
            )
        }

        // Runs in both modes. The switch happens only when the motion layout is not already
        // showing, so repeated calls to setupUI never flip back to the placeholder.
        binding.shimmerViewContainer.stopShimmer()
        if (binding.viewSwitcher.nextView == binding.updateMotionLayout) {
            binding.viewSwitcher.showNext()
        }
    }
}
