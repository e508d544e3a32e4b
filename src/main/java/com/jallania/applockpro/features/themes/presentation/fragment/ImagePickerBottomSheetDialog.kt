/*
 * Lets the user pick a gallery image from a bottom sheet and puts the result into the
 * activity-scoped CreateThemeViewModel. Two permission launchers each open an image-only
 * ACTION_PICK intent once the permission is granted, or show a long toast when it is denied. One
 * sends the pick to pickImageLauncher, which stores the Uri as the background and dismisses the
 * sheet. The other sends it to pickMediaLauncher, whose result goes to ImagePickerResultHandler.
 * viewModel is set in onCreate, and _binding is set in onCreateView before onViewCreated attaches
 * the list adapter.
 */
package com.jallania.applockpro.features.themes.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallania.applockpro.R
import app.settings2.CallbackDispatcher
import app.adapter3.MultiTypeAdapter
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import databinding.ImagePickerBinding
import app.themes.CreateThemeViewModel
import app.theme.callbacks.ImagePickerResultHandler

class ImagePickerBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var _binding: ImagePickerBinding
    lateinit var viewModel: CreateThemeViewModel

    /**
     * True on Android 13 (API 33) and later.
     */
    val isAtLeastTiramisu: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Launchers are registered in property initializers, so registration runs while the fragment
     * is being constructed. registerForActivityResult must be called before the fragment reaches
     * CREATED.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            pickImageLauncher.launch(intent)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.gallery_permission_text2),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        result.data?.data?.let {
            viewModel.passcodeEnabled.value = true
            // SolidColorDialog in BACKGROUND mode observes firstCode, so it sees this image as
            // soon as it is set.
            viewModel.firstCode.value = BackgroundState.Image(it)
            // Dismisses only after both values are set, so observers get the new state even though
            // the sheet closes.
            dismiss()
        }
    }

    /**
     * Same grant and deny handling as permissionLauncher, but the pick goes to pickMediaLauncher
     * instead.
     */
    val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            pickMediaLauncher.launch(intent)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.gallery_permission_text2),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /** The crop screen's result: the cropped photo becomes the background (ImagePickerResultHandler kind 2). */
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickerResultHandler(this, 2)::onActivityResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the picked image reaches every fragment of that activity that
        // obtains CreateThemeViewModel the same way.
        viewModel = ViewModelProvider(requireActivity())[CreateThemeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing the container with attachToRoot false gives the root its layout params, and the
        // fragment framework attaches the view itself.
        val view = inflater.inflate(2131558776, container, false)
        // The list is required: a missing child fails here with the resource name, instead of
        // failing later in onViewCreated.
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363199) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363199)
            )
        val root = view as LinearLayout
        // onViewCreated reads _binding, which relies on the framework calling onCreateView first.
        _binding = ImagePickerBinding(1, root, recyclerView)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = _binding
        // A new adapter is built each time the view is created, so it never outlives the
        // RecyclerView it is set on.
        val adapter = MultiTypeAdapter(
            this,
            CallbackDispatcher(this@ImagePickerBottomSheetDialog, 13)
        )
        binding.recyclerView.adapter = adapter
    }
}
