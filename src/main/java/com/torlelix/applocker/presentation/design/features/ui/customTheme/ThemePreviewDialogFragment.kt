/*
 * Shows a full-screen preview of a lock-screen theme in one of two modes, chosen by the "type"
 * argument: NORMAL for catalog themes read from an activity-scoped ThemesViewModel, CUSTOM for
 * user-made themes read from MyThemesViewModel. onCreate inflates the binding once and picks the
 * view model, and onViewCreated wires observers, click listeners and, for non-paying users, a
 * rewarded-ad listener. Observers store the selected theme and call setupUI, which draws the
 * preview and swaps the shimmer for the content. Applying a theme checks that its passcode kind
 * matches the stored password type, writes the theme through ThemeDataManager, raises
 * AppLockService's theme-changed flag and navigates back twice; on a mismatch a dialog offers to
 * reset the passcode type.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.ads.AdManager
import com.torlelix.applocker.ads.RewardedAdListener
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.common.PurchaseChecker
import com.torlelix.applocker.data.local.PasswordType
import com.torlelix.applocker.databinding.FragmentThemePreviewNewBinding
import com.torlelix.applocker.presentation.design.ThemeColorMapper
import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel as CustomThemeModel
import com.torlelix.applocker.presentation.design.features.model.ThemeModel
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.design.features.ui.model.PasscodeState
import com.torlelix.applocker.presentation.design.features.ui.themeWithGroup.ThemesViewModel
import com.torlelix.applocker.presentation.premium.PaywallDialog
import com.torlelix.applocker.presentation.premium.PaywallFeature
import com.torlelix.applocker.presentation.premium.PremiumManager
import com.torlelix.applocker.service.AppLockService
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyPasscodeGuidelines
import extensions.applyPrimaryColor
import extensions.applySecondaryColor
import extensions.dp
import extensions.getColorCompat
import extensions.getDrawableCompat
import extensions.navigateBack
import extensions.navigateTo
import extensions.showConfirmDialog
import extensions.showSnackbar
import extensions.toHide
import extensions.toShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import managers.SettingsDataManager
import managers.ThemeDataManager
import mapper.ThemeMapper
import svg.SvgDrawable
import switcher.ViewSwitcherUtils
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ThemePreviewDialogFragment : Hilt_ThemePreviewDialogFragment() {
    /**
     * Inflated in onCreate rather than onCreateView, so it outlives view recreation and is reused
     * through oldView.
     */
    private lateinit var binding: FragmentThemePreviewNewBinding

    @Inject
    lateinit var themeDataManager: ThemeDataManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Only one of these two view models is assigned, depending on type; the other stays
     * uninitialized and must not be touched in that mode.
     */
    lateinit var normalViewModel: ThemesViewModel
    lateinit var customViewModel: MyThemesViewModel

    /**
     * Filled by the selectedThemeKey observer in NORMAL mode and read by the download and apply
     * click handlers later.
     */
    lateinit var selectedTheme: ThemeModel
    /**
     * Filled by the previewModel observer in CUSTOM mode before setupUI reads it.
     */
    lateinit var selectedThemeCustom: CustomThemeModel

    /**
     * Holds either NORMAL or CUSTOM from the fragment arguments and drives every mode branch in
     * the class.
     */
    lateinit var type: String

    /**
     * Caches the root view so onCreateView hands back the same inflated hierarchy each time
     * instead of a new one.
     */
    private var oldView: View? = null

    /**
     * Lets a premium theme be applied after a rewarded ad closes; it is a plain field, so it lasts
     * only as long as this fragment instance.
     */
    private var isAdWatched = false

    /**
     * The two accepted values of the "type" argument.
     */
    companion object {
        const val NORMAL = "NORMAL"
        const val CUSTOM = "CUSTOM"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "type" argument is required; if it is missing, the !! throws before any view model
        // is chosen.
        type = arguments?.getString("type")!!


        // Providers are keyed on the activity, so this fragment gets the same view model instance
        // as the screen that opened it and sees its selected theme.
        ViewModelProvider(requireActivity()).also {
            if (type == NORMAL) {
                normalViewModel = it[ThemesViewModel::class.java]
            } else if (type == CUSTOM) {
                customViewModel = it[MyThemesViewModel::class.java]
            }
        }

        binding = FragmentThemePreviewNewBinding.inflate(layoutInflater).also {

            // Shows the custom-theme controls for CUSTOM and the download/ad controls for every
            // other type.
            ViewSwitcherUtils.showChild(
                it.switcher,
                if (type == CUSTOM) it.layoutCustom else it.switcherNormal
            )

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first call stores the root inflated in onCreate; later calls return that same view,
        // keeping its state.
        if (oldView == null) {
            oldView = binding.root
        }
        return oldView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupListeners()
        // Users who are neither premium nor purchased are the only ones who can reach the
        // rewarded-ad flow, so only they get a listener.
        if (!PremiumManager.isPremium() && !PurchaseChecker.isPurchased()) {
            setupRewardedAdListener()
        }
    }

    private fun setupRewardedAdListener() {
        // Assigning to the AdManager singleton replaces whatever listener was set before, so
        // callbacks now land in this fragment.
        AdManager.getInstance().rewardedAdListener = object : RewardedAdListener() {
            // Puts the watch-ad button back in place of its progress spinner, re-enables the
            // upgrade button disabled on the watch-ad click, and tells the user no ad is
            // available.
            override fun onAdShowFailed(errorCode: Int) {
                super.onAdShowFailed(errorCode)

                ViewSwitcherUtils.showChild(
                    binding.switcherWatchAds,
                    binding.btnWatchAdToDownload
                )
                binding.btnUpgradeToDownload.setClickable(true)
                requireView().showSnackbar(getString(R.string.rewarded_ad_not_available))
            }

            // Restores the watch-ad button and the upgrade button as above, and also asks
            // AdManager to show the rewarded ad under the same tag used by the watch-ad click.
            override fun onAdNotAvailable() {
                super.onAdNotAvailable()
                ViewSwitcherUtils.showChild(
                    binding.switcherWatchAds,
                    binding.btnWatchAdToDownload
                )
                AdManager.getInstance().showRewarded("THEME_CHOOSE_TAG")
                binding.btnUpgradeToDownload.setClickable(true)
            }

            // Closing the ad counts as watching it: the flag makes later premium checks unlock
            // this theme, and the download/apply card is shown at once.
            override fun onAdClosed() {
                super.onAdClosed()
                isAdWatched = true
                switchToPremiumLayout()
                AppLogger.tag("WallReward").log("onAdClosed")
            }
        }
    }

    /**
     * Builds a prefix from the first three letters of the theme kind and tests whether the stored
     * password type name contains it. Example: "PATTERN" becomes "TYPE_PAT", which matches
     * "TYPE_PATTERN"; "PIN" becomes "TYPE_PIN", matching both four- and six-digit PIN names. The
     * input needs at least three characters or substring throws.
     */
    private fun isPasscodeSame(theme: String): Boolean {
        val passwordTypeName =
            settingsDataManager.getPasswordTypeName()
        val selectedTheme =
            "TYPE_${theme.substring(0, 3).uppercase()}"
        return passwordTypeName.contains(selectedTheme)
    }

    /**
     * Asks before leaving for the password-type screen; only a positive answer navigates, passing
     * the theme kind under the "theme" key.
     */
    private fun openSelectPasswordTypeDialog(theme: String) {
        val title = getString(R.string.reset_passcode_type)
        val message = getString(R.string.reset_passcode_type_message)
        requireContext().showConfirmDialog(
            title,
            message,
            getString(R.string.reset_passcode_type_confirm),
            getString(R.string.button_cancel),
            onPositive = {
                navigateTo(
                    BundleFactory.create(
                        "theme",
                        theme
                    )
                )
            }
        )
    }

    /**
     * The three built-in default ids clear the stored normal theme JSON and switch to the default
     * theme type; any other theme is mapped, serialized with Gson and stored as a normal theme.
     * Either way AppLockService is flagged so the lock screen reloads its theme.
     */
    private fun setTheme(theme: ThemeModel) {
        val themeId = theme.theme.theme_id
        if (themeId == "DEFAULT_PATTERN"
            || themeId == "DEFAULT_KNOCK_CODE"
            || themeId == "DEFAULT_PIN"
        ) {
            themeDataManager.setNormalThemeJson(null)
            themeDataManager.setThemeType("THEME_TYPE_DEFAULT")
            AppLockService.setThemeChanged(true)
        } else {
            themeDataManager.setNormalThemeJson(
                Gson().toJson(
                    ThemeMapper.toNormalTheme(requireContext(), theme).also {
                        // Copies the origin onto the mapped theme so the stored JSON keeps it.
                        it.from = theme.from
                    }
                )
            )
            themeDataManager.setThemeType("THEME_TYPE_NORMAL")
            AppLockService.setThemeChanged(true)

            //region event

            val s = settingsDataManager.getPasswordTypeName()
            // Converts the stored password type into the analytics label; any other type is sent
            // as an empty string.
            val thm = when (s) {
                PasswordType.TYPE_PIN_6_DIGIT.toString() -> "pin6"
                PasswordType.TYPE_PIN_4_DIGIT.toString() -> "pin4"
                PasswordType.TYPE_PATTERN.toString() -> "pattern"
                PasswordType.TYPE_KNOCK.toString() -> "knock_code"
                else -> ""
            }
            AnalyticsTracker.getInstance(requireContext()).trackThemeChange("standard", thm, theme.theme.theme_id)

            //endregion

            normalViewModel.themeChanged.postValue(theme)
        }
    }

    private fun setupListeners() {
        binding.apply {
            toolbar.imgBackButtonClick {
                this@ThemePreviewDialogFragment.navigateBack()
            }

            when (type) {
                NORMAL -> {
                    // Swaps the button for a spinner and disables the upgrade button so only one
                    // path runs at a time; the rewarded listener's callbacks restore both.
                    btnWatchAdToDownload.setOnClickListener {
                        ViewSwitcherUtils.showChild(switcherWatchAds, progressWatchAds)
                        btnUpgradeToDownload.setClickable(false)
                        val activity = requireActivity()
                        if (AdManager.getInstance().isRewardedReady()) {
                            AdManager.getInstance().showRewarded("THEME_CHOOSE_TAG")
                        } else {
                            AdManager.getInstance().loadRewarded(activity)
                        }

                    }

                    // Opens the paywall as a child dialog, so it is tied to this fragment's
                    // lifecycle.
                    btnUpgradeToDownload.setOnClickListener {
                        val paywallDialog =
                            PaywallDialog.newInstance(PaywallFeature.themes)
                        paywallDialog.show(childFragmentManager, "Paywall")
                    }
                }

                CUSTOM -> {
                    val customThemeVM = customViewModel
                    // Because && short-circuits, the stored custom theme is only read, and its !!
                    // checked, when the stored type is custom; the theme counts as in use only if
                    // its id matches the one being deleted.
                    btnDelete.setOnClickListener {
                        val isUsing = themeDataManager.getThemeType() == "THEME_TYPE_CUSTOM"
                                && themeDataManager.getCustomTheme()!!.themeId == selectedThemeCustom.themeId
                        requireContext().showConfirmDialog(
                            getString(R.string.theme_delete_title),
                            getString(
                                if (isUsing)
                                    R.string.theme_delete_in_use_description
                                else
                                    R.string.theme_delete_description
                            ),
                            getString(R.string.delete),
                            getString(R.string.button_cancel),
                            onPositive = {
                                // Önce temayı sıfırla, sonra sil
                                if (isUsing) {
                                    // Falling back to the default theme before deleting keeps the
                                    // lock screen from pointing at a theme that no longer exists.
                                    themeDataManager.setThemeType("THEME_TYPE_DEFAULT")
                                    themeDataManager.setNormalThemeJson(null)
                                    AppLockService.setThemeChanged(true)
                                }
                                customThemeVM.deleteThemeModel()
                                this@ThemePreviewDialogFragment.navigateBack()
                            }
                        )
                    }

                    btnUseThisTheme.setOnClickListener {

                        // A custom theme must carry a passcode type here, otherwise !! throws.
                        val selectedTheme = selectedThemeCustom.passCodeType!!
                        if (isPasscodeSame(selectedTheme.removePrefix("TYPE_"))) {

                            // Non-paying users see an interstitial first; when it is not ready and
                            // not already loading, showInterstitial is still called.
                            if (!PremiumManager.isPremium()
                                && !PurchaseChecker.isPurchased()
                            ) {
                                if (AdManager.getInstance().isInterstitialReady()) {
                                    AdManager.getInstance().setInterstitialTag(tag)
                                    AdManager.getInstance()
                                        .showInterstitial(
                                            requireActivity(),
                                            false
                                        )
                                } else {
                                    if (!AdManager.getInstance().isInterstitialLoading) {
                                        AdManager.getInstance().showInterstitial(
                                            requireActivity(),
                                            false
                                        )
                                    }
                                }
                            }
                            // The view model applies the theme it holds, after which two
                            // navigateBack calls are made.
                            customThemeVM.setThemeModel()
                            this@ThemePreviewDialogFragment.navigateBack()
                            this@ThemePreviewDialogFragment.navigateBack()
                        } else {
                            // The full passCodeType value is passed here, while the check above
                            // used it with the "TYPE_" prefix removed.
                            openSelectPasswordTypeDialog(selectedThemeCustom.passCodeType!!)
                        }
                    }
                }

            }
        }
    }

    private fun setupObservers() {
        if (type == NORMAL) {
            // Each emission stores the chosen theme, then registers the premium, download-state
            // observers, starts the download check and renders the preview.
            normalViewModel.selectedThemeKey.observe(viewLifecycleOwner) { model ->
                this.selectedTheme = model


                // Decides which controls appear: paying users, free themes and premium themes
                // unlocked by a watched ad get the download/apply card; only a locked premium
                // theme gets the non-premium layout.
                PremiumManager.getPremiumStatus().observe(viewLifecycleOwner) {
                    val theme = selectedTheme
                    if (PremiumManager.isPremium()
                        || PurchaseChecker.isPurchased()
                    ) {
                        switchToPremiumLayout()
                    } else {
                        if (theme.theme.isPremium()) {
                            if (isAdWatched) {
                                switchToPremiumLayout()
                            } else {
                                switchToNonPremiumLayout(theme.theme.theme_id)
                            }
                        } else {
                            switchToPremiumLayout()
                        }
                    }
                }

                // Maps download progress onto the button: Completed shows apply, Failed shows a
                // snackbar and the download button again, Downloading shows a spinner, and
                // NeedsDownload shows the download button.
                normalViewModel.downloadState.observe(viewLifecycleOwner) {
                    when (it) {
                        is ThemesViewModel.DownloadState.Completed -> btnDownloadSetThemeView()
                        is ThemesViewModel.DownloadState.Failed -> {
                            binding.root.showSnackbar(
                                getString(R.string.something_went_wrong)
                            )
                            btnDownloadDownloadThemeView()
                        }

                        is ThemesViewModel.DownloadState.Downloading -> {
                            ViewSwitcherUtils.showChild(
                                binding.switcherDownload,
                                binding.progressSetButton
                            )
                        }

                        is ThemesViewModel.DownloadState.NeedsDownload -> btnDownloadDownloadThemeView()
                    }
                }


                // Runs on Dispatchers.IO in a new CoroutineScope that is not tied to the view
                // lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    normalViewModel.isThemeAlreadyDownloaded(selectedTheme)
                }

                setupUI()
            }
        } else {
            // In CUSTOM mode every emitted theme replaces the stored one and re-renders the
            // preview.
            customViewModel.previewModel.observe(viewLifecycleOwner) {
                selectedThemeCustom = it
                setupUI()
            }
        }
    }

    /**
     * Styles the shared button as an orange download button with a leading icon and rebinds its
     * click listener.
     */
    private fun btnDownloadDownloadThemeView() {
        ViewSwitcherUtils.showChild(
            binding.switcherDownload,
            binding.btnDownload
        )

        with(binding.btnDownloadTheme) {
            setCardBackgroundColor(resources.getColorCompat(R.color.theme_download_card_background))
        }
        with(binding.btnDownload) {
            icon = resources.getDrawableCompat(R.drawable.ic_download)
            iconPadding = 8.dp
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            iconTint = ColorStateList.valueOf(resources.getColorCompat(R.color.app_orange))
            setTextColor(resources.getColorCompat(R.color.app_orange))
            text = getString(R.string.download)
            // Setting a click listener makes the view clickable again, so re-entering this view
            // after a failure restores taps that the handler below disabled.
            setOnClickListener {
                // Blocks repeat taps while the download runs.
                it.isClickable = false
                CoroutineScope(Dispatchers.IO).launch {
                    normalViewModel.downloadTheme(selectedTheme)
                }
            }
        }
    }

    /**
     * Restyles the same button into the apply action: orange card, white text, no icon.
     */
    private fun btnDownloadSetThemeView() {
        // Set tuşu için - daima app_orange
        with(binding.btnDownloadTheme) {
            setCardBackgroundColor(resources.getColorCompat(R.color.app_orange))
        }
        ViewSwitcherUtils.showChild(
            binding.switcherDownload,
            binding.btnDownload
        )
        with(binding.btnDownload) {
            // Re-enables the button in case it was disabled by a download tap.
            isClickable = true
            icon = null
            setTextColor(resources.getColorCompat(R.color.white))
            text = getString(R.string.apply_theme)
            setOnClickListener {
                // The theme kind comes from the theme's type with "TYPE_" stripped, the form
                // isPasscodeSame expects.
                val theme = selectedTheme.type.removePrefix("TYPE_")
                if (isPasscodeSame(theme)) {
                    // Here only PremiumManager.isPremium() skips the interstitial; everyone else
                    // goes through the interstitial calls before the theme is applied.
                    if (PremiumManager.isPremium()) {
                        setTheme(selectedTheme)
                    } else {
                        if (AdManager.getInstance().isInterstitialReady()) {
                            AdManager.getInstance().setInterstitialTag(tag)
                            AdManager.getInstance()
                                .showInterstitial(requireActivity(), false)
                        } else {
                            if (!AdManager.getInstance().isInterstitialLoading) {
                                AdManager.getInstance().showInterstitial(requireActivity(), false)
                            }
                        }
                        setTheme(selectedTheme)
                    }
                    this@ThemePreviewDialogFragment.navigateBack()
                    this@ThemePreviewDialogFragment.navigateBack()
                } else {
                    // On a passcode mismatch the theme is not applied and the user is offered the
                    // password-type reset instead.
                    openSelectPasswordTypeDialog(theme)
                }
            }
        }
    }

    /**
     * Renders the preview for the current mode and always ends by hiding the shimmer, whatever
     * branch ran.
     */
    private fun setupUI() {
        when (type) {
            NORMAL -> {
                fillNormalPreviewImage(this.selectedTheme)
                // The catalog thumbnail already contains the passcode picture, so the custom
                // overlays are hidden.
                binding.svgPasscode.toHide()
                binding.textPasscode.toHide()
                binding.indicator.toHide()
                binding.imageIcon.toHide()
            }

            CUSTOM -> {
                fillCustomBackgroundImage(selectedThemeCustom)
                fillCustomPasscodeType(selectedThemeCustom)

                // Positions the passcode drawing with the top and bottom guidelines according to
                // its kind; passCodeType must be non-null.
                applyPasscodeGuidelines(
                    binding.svgPasscode,
                    selectedThemeCustom.passCodeType!!,
                    binding.guidelineBottomPercent,
                    binding.guidelineTopPercent
                )
            }
        }

        stopShimmer()
    }

    private fun fillNormalPreviewImage(theme: ThemeModel) {
        // Downloaded themes are read from the themes directory by thumbnail name; if the file is
        // absent, the background keeps whatever it showed before.
        if (theme.from == "REMOTE") {
            val imgFile = File(AppFiles.getThemesDirectory(requireContext()), theme.theme.thumb_view_id)
            if (imgFile.exists()) {
                Glide.with(requireContext())
                    .load(imgFile)
                    .e()
                    .into(binding.imageBackground)
            }
        } else {
            // Built-in themes load their thumbnail from the app's assets folder.
            Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/${theme.theme.thumb_view_id}"))
                .into(binding.imageBackground)
        }

    }

    private fun fillCustomBackgroundImage(theme: CustomThemeModel) {

        // Compares the stored background type with each state's name; each branch needs its
        // matching field set, and an unknown type leaves the image unchanged.
        when (theme.backgroundType) {
            BackgroundState.Image().name() -> binding.imageBackground.setImageURI(
                theme.backgroundImageUri!!.toUri()
            )

            BackgroundState.Gradient().name() -> binding.imageBackground.setImageDrawable(
                ThemeColorMapper.mapGradient(
                    theme.backgroundGradientColorId!!
                )
            )

            BackgroundState.Color().name() -> binding.imageBackground.setImageDrawable(
                ThemeColorMapper.mapColor(
                    theme.backgroundSolidColorId!!
                )
            )
        }
    }

    private fun fillCustomPasscodeType(model: CustomThemeModel) {
        // Tints a preview drawing for the passcode kind and sets its caption; an unmatched kind
        // changes nothing.
        when (model.passCodeType) {
            // Knock code uses only the primary color and shows the knock indicator icon.
            PasscodeState.KnockCode.name() -> {
                SvgDrawable(requireContext(), R.drawable.img_knock_lock_preview).let { vectorDrawable ->
                    applyPrimaryColor(
                        vectorDrawable,
                        binding.svgPasscode,
                        ThemeColorMapper.mapColor(model.foregroundPrimaryColorId!!)
                    )
                    binding.indicator.toShow()
                    binding.indicator.setImageDrawable(
                        resources.getDrawableCompat(R.drawable.ic_knock_color)
                    )
                }
                binding.textPasscode.text = getString(R.string.core_knock_code)
            }

            // Pattern uses both colors and hides the indicator, since it has no icon.
            PasscodeState.Pattern.name() -> {
                SvgDrawable(requireContext(), R.drawable.img_pattern_lock_preview).let { vectorDrawable ->
                    applyPrimaryColor(
                        vectorDrawable,
                        binding.svgPasscode,
                        ThemeColorMapper.mapColor(model.foregroundPrimaryColorId!!)
                    )
                    applySecondaryColor(
                        vectorDrawable,
                        binding.svgPasscode,
                        ThemeColorMapper.mapColor(model.foregroundSecondaryColorId!!)
                    )
                }
                binding.textPasscode.text = getString(R.string.core_draw_pattern)
                binding.indicator.toHide()
            }

            // PIN uses both colors and shows the PIN indicator icon.
            PasscodeState.Pin.name() -> {
                SvgDrawable(requireContext(), R.drawable.img_pin_lock_preview).let { vectorDrawable ->
                    applyPrimaryColor(
                        vectorDrawable,
                        binding.svgPasscode,
                        ThemeColorMapper.mapColor(model.foregroundPrimaryColorId!!)
                    )
                    applySecondaryColor(
                        vectorDrawable,
                        binding.svgPasscode,
                        ThemeColorMapper.mapColor(model.foregroundSecondaryColorId!!)
                    )
                    binding.indicator.toShow()
                    binding.indicator.setImageDrawable(
                        resources.getDrawableCompat(R.drawable.ic_pin_color)
                    )
                }
                binding.textPasscode.text = getString(R.string.core_pin_code)
            }
        }
    }

    /**
     * Stops the loading animation and swaps the main switcher to the real content.
     */
    private fun stopShimmer() {
        binding.layoutShimmer.stopShimmer()
        ViewSwitcherUtils.showChild(binding.switcherMain, binding.layoutContent)
    }

    private fun switchToNonPremiumLayout(theme: String) {
        // The three built-in defaults are never locked, so they go straight to the apply button
        // even for non-premium users.
        val isDefaultTheme = when (theme) {
            "DEFAULT_PATTERN", "DEFAULT_KNOCK_CODE", "DEFAULT_PIN" -> true
            else -> false
        }

        if (isDefaultTheme) {
            ViewSwitcherUtils.showChild(
                binding.switcherNormal,
                binding.btnDownloadTheme
            )
            btnDownloadSetThemeView()
        } else {
            // Any other locked theme shows the action layout in place of the download/apply card.
            ViewSwitcherUtils.showChild(
                binding.switcherNormal,
                binding.layoutAction
            )
        }
    }

    /**
     * Shows the download/apply card; which button it holds is set by the download-state observer
     * or btnDownloadSetThemeView.
     */
    private fun switchToPremiumLayout() {
        ViewSwitcherUtils.showChild(
            binding.switcherNormal,
            binding.btnDownloadTheme
        )
    }
}
