/*
 * Shows a selected lock-screen theme in a dialog and lets the user set it as a primary, secondary
 * or tertiary theme, or delete it. onCreate reads the "type" argument, takes the matching
 * activity-scoped view model and builds the binding by hand from a layout it inflates itself;
 * onCreateView then hands back that same root. Each theme emitted by the view model's
 * themeChangeLD is stored as the selection, drawn by updatePreview and wired to a delete button by
 * setupDownloadButton. Every button goes through showConfirmDialog, whose positive branch writes
 * the choice to ThemeDataManager or SettingsDataManager and reports it to the view model.
 */
package com.torlelix.applocker.features.themes.presentation.fragment

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.torlelix.applocker.features.themes.data.model.BackgroundState
import com.torlelix.applocker.features.themes.data.model.PasscodeState
import com.torlelix.applocker.features.themes.data.model.ThemeModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import createtheme.CreateThemeViewModel
import databinding.ThemePreviewBinding
import display.dpToPx
import drawables.DrawableUtils
import extensions.hide
import extensions.show
import graphics.SvgDrawable
import guidelines.ThemePreviewUpdater
import java.io.File
import normaltheme.NormalThemeViewModel
import settings.SettingsDataManager
import storage.StockDataManager
import svg.SvgLoader
import themes.ThemeDataManager
import ui.ViewTransitions

class ThemePreviewDialogFragment : Hilt_ThemePreviewDialogFragment() {

    /**
     * Read by showConfirmDialog to store and compare primary, secondary and tertiary themes; it
     * must be assigned before any confirm dialog is accepted, or lateinit access throws.
     */
    lateinit var themeDataManager: ThemeDataManager

    /**
     * Holds the current lock type string; matchesSettingsType and the SET_AS_PRIMARY branch read
     * it, and that branch may also overwrite it.
     */
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Taken from the "type" argument in onCreate; "NORMAL" and "CUSTOM" are the two values the
     * code acts on, and it decides which view model and which selection field are used.
     */
    lateinit var type: String

    /**
     * Set only by the NORMAL observer in onViewCreated; its from value is compared with "REMOTE"
     * and passed on when deleting or setting the primary theme.
     */
    lateinit var selectedTheme: ThemeModel
    /**
     * Only one of these two view models is assigned in onCreate, chosen by type; the other stays
     * uninitialized and throws if touched.
     */
    lateinit var normalViewModel: NormalThemeViewModel
    lateinit var customViewModel: CreateThemeViewModel

    lateinit var binding: ThemePreviewBinding

    /**
     * Caches the binding root so that repeated onCreateView calls return the same view instead of
     * a new one.
     */
    private var rootView: LinearLayout? = null

    /**
     * The CUSTOM counterpart of selectedTheme, set only by the CUSTOM observer; deletion and the
     * custom set-as actions identify it by theme_name.
     */
    lateinit var selectedThemeCustom: com.torlelix.applocker.features.themes.domain.model.entities.ThemeModel

    /**
     * Builds a key from the first three letters of the label, upper-cased, and checks whether the
     * settings type contains it. For example, "std lock" gives "STD", and "TYPE_STD_LCK" contains
     * "TYPE_STD", so the result is true. Labels shorter than three characters make substring
     * throw.
     */
    fun matchesSettingsType(themeType: String): Boolean {
        val settingsType = settingsDataManager.settingsType
        val prefix = themeType.substring(0, 3).uppercase()
        return settingsType.contains("TYPE_$prefix")
    }

    /**
     * Asks for confirmation, then performs the action named by type only on the positive button;
     * the negative button does nothing. The action keys are internal constants chosen by the click
     * handlers, not text from the UI.
     */
    fun showConfirmDialog(type:String){
        ViewTransitions.showOptionsDialog(requireContext(),
            title = getString(R.string.text_confirm_dialog),
            message = getString(R.string.caution_close_app),
            positiveText = getString(R.string.text_confirm),
            negativeText = getString(R.string.text_cancel),
            callback = object : DialogCallback{
                override fun onPositiveClick() {
                    when(type){
                        "SET_AS_PRIMARY" -> {
                            // A TYPE_CST_LCK setting moves the theme into the custom primary slot
                            // and switches the setting to TYPE_SMT_LCK. TYPE_STD_LCK stores
                            // nothing in ThemeDataManager. Any other value replaces primaryTheme.
                            // All three cases still report the theme to the view model.
                            when(settingsDataManager.settingsType){
                                "TYPE_CST_LCK" -> {
                                    val newTheme = selectedTheme.theme
                                    // The stored theme carries the selection's from value, so the
                                    // primary slot keeps track of where the theme came from.
                                    newTheme.from = selectedTheme.from
                                    themeDataManager.primaryCustomTheme =  newTheme
                                    settingsDataManager.settingsType = SettingsDataManager.TYPE_SMT_LCK
                                }
                                "TYPE_STD_LCK" -> {
                                }
                                else -> {
                                    themeDataManager.primaryTheme = selectedTheme.theme
                                }
                            }
                            normalViewModel.setPrimaryTheme(selectedTheme)
                        }
                        "SET_AS_SECONDARY" -> {
                            themeDataManager.secondaryTheme = selectedTheme.theme
                            normalViewModel.setSecondaryTheme(selectedTheme)
                        }
                        "SET_AS_TERTIARY" -> {
                            themeDataManager.tertiaryTheme = selectedTheme.theme
                            normalViewModel.setTertiaryTheme(selectedTheme)
                        }
                        "REMOVE_DOWNLOAD" -> {
                            val settingsType = settingsDataManager.settingsType
                            // The delete button sends REMOVE_DOWNLOAD in both modes, so this
                            // branch uses the fragment's type, not the lambda's parameter, to
                            // choose between custom and normal deletion.
                            if (this@ThemePreviewDialogFragment.type == "CUSTOM") {
                                // A primary custom theme must already be stored, or !! throws.
                                // Themes count as the same when their theme_name matches, so the
                                // current primary custom theme is refused with an error toast.
                                if (themeDataManager.primaryCustomTheme!!.theme_name == selectedThemeCustom.theme_name){
                                    POPToast.show(requireContext(), getString(R.string.caution_delete_primary), ToastType.ERROR)
                                }else{
                                    customViewModel.deleteCustomTheme(selectedThemeCustom)
                                }
                            } else {
                                val from = selectedTheme.from
                                val theme = selectedTheme.theme
                                // Normal themes are deleted by rebuilding a list item from the
                                // selection's from and theme values.
                                val data = ThemeListItem(from, theme)
                                normalViewModel.deleteThemeNormal(data)
                            }
                        }
                        "SET_AS_PRIMARY_CUSTOM" -> {
                            // Each custom set-as action stores the theme in its slot, shows a
                            // success toast and passes the same theme to setCustomTheme.
                            themeDataManager.primaryCustomTheme = selectedThemeCustom
                            POPToast.show(requireContext(), getString(R.string.primary_custom_set_successfully))
                            customViewModel.setCustomTheme(selectedThemeCustom)
                        }
                        "SET_AS_SECONDARY_CUSTOM" -> {
                            themeDataManager.secondaryCustomTheme = selectedThemeCustom
                            POPToast.show(requireContext(), getString(R.string.secondary_custom_set_successfully))
                            customViewModel.setCustomTheme(selectedThemeCustom)
                        }
                        "SET_AS_TERTIARY_CUSTOM" -> {
                            themeDataManager.tertiaryCustomTheme = selectedThemeCustom
                            POPToast.show(requireContext(), getString(R.string.tertiary_custom_set_successfully))
                            customViewModel.setCustomTheme(selectedThemeCustom)
                        }
                        "REMOVE_DOWNLOAD_CUSTOM"->{
                            // The primary and secondary custom themes are protected by name; a
                            // tertiary theme or an unassigned one is deleted.
                            if (selectedThemeCustom.theme_name == themeDataManager.primaryCustomTheme?.theme_name
                                || selectedThemeCustom.theme_name == themeDataManager.secondaryCustomTheme?.theme_name){
                                POPToast.show(requireContext(), getString(R.string.primary_of_secondary_themes_cannot_be_deleted))
                            }else{
                                customViewModel.deleteCustomTheme(selectedThemeCustom)
                            }
                        }
                    }
                }
                override fun onNegativeClick() {}
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "type" argument is required; if it is missing, !! throws before anything else runs.
        type = arguments?.getString("type")!!

        // The view models are scoped to the activity, so the fragment shares the instance and its
        // LiveData with other fragments of the same activity.
        val provider = ViewModelProvider(requireActivity())
        if (type =="NORMAL"){
            normalViewModel = provider.get(NormalThemeViewModel::class)
        }else if (type =="CUSTOM"){
            customViewModel = provider.get(CreateThemeViewModel::class)
        }

        // The layout is inflated in onCreate without a parent, so the binding exists before
        // onCreateView, which only returns its root.
        val view = layoutInflater.inflate(R.layout.theme_preview, null, false)

        // Every required view must be present, otherwise binding fails with the missing id
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val btnOptionOne = findRequiredView<MaterialButton>(R.id.btnOptionOne)
        val btnDownload = findRequiredView<MaterialButton>(R.id.btn_download)
        val cardView = findRequiredView<MaterialCardView>(R.id.card_preview)
        val btnCancel = findRequiredView<MaterialButton>(R.id.btnCancel)
        val btnOptionTwo = findRequiredView<MaterialButton>(R.id.btnOptionTwo)
        val btnApply = findRequiredView<MaterialButton>(R.id.btnApply)
        // Lookups whose result is thrown away still make inflation fail if that id is missing from
        // the layout.
        findRequiredView<MaterialCardView>(R.id.card_passcode)
        val background = findRequiredView<View>(R.id.background)
        findRequiredView<Guideline>(R.id.guideline_bottom)
        findRequiredView<Guideline>(R.id.guideline_top)
        val guidelineBottomPercent = findRequiredView<Guideline>(R.id.guideline_bottom_percent)
        val guidelineTopPercent = findRequiredView<Guideline>(R.id.guideline_top_percent)
        val imageView = findRequiredView<ImageView>(R.id.backgroundImage)
        val imageView2 = findRequiredView<ImageView>(R.id.image_icon)
        val imageView3 = findRequiredView<ImageView>(R.id.indicator)
        val constraintLayout = findRequiredView<ConstraintLayout>(R.id.layout_content)
        findRequiredView<ConstraintLayout>(R.id.layoutBottomButtons)
        val constraintLayout2 = findRequiredView<ConstraintLayout>(R.id.layout_normal_bottom)
        val constraintLayout3 = findRequiredView<ConstraintLayout>(R.id.layout_custom_bottom)
        val shimmerFrameLayout = findRequiredView<ShimmerFrameLayout>(R.id.shimmer_layout)
        findRequiredView<MaterialCardView>(R.id.card_shimmer)
        val circularProgressIndicator =
            findRequiredView<CircularProgressIndicator>(R.id.pass_indicator)
        val circularProgressIndicator2 =
            findRequiredView<CircularProgressIndicator>(R.id.progress_indicator)
        val svgPasscode = findRequiredView<ImageView>(R.id.svg_passcode)
        val viewSwitcher = findRequiredView<ViewSwitcher>(R.id.switcher_download)
        val viewSwitcher2 = findRequiredView<ViewSwitcher>(R.id.switcherMain)
        val viewSwitcher3 = findRequiredView<ViewSwitcher>(R.id.switcher_apply)
        val viewSwitcher4 = findRequiredView<ViewSwitcher>(R.id.switcher_second)
        val viewSwitcher5 = findRequiredView<ViewSwitcher>(R.id.switcher_tert)
        val textView = findRequiredView<TextView>(R.id.text_passcode)
        findRequiredView<TextView>(R.id.text_title)
        val snapProgressToolbar = findRequiredView<CustomToolbar>(R.id.toolbar)
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val linearLayout = view as LinearLayout
        // The arguments are positional, so their order must match the ThemePreviewBinding
        // constructor's parameter order exactly.
        binding = ThemePreviewBinding(
            linearLayout, btnOptionOne, btnDownload, cardView, btnCancel, btnOptionTwo,
            btnApply, background, guidelineBottomPercent, guidelineTopPercent,
            imageView, imageView2, imageView3,
            constraintLayout, constraintLayout2, constraintLayout3, shimmerFrameLayout,
            circularProgressIndicator, circularProgressIndicator2, svgPasscode,
            viewSwitcher, viewSwitcher2, viewSwitcher3, viewSwitcher4, viewSwitcher5, textView,
            snapProgressToolbar
        )

        // The bottom controls depend on the mode: switcher_second is shown for any type other than
        // CUSTOM, and the custom bottom layout for CUSTOM.
        ViewTransitions.crossfade(
            viewSwitcher,
            if (type != "CUSTOM") viewSwitcher4 else constraintLayout3
        )

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first call caches binding.root in rootView; later calls return the cached view, so
        // every view lifecycle reuses the one binding built in onCreate.
        val view = rootView ?: binding.root.also { rootView = it }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any type other than "NORMAL" takes the custom branch, which needs customViewModel to
        // have been set in onCreate.
        if (type == "NORMAL") {
            // Observing with viewLifecycleOwner stops delivery when the view is destroyed. An
            // emission whose getContentOrNull is null returns early, leaving the previous preview
            // and selection as they were.
            normalViewModel.themeChangeLD.observe(viewLifecycleOwner) { success ->

                selectedTheme = success.getContentOrNull()?.second ?: return@observe

                updatePreview()

                // Runs after updatePreview on each emission, so a newly chosen theme also replaces
                // the delete button's listener.
                setupDownloadButton()
            }
        } else {
            customViewModel.themeChangeLD.observe(viewLifecycleOwner) { success ->

                selectedThemeCustom = success.getContentOrNull() ?: return@observe

                updatePreview()

                setupDownloadButton()
            }
        }

        with(binding) {
            toolbar.setImgBackClickListener {
                dismiss()
            }
            if (type == "NORMAL") {

                btnApply.setOnClickListener {
                    // The action is chosen by the button's displayed text, which must exactly
                    // equal these English literals. "Delete Theme" deletes at once with no
                    // confirmation. The secondary and tertiary labels open their confirm dialogs.
                    // Any other label is tested with matchesSettingsType, and if it fails nothing
                    // happens.
                    val applyType = btnApply.text.toString()

                    if (applyType =="Delete Theme"){

                        val from = selectedTheme.from
                        val theme = selectedTheme.theme
                        val data = ThemeListItem(from, theme)

                        normalViewModel.deleteThemeNormal(data)
                    }else {
                        if (applyType == "Set as Secondary Screen") {
                            showConfirmDialog("SET_AS_SECONDARY")
                        } else if (applyType == "Set as Tertiary Screen") {
                            showConfirmDialog("SET_AS_TERTIARY")
                        } else if (matchesSettingsType(applyType)) {
                            showConfirmDialog("SET_AS_PRIMARY")
                        }

                    }
                }

                btnCancel.setOnClickListener {
                    dismiss()
                }

            } else if (type == "CUSTOM") {

                btnOptionOne.setOnClickListener {
                    // This local type hides the fragment's type field. The label is compared with
                    // the set_secondary string resource, and any other label leads to the tertiary
                    // action.
                    val type = binding.btnOptionOne.text.toString()

                    if (type == getString(R.string.set_secondary)) {

                        showConfirmDialog("SET_AS_SECONDARY_CUSTOM")

                    } else {

                        showConfirmDialog("SET_AS_TERTIARY_CUSTOM")

                    }

                }

                btnOptionTwo.setOnClickListener {
                    showConfirmDialog("SET_AS_PRIMARY_CUSTOM")
                }
            }

        }

    }

    /**
     * Turns the download button into a delete button with a black icon and text on the theme
     * option card colour, and routes its click to the REMOVE_DOWNLOAD confirmation. Calling it
     * again resets the same properties and replaces the listener.
     */
    private fun setupDownloadButton() {

        with(binding) {
            ViewTransitions.crossfade(binding.switcherDownload, binding.btnDownload)

            val backgroundColor = ResourcesCompat.getColor(
                resources,
                R.color.theme_option_color,
                null
            )

            cardPreview.setCardBackgroundColor(backgroundColor)

            btnDownload.apply {
                // The ic_delete drawable must resolve, or !! throws.
                setIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_delete,
                        null
                    )!!
                )
                // Puts 8 dp of space, converted to pixels, between the icon and the text, with the
                // icon placed at the start of the text.
                setIconPadding(dpToPx(8))
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                setIconTint(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.black,
                            null
                        )
                    )
                )
                setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.black,
                        null
                    )
                )
                text = getString(R.string.action_delete)
                setOnClickListener {
                    showConfirmDialog("REMOVE_DOWNLOAD")
                }
            }
        }
    }



    /**
     * Draws the preview for the current selection, then stops the shimmer and switches the main
     * switcher to the content layout. Both types reach those last two steps only after their own
     * views are filled.
     */
    private fun updatePreview() {
        if (type == "NORMAL") {

            if (selectedTheme.from == "REMOTE") {
                val imageFile = File(
                    StockDataManager.getImagePath(requireContext()),
                    selectedTheme.theme.thumb_view_id
                )
                if (imageFile.exists()) {
                    val request = Glide.with(requireContext())
                        .load(imageFile)
                        .b()
                    request.into(binding.backgroundImage)
                }
            } else {
                val request = Glide.with(requireContext())
                    .load(Uri.parse("file:///android_asset/" + selectedTheme.theme.thumb_view_id))
                request.into(binding.backgroundImage)
            }

            // Normal themes are shown as a thumbnail only, so the passcode drawing, its label, the
            // indicator and the icon are hidden.
            binding.svgPasscode.hide()

            binding.textPasscode.hide()
            binding.indicator.hide()
            binding.imageIcon.hide()

        } else if (type == "CUSTOM") {

            // Picks the passcode drawing by comparing passCodeType with each PasscodeState name.
            // Knock code uses only the primary foreground colour; pattern and PIN also need the
            // secondary one. Any colour id a branch reads must be non-null, or !! throws. A type
            // that matches no name leaves the passcode views unchanged.
            fun selectedPasscode() {

                when (selectedThemeCustom.passCodeType) {
                    PasscodeState.KnockCode.name() -> {
                        val svgDrawable = SvgDrawable(requireContext(), R.drawable.ic_knockcode_svg)
                        SvgLoader.applyPrimaryColor(
                            svgDrawable,
                            binding.svgPasscode,
                            DrawableUtils.createColorDrawable(selectedThemeCustom.foregroundPrimaryColorId!!)
                        )
                        binding.indicator.show()
                        binding.indicator.setImageDrawable(
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_knockcode_indicator, null)!!
                        )
                        binding.textPasscode.text = getString(R.string.knock_code)

                    }

                    PasscodeState.Pattern.name() -> {
                        val svgDrawable = SvgDrawable(requireContext(), R.drawable.ic_pattern_av)
                        SvgLoader.applyPrimaryColor(
                            svgDrawable,
                            binding.svgPasscode,
                            DrawableUtils.createColorDrawable(selectedThemeCustom.foregroundPrimaryColorId!!)
                        )
                        SvgLoader.applySecondaryColor(
                            svgDrawable,
                            binding.svgPasscode,
                            DrawableUtils.createColorDrawable(selectedThemeCustom.foregroundSecondaryColorId!!)
                        )
                        binding.textPasscode.text = getString(R.string.pattern_lock)
                        // Pattern is the only style that hides the indicator, so knock code and
                        // PIN have to show it again after a pattern theme was previewed.
                        binding.indicator.hide()

                    }

                    PasscodeState.Pin.name() -> {
                        val svgDrawable = SvgDrawable(requireContext(), R.drawable.ic_pin_av)
                        SvgLoader.applyPrimaryColor(
                            svgDrawable,
                            binding.svgPasscode,
                            DrawableUtils.createColorDrawable(selectedThemeCustom.foregroundPrimaryColorId!!)
                        )
                        SvgLoader.applySecondaryColor(
                            svgDrawable,
                            binding.svgPasscode,
                            DrawableUtils.createColorDrawable(selectedThemeCustom.foregroundSecondaryColorId!!)
                        )
                        binding.indicator.show()
                        binding.indicator.setImageDrawable(
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_pin_indicator, null)!!
                        )
                        binding.textPasscode.text = getString(R.string.password)
                    }


                }
            }

            // The background is chosen by comparing backgroundType with the name of a new instance
            // of each BackgroundState. Only the field for the matching kind must be non-null. If
            // nothing matches, the image view keeps its previous drawable.
            when (selectedThemeCustom.backgroundType) {
                BackgroundState.Image().name() -> {
                    val uri = Uri.parse(selectedThemeCustom.backgroundImageUri!!)

                    binding.backgroundImage.setImageURI(uri)
                }

                BackgroundState.Gradient().name() -> {

                    val drawable = DrawableUtils.createGradientDrawable(
                        selectedThemeCustom.backgroundGradientColorId!!
                    )

                    binding.backgroundImage.setImageDrawable(drawable)
                }

                BackgroundState.Color().name() -> {

                    val drawable = DrawableUtils.createColorDrawable(
                        selectedThemeCustom.backgroundSolidColorId!!
                    )

                    binding.backgroundImage.setImageDrawable(drawable)
                }
            }

            // Runs after the background is set, so the passcode drawing and its guidelines are set
            // up on top of the new background.
            selectedPasscode()

            // Moves the top and bottom percent guidelines around the passcode drawing according to
            // the passcode type; passCodeType must be non-null here.
            ThemePreviewUpdater.updateGuidelines(
                binding.svgPasscode,
                selectedThemeCustom.passCodeType!!,
                binding.guidelineBottomPercent,
                binding.guidelineTopPercent
            )

        }

        binding.shimmerLayout.stopShimmer()

        ViewTransitions.crossfade(binding.switcherMain, binding.layoutContent)
    }
}
