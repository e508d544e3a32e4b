/*
 * Crops an image picked from a document picker or taken with the camera, reusing the CanHub
 * cropper activity with its own layout and buttons. Callers build the launch intent with
 * createIntent. When the base class asks for an image source, the intent's mode extra decides it:
 * gallery mode opens a document picker whose result feeds onPickImageResult, and camera mode hands
 * off to the library's camera source. The save and cancel buttons drive the base class's crop and
 * back handling.
 */
package com.torlelix.applocker.presentation.custom.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageActivity
import com.torlelix.applocker.databinding.ActivityImageCropBinding
import com.torlelix.applocker.presentation.main.MainActivity

class ImageCropActivity : CropImageActivity() {
    companion object {
        const val GALLERY = 0
        const val CAMERA = 1
        /**
         * Stores mode under the "mode" extra; later only GALLERY (0) and CAMERA (1) are acted on,
         * so any other value opens no image source.
         */
        fun createIntent(activity: Activity, mode: Int): Intent {
            val launchIntent = Intent(activity, ImageCropActivity::class.java)
            launchIntent.putExtra("mode", mode)
            return launchIntent
        }
    }
    private lateinit var binding: ActivityImageCropBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityImageCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val cropper = binding.cropImageView
        setCropImageView(cropper)

        binding.btnSave.setOnClickListener { cropImage() }
        binding.btnCancel.setOnClickListener { onBackPressed() }

        binding.cropImageView.setAspectRatio(375, 812)

        setContentView(binding.root)
        val crp = binding.cropImageView
        setCropImageView(crp)
    }

    override fun onDestroy() {
        super.onDestroy()
        MainActivity.setAutoLockEnabled(false)
    }

    private var isPickClicked = false

    // Picks the image through a document picker instead of the cropper's own gallery source
    val overridedImagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val uri = it.data?.data
            onPickImageResult(uri)
        } else finish()
    }

    override fun showImageSourceDialog(openSource: (CropImageActivity.Source) -> Unit) {
        when (intent.getIntExtra("mode", GALLERY)) {
            GALLERY -> {
                val pictures = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures")
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg"))
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pictures)
                overridedImagePickerLauncher.launch(intent)
            }
            CAMERA -> {
                openSource(CropImageActivity.Source.CAMERA)
                isPickClicked = true
            }
        }
    }
}
