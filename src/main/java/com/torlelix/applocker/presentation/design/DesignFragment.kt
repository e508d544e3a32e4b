/*
 * Shows the lock-screen design screen, where the user chooses between a stretch ("smart") theme
 * and a standard one and sees a preview drawn for the current password type. The binding, recycler
 * and click listeners are set up once in onCreate, and the same root view is returned by every
 * onCreateView, so they outlive view recreation. onViewCreated derives the first UiState from the
 * stored theme type. The uiState observer then flips the two view switchers and draws the preview,
 * and for the smart state it also saves the theme type and notifies AppLockService. Switch clicks
 * pass through a confirmation dialog before uiState changes, and themeState feeds the category
 * list.
 */
package com.torlelix.applocker.presentation.design

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AnalyticsTracker
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.common.ResourceStatus
import com.torlelix.applocker.common.ThemeCategoryRepository
import com.torlelix.applocker.data.local.PasswordType
import com.torlelix.applocker.databinding.FragmentDesignBinding
import com.torlelix.applocker.presentation.custom.ItemDecoration
import com.torlelix.applocker.presentation.design.features.adapter.ThemeCategoryAdapter
import com.torlelix.applocker.presentation.design.features.model.Category
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.design.features.ui.model.PasscodeState
import com.torlelix.applocker.service.AppLockService
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import lc.b_2
import p3.FragmentUtils
import p3.ResourceCompat
import p3.applyPasscodeLayout
import p3.hide
import p3.pxInt
import p3.setPrimaryColor
import p3.setSecondaryColor
import p3.show
import p3.showMessage
import q3.ViewSwitcherUtils
import r3.SettingsDataManager
import r3.ThemeDataManager

@AndroidEntryPoint
class DesignFragment : Fragment(), View.OnClickListener {

    /**
     * Inflated in onCreate rather than onCreateView, so it belongs to the fragment instance and
     * not to a single view lifecycle.
     */
    private lateinit var binding: FragmentDesignBinding
    /**
     * Stores the root returned by the first onCreateView. Later calls hand back this same root,
     * keeping the recycler contents and listeners that were set up in onCreate.
     */
    private var oldView: View? = null
    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject
    lateinit var themeDataManager: ThemeDataManager
    /**
     * Assigned by applyPreviewCustom and applyPreviewDefault according to the passcode type.
     * Because it is lateinit, reading it before either method has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vectorMasterDrawable: b_2
    private val designFragmentViewModel: DesignFragmentViewModel by viewModels()


    /**
     * A category click opens the theme list for that category, passing the item's themes as an
     * array and its category_name as navigation arguments.
     */
    private val themeCategoryAdapter = ThemeCategoryAdapter { pos ->
        FragmentUtils.navigate(
            this, DesignFragmentDirections.toMyThemes(
                pos.themes.toTypedArray(),
                pos.category_name
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupRecycler and setupListeners run, since both reach
        // views through it.
        binding = FragmentDesignBinding.inflate(layoutInflater)
        setupRecycler()
        setupListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return oldView ?: binding.root.also { oldView = it }
    }

    override fun onResume() {
        super.onResume()
        // Requests the theme categories again on every resume, so the themeState observer gets a
        // fresh result each time the screen comes back.
        designFragmentViewModel.checkThemes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        designFragmentViewModel.checkThemes()
        // Observers are registered before uiState is assigned below, so the chosen state is
        // rendered as soon as the view lifecycle starts.
        setupObservers()
        // Only the stored "THEME_TYPE_STRECH" selects the smart state. Any other value, for
        // example "THEME_TYPE_CUSTOM", selects standard, and the observer then picks the preview
        // from that stored value. The matching switch is checked so the radio group agrees with
        // the state.
        if (themeDataManager.themeType == "THEME_TYPE_STRECH") {
            // Setting the smart state also makes the observer write the same themeType back,
            // notify AppLockService and log an analytics event.
            designFragmentViewModel.uiState.value =
                UiState.UiStateSmart
            binding.switchSmartTheme.isChecked = true
        } else {
            designFragmentViewModel.uiState.value =
                UiState.UiStateStandard
            binding.switchStandartTheme.isChecked = true
        }
    }

    private fun setupListeners() {
        // Opens the My Themes screen without category arguments, unlike a category click in the
        // adapter.
        binding.goToMyThemesCard.setOnClickListener {
            FragmentUtils.navigate(
                this@DesignFragment,
                DesignFragmentDirections.toMyThemesScreen()
            )
        }
        // Both switches route to onClick, which tells them apart by view id.
        binding.switchSmartTheme.setOnClickListener(this)
        binding.switchStandartTheme.setOnClickListener(this)
    }

    private fun setupObservers() {
        designFragmentViewModel.themeState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    binding.shimmer.hide()
                    val list = resource.data!! as ArrayList<Category>
                    // The adapter is updated only when the result contains an item missing from
                    // the current list. With current [A, B, C], a result of [A, B] is skipped,
                    // while a result of [A, D] replaces the list. The data is cast and asserted
                    // non-null on success.
                    if (themeCategoryAdapter.themeCategoryList.containsAll(list).not()) {
                        themeCategoryAdapter.updateList(list)
                    }
                    // With setHasFixedSize(true), content changes do not resize the RecyclerView
                    // itself, so an explicit requestLayout asks for a new measure pass.
                    binding.recylerViewThemeItem.requestLayout()
                }

                ResourceStatus.ERROR -> {
                    binding.shimmer.hide()
                    // The message is asserted non-null, so an ERROR resource without a message
                    // throws here.
                    showMessage(requireView(), resource.message!!)
                }

                ResourceStatus.LOADING -> {
                    binding.shimmer.show()
                }

                else -> {
                    // Any other status is evaluated and ignored, leaving the shimmer as it was.
                    resource.status
                }
            }
        }

        designFragmentViewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.UiStateSmart -> {
                    // The smart state shows the smart layout in the theme switcher and the stretch
                    // layout in the preview switcher.
                    ViewSwitcherUtils.setDisplayedChild(binding.switcherThemes, binding.layoutSmart)
                    ViewSwitcherUtils.setDisplayedChild(binding.switcherPreview, binding.layoutStrech)
                    // The 6-digit and plain PIN types share the 6-digit stretch image. The
                    // 4-digit type and any unlisted type use the 4-digit one.
                    binding.imageStrech.setImageDrawable(
                        ResourceCompat.getDrawable(
                            requireContext().resources,
                            when (settingsDataManager.passwordType) {
                                "TYPE_PIN_6_DIGIT" -> R.drawable.strech_pin6
                                "TYPE_PIN" -> R.drawable.strech_pin6
                                "TYPE_PATTERN" -> R.drawable.strech_pattern
                                "TYPE_KNOCK" -> R.drawable.strech_knob
                                "TYPE_PIN_4_DIGIT" -> R.drawable.strech_pin4
                                else -> R.drawable.strech_pin4
                            }
                        )
                    )
                    binding.themeTitle.text = getString(R.string.stretchy_theme)
                    binding.themeSubtitle.text = getString(R.string.adapts_to_password)
                    // Saving the type inside the observer means every path that sets UiStateSmart,
                    // both startup and a confirmed switch, persists it and tells AppLockService
                    // that the theme changed.
                    themeDataManager.themeType = "THEME_TYPE_STRECH"
                    AppLockService.notifyThemeChanged(true)
                    run {
                        // Logs the event "smart" with a label for the password type. Plain
                        // "TYPE_PIN" and any unlisted type get an empty label, even though
                        // TYPE_PIN shares the 6-digit stretch image above.
                        AnalyticsTracker.getInstance(requireContext()).trackEvent(
                            "smart",
                            when (settingsDataManager.passwordType) {
                                PasswordType.TYPE_PIN_6_DIGIT.toString() -> "pin6"
                                PasswordType.TYPE_PIN_4_DIGIT.toString() -> "pin4"
                                PasswordType.TYPE_PATTERN.toString() -> "pattern"
                                PasswordType.TYPE_KNOCK.toString() -> "knock_code"
                                else -> ""
                            }
                        )
                    }
                }

                is UiState.UiStateStandard -> {
                    // The standard state shows the standard layout and the regular preview. What
                    // is drawn into that preview depends on the stored theme type below.
                    ViewSwitcherUtils.setDisplayedChild(binding.switcherThemes, binding.layoutStandart)
                    ViewSwitcherUtils.setDisplayedChild(binding.switcherPreview, binding.layoutPreview)
                    binding.themeTitle.text = getString(R.string.static_theme)
                    binding.themeSubtitle.text = getString(R.string.same_for_all_passwords)

                    // A stored type other than these three leaves the preview views as they were
                    // last drawn.
                    when (themeDataManager.themeType) {
                        "THEME_TYPE_DEFAULT" -> {
                            applyPreviewDefault()
                        }

                        "THEME_TYPE_CUSTOM" -> {
                            applyPreviewCustom()
                        }

                        "THEME_TYPE_NORMAL" -> {
                            applyPreviewNormal()
                        }
                    }
                }
            }
        }
    }

    private fun applyPreviewNormal() {
        themeDataManager.normalTheme?.let { data ->
            if (data.from == "REMOTE") {
                val dir = AppFiles.remoteThemesDir(requireContext())
                val thumbFile = File(dir, data.thumbPath)
                if (thumbFile.exists()) {
                    Glide.with(requireContext()).load(thumbFile).into(binding.imageStrech)
                }
            } else {
                if ( data.from == "LOCAL") {
                    Glide.with(requireContext()).load(Uri.parse("file:///android_asset/${data.thumbPath}"))
                        .into(binding.imageStrech)
                }
            }
            // The preview switcher moves to the stretch layout even when no thumbnail was loaded,
            // for example when the remote file is missing.
            ViewSwitcherUtils.setDisplayedChild(binding.switcherPreview, binding.layoutStrech)
        }
    }


    private fun applyPreviewCustom() {
        // currentTheme and its passCodeType must be non-null, or the assertions throw
        // NullPointerException. A passcode type outside the three listed leaves
        // vectorMasterDrawable as an earlier preview set it.
        themeDataManager.currentTheme!!.let { pref ->
            when (pref.passCodeType!!) {
                PasscodeState.Pattern.name() -> {
                    vectorMasterDrawable =
                        b_2(requireContext(), R.drawable.preview_pattern_1)
                    binding.textPasscode.text = getString(R.string.pattern_8)
                    binding.indicator.hide()
                }

                PasscodeState.Pin.name() -> {
                    vectorMasterDrawable = b_2(requireContext(), R.drawable.preview_pin_1)
                    binding.indicator.show()
                    binding.indicator.setImageDrawable(
                        ResourceCompat.getDrawable(
                            resources,
                            R.drawable.radio_dot_selector_pin
                        )
                    )
                    binding.textPasscode.text = getString(R.string.pin_5)
                }

                PasscodeState.KnockCode.name() -> {
                    vectorMasterDrawable = b_2(requireContext(), R.drawable.preview_knock_1)
                    binding.indicator.show()
                    binding.indicator.setImageDrawable(
                        ResourceCompat.getDrawable(
                            resources,
                            R.drawable.radio_dot_selector_knock
                        )
                    )
                    binding.textPasscode.text = getString(R.string.knob_code_6)
                }
            }

            // The passcode view and the two percent guidelines are arranged for the stored
            // passcode type before any colours are applied.
            binding.svgPasscode.applyPasscodeLayout(
                pref.passCodeType!!, binding.guidelineBottomPercent, binding.guidelineTopPercent
            )
            // Colour ids are turned into resources through ThemeColorMapper. The primary colour id
            // is asserted non-null.
            vectorMasterDrawable.setPrimaryColor(
                binding.svgPasscode,
                ThemeColorMapper.getColorRes(pref.foregroundPrimaryColorId!!)
            )

            // Knock-code previews take only the primary colour. Pattern and PIN previews also take
            // the secondary colour, whose id must then be non-null.
            if (pref.passCodeType != PasscodeState.KnockCode.name()) {
                vectorMasterDrawable.setSecondaryColor(
                    binding.svgPasscode,
                    ThemeColorMapper.getColorRes(pref.foregroundSecondaryColorId!!)
                )
            }

            // The background follows backgroundType. Image loads the stored URI, while Color and
            // Gradient load the resource ids returned by ThemeColorMapper. Any other type leaves
            // imageSelectedPreview unchanged.
            when (pref.backgroundType) {
                BackgroundState.Image().name() -> Glide.with(requireContext())
                    .load(pref.backgroundImageUri)
                    .into(binding.imageSelectedPreview)

                BackgroundState.Color().name() -> Glide.with(requireContext())
                    .load(ThemeColorMapper.getColorRes(pref.backgroundSolidColorId!!))
                    .into(binding.imageSelectedPreview)

                BackgroundState.Gradient().name() -> Glide.with(requireContext())
                    .load(ThemeColorMapper.getGradientRes(pref.backgroundGradientColorId!!))
                    .into(binding.imageSelectedPreview)
            }

        }
    }

    private fun applyPreviewDefault() {
        // The default theme uses the main_background_color resource as its preview background.
        binding.imageSelectedPreview.setImageDrawable(
            ColorDrawable(
                ResourceCompat.getColor(
                    resources,
                    R.color.main_background_color
                )
            )
        )
        // All three PIN types share the PIN preview and the PIN indicator. Any other password type
        // keeps the previous vectorMasterDrawable, and if none was ever assigned, the
        // setImageDrawable call below throws.
        when (settingsDataManager.passwordType) {
            "TYPE_PIN_6_DIGIT", "TYPE_PIN_4_DIGIT", "TYPE_PIN" -> {
                vectorMasterDrawable = b_2(requireContext(), R.drawable.preview_pin_1)
                binding.indicator.show()
                binding.indicator.setImageDrawable(
                    ResourceCompat.getDrawable(
                        resources, R.drawable.radio_dot_selector_pin
                    )
                )
                binding.textPasscode.text = getString(R.string.pin_5)
            }

            "TYPE_PATTERN" -> {
                vectorMasterDrawable = b_2(requireContext(), R.drawable.preview_pattern_1)
                binding.textPasscode.text = getString(R.string.pattern_8)
                binding.indicator.hide()
            }

            "TYPE_KNOCK" -> {
                vectorMasterDrawable = b_2(requireContext(), R.drawable.preview_knock_1)
                binding.indicator.show()
                binding.indicator.setImageDrawable(
                    ResourceCompat.getDrawable(
                        resources,
                        R.drawable.radio_dot_selector_knock
                    )
                )
                binding.textPasscode.text = getString(R.string.knob_code_6)
            }
        }
        binding.svgPasscode.setImageDrawable(vectorMasterDrawable)
    }

    private fun setupRecycler() {
        binding.recylerViewThemeItem.apply {
            // Tells the RecyclerView that adapter changes do not alter its own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The built-in categories are shown straight away. A later SUCCESS from themeState may
            // replace them under the update rule in setupObservers.
            themeCategoryAdapter.submitList(ThemeCategoryRepository.getCategories())
            adapter = themeCategoryAdapter
            addItemDecoration(
                ItemDecoration(
                    0.pxInt,
                    10.pxInt,
                    1,
                    includeEdge = false
                )
            )
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.switch_smart_theme -> {
                // Clicking the mode that is already active does nothing; otherwise a confirmation
                // dialog opens. The negative callback re-checks the standard button so the group
                // matches the unchanged state. The neutral callback sets UiStateSmart, and the
                // observer then saves the type and notifies the service.
                if (designFragmentViewModel.uiState.value != UiState.UiStateSmart)
                    p3.DialogUtils.showConfirmDialog(
                        requireContext(),
                        getString(R.string.switch_smart_theme),
                        getString(R.string.smart_theme_dialog_desc),
                        getString(R.string.confirm_switch),
                        getString(R.string.cancel),
                        negativeCallback = {
                            binding.themeRadioGroup.check(
                                R.id.switch_standart_theme
                            )
                        },
                        neutralCallback = {
                            designFragmentViewModel.uiState.value =
                                UiState.UiStateSmart
                        }
                    )
            }

            R.id.switch_standart_theme -> {
                // The neutral callback first resets themeType to "THEME_TYPE_DEFAULT" and notifies
                // AppLockService before switching state, so the standard observer draws the
                // default preview. The negative callback re-checks the smart switch.
                if (designFragmentViewModel.uiState.value != UiState.UiStateStandard)
                    p3.DialogUtils.showConfirmDialog(
                        requireContext(),
                        getString(R.string.switch_standard_theme),
                        getString(R.string.standart_theme_dialog_desc),
                        getString(R.string.confirm_switch),
                        getString(R.string.cancel),
                        negativeCallback = {
                            binding.themeRadioGroup.check(
                                R.id.switch_smart_theme
                            )
                        },
                        neutralCallback = {
                            themeDataManager.themeType =
                                "THEME_TYPE_DEFAULT"
                            AppLockService.notifyThemeChanged(true)
                            designFragmentViewModel.uiState.value =
                                UiState.UiStateStandard
                        }
                    )
            }
        }
    }
}
