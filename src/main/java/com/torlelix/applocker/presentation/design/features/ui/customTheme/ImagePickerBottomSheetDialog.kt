/*
 * Shows a bottom sheet with a gallery row and a camera row, and turns a choice into a cropped
 * image that becomes the background in the activity-scoped MyThemesViewModel. A tap passes the
 * row's pick mode, 0 for gallery and 1 for camera, to a handler. If the matching permission is
 * already granted, the handler starts ImageCropActivity with that mode at once. Otherwise it asks
 * for the permission, and the permission callback starts the crop on grant.
 * MainActivity.needToLock(true) is called before each crop start. A successful crop sets
 * _shouldGoBack, posts BackgroundState.Image with the cropped URI and closes the sheet.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.torlelix.applocker.R
import com.torlelix.applocker.common.PermissionUtils
import com.torlelix.applocker.databinding.FragmentImagePickerBottomSheetDialogListDialogBinding
import com.torlelix.applocker.databinding.FragmentImagePickerBottomSheetDialogListDialogItemBinding
import com.torlelix.applocker.presentation.custom.activity.ImageCropActivity
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.main.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.finishFragment
import extensions.getDrawableCompat

class ImagePickerBottomSheetDialog : BottomSheetDialogFragment() {

    lateinit var _binding: FragmentImagePickerBottomSheetDialogListDialogBinding
    lateinit var viewModel: MyThemesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(MyThemesViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImagePickerBottomSheetDialogListDialogBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Modes other than 0 and 1 fall through both branches and do nothing. The two modes come
        // from the options list in OptionsAdapter.
        val optionsAdapter = OptionsAdapter { pickOption ->
            if (pickOption == 0) {
                if (PermissionUtils.isStoragePermissionGranted2(requireContext())) {
                    MainActivity.needToLock(true)
                    cropActivityResultLauncher.launch(ImageCropActivity.createIntent(requireActivity(), 0))
                } else {
                    // The permission is requested on every tap, also after an earlier denial.
                    launcherGallery.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                }

            } else if (pickOption == 1) {
                if (PermissionUtils.isCameraPermissionGranted2(requireContext())) {
                    MainActivity.needToLock(true)
                    cropActivityResultLauncher.launch(ImageCropActivity.createIntent(requireActivity(), 1))
                } else {
                    // A denial reaches launcherCamera with false, which starts nothing and leaves
                    // the sheet open.
                    launcherCamera.launch(Manifest.permission.CAMERA)

                }
            }


        }
        _binding.list.apply {
            adapter = optionsAdapter
        }
    }


    private inner class ImageViewHolder(val binding: FragmentImagePickerBottomSheetDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {}

    private inner class OptionsAdapter(private val onItemClicked: (Int) -> Unit) :
        RecyclerView.Adapter<ImageViewHolder>() {

        /**
         * getString works here because the adapter is only built in onViewCreated, when the
         * fragment is attached. The pick_mode values 0 and 1 are the ones the click handler
         * branches on.
         */
        private val options = arrayListOf(
            ImagePickerBottomSheetDialogItem(R.drawable.gallery_img, getString(R.string.pick_image_gallery), pick_mode = 0),
            ImagePickerBottomSheetDialogItem(R.drawable.camera_icon, getString(R.string.pick_image_camera), pick_mode = 1)
        )


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(
                FragmentImagePickerBottomSheetDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.binding.text.setText(options[position].text)
            holder.binding.img.setImageDrawable(
                holder.itemView.context.resources.getDrawableCompat(
                    options[position].icon
                )
            )

            holder.itemView.setOnClickListener {
                // The click sends the item's pick_mode rather than its position, so reordering the
                // list keeps each row tied to its mode.
                onItemClicked(options[position].pick_mode)
            }
        }

        override fun getItemCount(): Int {
            return options.size
        }
    }

    private data class ImagePickerBottomSheetDialogItem(val icon: Int, val text: String, val pick_mode: Int)

    /**
     * The launchers are registered in property initializers, during construction, because
     * registerForActivityResult must be called before the fragment is created. Registering later,
     * for example inside a click handler, throws.
     */
    private val cropActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled crop, or a result without extras, is ignored and leaves the sheet open.
            result.data?.extras?.let { extras ->
                // Access the data from CropImage.ActivityResult directly
                viewModel._shouldGoBack.value = true

                // The cast needs the extra under CROP_IMAGE_EXTRA_RESULT to be present and to be a
                // CropImage.ActivityResult. The next line also needs its uriContent to be
                // non-null. If either does not hold, these lines throw.
                val rez = (extras.get("CROP_IMAGE_EXTRA_RESULT")) as CropImage.ActivityResult

                // postValue queues the new background for delivery on the main thread instead of
                // setting it at once.
                viewModel.backgroundState.postValue(BackgroundState.Image(rez.uriContent!!))

                finishFragment()

            }
        }
    }

    /**
     * Receives the user's answer to the storage request. On grant it starts the crop in gallery
     * mode 0, and on denial it does nothing.
     */
    val launcherGallery = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->

        if (isGranted) {

            MainActivity.needToLock(true)
            cropActivityResultLauncher.launch(ImageCropActivity.createIntent(requireActivity(), 0))
        }
    }

    /**
     * Follows the same flow as launcherGallery, but for the camera permission and crop mode 1.
     */
    val launcherCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->

        if (isGranted) {

            MainActivity.needToLock(true)
            cropActivityResultLauncher.launch(ImageCropActivity.createIntent(requireActivity(), 1))

        }
    }
}
