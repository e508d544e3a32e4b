/*
 * Non-cancelable dialog with three permission rows (usage access, draw overlay, auto start), each
 * with a button that opens PermissionBridgeActivity with a request tag and an icon that toggles
 * its explanatory text. onCreateView builds a PermissionDialogBinding from required child lookups
 * and logs the screen. onViewCreated wires the clicks and shows the third row only when
 * ArgumentChecks.isThirdRowVisible allows it. refreshPermissionState runs after view creation and
 * on every resume. It updates the button labels, enabled state and tints, and dismisses the dialog
 * once the check for every shown row passes. The companion flag permitAutoStartChecked is shared
 * static state that this class reads but never writes.
 */
package com.torlelix.applocker.features.main.presentation.fragment

import analytics.PurchasesProvider
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import bindings.PermissionDialogBinding
import checks.ArgumentChecks
import com.torlelix.applocker.core.presentation.view.SeeMoreTextview
import com.torlelix.applocker.features.main.presentation.activity.PermissionBridgeActivity
import com.google.android.material.button.MaterialButton
import com.safedk.android.utils.Logger
import views.ViewUtils
import views.ViewUtils.show

/**
 * callback, if given, runs after the dialog dismisses itself in refreshPermissionState. An
 * instance recreated by the framework goes through the no-argument constructor, so it gets a null
 * callback.
 */
class PermissionDialogFragment(val callback: (() -> Unit)? = null) : DialogFragment() {

    companion object {
        /**
         * Process-wide: it outlives any one dialog instance, starts false in each new process and
         * drives the auto start button and the dismissal check whenever the third row is shown.
         */
        var permitAutoStartChecked: Boolean = false

        @JvmStatic
        fun safeStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }

    lateinit var binding: PermissionDialogBinding

    override fun getTheme(): Int = 2132083078

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent and no attach, so the container argument goes unused and the
        // window size set in onStart decides the dialog's bounds.
        val view = layoutInflater.inflate(2131558512, null, false)
        val collapse1Action = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362176)
            ?: throw missingViewError(view, 2131362176)
        val collapse3Action = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362177)
            ?: throw missingViewError(view, 2131362177)
        val collapse2Action = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362178)
            ?: throw missingViewError(view, 2131362178)
        // Lookups whose result isn't kept still throw if the view is missing, so the layout must
        // keep these IDs even though the binding doesn't hold them.
        ViewBindings.findChildViewById<TextView>(view, 2131362298)
            ?: throw missingViewError(view, 2131362298)
        val divider2Line = ViewBindings.findChildViewById<View>(view, 2131362309)
            ?: throw missingViewError(view, 2131362309)
        val divider1Line = ViewBindings.findChildViewById<View>(view, 2131362310)
            ?: throw missingViewError(view, 2131362310)
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363128)
            ?: throw missingViewError(view, 2131363128)
        val permission1SubText = ViewBindings.findChildViewById<SeeMoreTextview>(view, 2131363129)
            ?: throw missingViewError(view, 2131363129)
        ViewBindings.findChildViewById<TextView>(view, 2131363130)
            ?: throw missingViewError(view, 2131363130)
        val permission3Icon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363131)
            ?: throw missingViewError(view, 2131363131)
        val permission3SubText = ViewBindings.findChildViewById<SeeMoreTextview>(view, 2131363132)
            ?: throw missingViewError(view, 2131363132)
        val permission3Text = ViewBindings.findChildViewById<TextView>(view, 2131363133)
            ?: throw missingViewError(view, 2131363133)
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363135)
            ?: throw missingViewError(view, 2131363135)
        val permission2SubText = ViewBindings.findChildViewById<SeeMoreTextview>(view, 2131363136)
            ?: throw missingViewError(view, 2131363136)
        ViewBindings.findChildViewById<TextView>(view, 2131363137)
            ?: throw missingViewError(view, 2131363137)
        val permitAutoStart = ViewBindings.findChildViewById<MaterialButton>(view, 2131363138)
            ?: throw missingViewError(view, 2131363138)
        val permitUsageAccess = ViewBindings.findChildViewById<MaterialButton>(view, 2131363139)
            ?: throw missingViewError(view, 2131363139)
        val permitDrawOverlay = ViewBindings.findChildViewById<MaterialButton>(view, 2131363140)
            ?: throw missingViewError(view, 2131363140)
        binding = PermissionDialogBinding(
            view as ConstraintLayout, collapse1Action, collapse3Action, collapse2Action,
            divider2Line, divider1Line, permission1SubText, permission3Icon,
            permission3SubText, permission3Text, permission2SubText,
            permitAutoStart, permitUsageAccess, permitDrawOverlay
        )
        // Back presses and outside taps don't close the dialog; in this class it closes only
        // through dismiss() in refreshPermissionState.
        isCancelable = false
        PurchasesProvider.getInstance(requireContext())
            .logScreen("permission_dialog")
        return binding.root
    }

    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. The width fills the parent and
        // the height wraps the content.
        dialog?.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    /**
     * tag tells PermissionBridgeActivity which request to handle. NEW_TASK allows the start from
     * outside an activity task, and CLEAR_TOP clears activities above an existing instance of it.
     */
    fun launchPermissionBridge(tag: Int) {
        safeStartActivity(
            this,
            Intent(requireContext(), PermissionBridgeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("TAG", tag)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.permitUsageAccess.setOnClickListener {
            launchPermissionBridge(PermissionBridgeActivity.REQUEST_USAGE_ACCESS_SETTINGS)
        }
        binding.permitDrawOverlay.setOnClickListener {
            launchPermissionBridge(PermissionBridgeActivity.REQUEST_PERMISSIONS_DRAW_OVERLAYS)
        }

        binding.permitAutoStart.setOnClickListener {
            launchPermissionBridge(PermissionBridgeActivity.REQUEST_AUTO_START)
        }

        // Each collapse icon flips only its own row's sub text between visible and GONE,
        // independently of the other rows.
        binding.collapse2Action.setOnClickListener {
            binding.permission2SubText.isVisible = !binding.permission2SubText.isVisible
        }

        binding.collapse1Action.setOnClickListener {
            binding.permission1SubText.isVisible = !binding.permission1SubText.isVisible
        }

        binding.collapse3Action.setOnClickListener {
            binding.permission3SubText.isVisible = !binding.permission3SubText.isVisible
        }

        // Runs before the third row is revealed, so labels and tints are set whichever rows
        // appear. If the checks already pass, it can dismiss the dialog at once.
        refreshPermissionState()
        // Only this check reveals the third row's views here. refreshPermissionState uses the same
        // check to decide whether auto start counts toward closing.
        if (ArgumentChecks.isThirdRowVisible(requireContext())) {
            binding.divider2Line.show()
            binding.permission3Text.show()
            binding.permission3Icon.show()
            binding.permission3SubText.show()
            binding.collapse3Action.show()
            binding.permitAutoStart.show()
        }
    }

    /**
     * Re-evaluates on each resume, so the rows update when the user comes back from
     * PermissionBridgeActivity.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissionState()
    }

    /**
     * Each row follows one pattern. When its check passes, the button gets one label, is disabled
     * and takes one tint. Otherwise it gets the other label and tint.
     */
    fun refreshPermissionState() {
        val drawOverlayColor: Int
        // d.m decides the draw overlay row and d.g the usage access row, matching the buttons each
        // branch updates.
        if (com.bumptech.glide.d.m(requireContext())) {
            binding.permitDrawOverlay.text = requireContext().getString(2132018164)
            binding.permitDrawOverlay.isEnabled = false
            drawOverlayColor = ResourcesCompat.getColor(resources, 2131100261, null)
        } else {
            drawOverlayColor = ResourcesCompat.getColor(resources, 2131099933, null)
            binding.permitDrawOverlay.text = requireContext().getString(2132018163)
        }

        val usageAccessColor: Int
        if (com.bumptech.glide.d.g(requireContext())) {
            binding.permitUsageAccess.text = requireContext().getString(2132018164)
            binding.permitUsageAccess.isEnabled = false
            usageAccessColor = ResourcesCompat.getColor(resources, 2131100261, null)
        } else {
            usageAccessColor = ResourcesCompat.getColor(resources, 2131099933, null)
            binding.permitUsageAccess.text = requireContext().getString(2132018163)
        }

        val autoStartColor: Int
        // Auto start has no check call of its own; it follows the shared companion flag.
        if (permitAutoStartChecked) {
            binding.permitAutoStart.text = requireContext().getString(2132018164)
            binding.permitAutoStart.isEnabled = false
            autoStartColor = ResourcesCompat.getColor(resources, 2131100261, null)
        } else {
            autoStartColor = ResourcesCompat.getColor(resources, 2131099933, null)
            binding.permitAutoStart.text = requireContext().getString(2132018163)
        }
        val isThirdRowVisible = ArgumentChecks.isThirdRowVisible(requireContext())

        // Close the dialog once every shown permission has been granted.
        if (isThirdRowVisible) {
            if (com.bumptech.glide.d.g(requireContext()) &&
                com.bumptech.glide.d.m(requireContext()) &&
                permitAutoStartChecked
            ) {
                PurchasesProvider.getInstance(requireContext())
                    .logEvent("permission_dialog", "save")
                // Order: dismiss() first, then the callback, then the flag is cleared, so the
                // callback runs while ViewUtils.permissionDialogShown is still true.
                dismiss()
                callback?.invoke()
                ViewUtils.permissionDialogShown = false
            }
        } else {
            if (com.bumptech.glide.d.g(requireContext()) &&
                com.bumptech.glide.d.m(requireContext())
            ) {
                PurchasesProvider.getInstance(requireContext())
                    .logEvent("permission_dialog", "save")
                dismiss()
                callback?.invoke()
                ViewUtils.permissionDialogShown = false
            }
        }

        // Tints are applied after the dismissal check, so they are still set in a pass that has
        // just dismissed the dialog; the binding field remains assigned after dismiss.
        binding.permitDrawOverlay.backgroundTintList = ColorStateList.valueOf(drawOverlayColor)
        binding.permitUsageAccess.backgroundTintList = ColorStateList.valueOf(usageAccessColor)
        binding.permitAutoStart.backgroundTintList = ColorStateList.valueOf(autoStartColor)
    }
}
