/*
 * Turns permission and activity results from the image picker sheet into a chosen background, and
 * caseIndex fixes which of four flows an instance runs. Permission results launch either the
 * system picker or the crop screen. A picker result is decoded, oriented from its EXIF tag and
 * saved to the media store, while a crop result is used as it is. Both result flows set
 * passcodeEnabled and post a BackgroundState.Image to the view model's firstCode.
 */
package app.theme.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImage
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.presentation.fragment.ImagePickerBottomSheetDialog
import com.jallania.applockpro.features.themes.presentation.activity.ImageCropActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import logging.LoggerHolder
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper

/**
 * Cases 0 and 2 cast the result to ActivityResult and the other cases cast it to Boolean, so each
 * instance must be registered with a launcher of the matching kind.
 */
class ImagePickerResultHandler(
  val dialog: ImagePickerBottomSheetDialog,
  val caseIndex: Int
) : ActivityResultCallback<Any?> {
  override fun onActivityResult(result: Any?) {
    val dialog = this.dialog
    when (caseIndex) {
      0 -> {
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == Activity.RESULT_OK) {
          // This is set as soon as the result is OK, so it stays true even when a later step
          // returns without posting an image.
          dialog.viewModel.passcodeEnabled.value = true
          val firstCode = dialog.viewModel.firstCode
          val imageUris = mutableListOf<Uri>()
          val data = activityResult.data
          val clipData = data?.clipData
          // When clipData is present, every non-null item URI in it is gathered; otherwise the
          // single data URI is used. Only the first gathered URI is used after this.
          if (data != null && clipData != null) {
            var i = 0
            val imageCount = clipData.itemCount
            while (i < imageCount) {
              clipData.getItemAt(i)?.uri?.let { imageUris.add(it) }
              i++
            }
          } else data?.data?.let { imageUris.add(it) }
          val context = dialog.requireContext()
          val imageUri = imageUris[0]
          val inputStream = context.contentResolver.openInputStream(imageUri)
          val bitmap =
            if (inputStream == null) null
            else {
              // A stream that cannot be decoded ends the callback with nothing posted. The EXIF
              // data is then read from a fresh stream because this one has been closed.
              val og = inputStream.use { BitmapFactory.decodeStream(it) } ?: return
              try {
                // Apply the EXIF orientation so the image shows upright
                val exif =
                  context.contentResolver.openInputStream(imageUri)!!.use { ExifInterface(it) }
                val orientation =
                  exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                  )
                val matrix = Matrix()

                // Only the three rotations and the two flips change the matrix. Any other value,
                // including the default ORIENTATION_NORMAL, leaves the matrix as identity.
                when (orientation) {
                  ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                  }

                  ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                  }

                  ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                  }

                  ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.postScale(-1f, 1f)
                  }

                  ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.postScale(1f, -1f)
                  }
                }
                // For example, a 4000x3000 image tagged ROTATE_90 comes out as 3000x4000, while a
                // flip keeps the size and mirrors the pixels.
                Bitmap.createBitmap(
                  og!!,
                  0,
                  0,
                  og.width,
                  og.height,
                  matrix,
                  true
                )
              } catch (_: IOException) {
                // If the EXIF data cannot be read, the decoded bitmap is kept with no orientation
                // change.
                LoggerHolder.logger.log("IMAGE PICKER ExifInterface ERROR")
                og
              }
            }
          val outputStream = ByteArrayOutputStream()
          bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
          // insertImage returns the saved image's URI as a string, or null on failure, and a null
          // ends the callback without posting. The posted URI points at this saved copy, not at
          // the picked image.
          val path: String =
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "File", null)
              ?: return
          firstCode.postValue(
            BackgroundState.Image(
              Uri.parse(path.toString())
            )
          )
        }
      }

      1 -> {
        val isGranted = result as Boolean
        // When isAtLeastTiramisu is true, the system picker opens for a single image whatever the
        // permission result. Otherwise the crop screen opens in gallery mode 0, and only if the
        // permission was granted.
        if (dialog.isAtLeastTiramisu) {
          // The shared dismiss flag is raised before every launch in this handler.
          PreventDismissHelper.mainPreventDismiss = true
          dialog.pickImageLauncher.launch(
            Intent(Intent.ACTION_PICK).apply {
              type = "image/*"
              putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            }
          )
        } else if (isGranted) {
          PreventDismissHelper.mainPreventDismiss = true
          dialog.pickMediaLauncher.launch(
            Intent(dialog.requireActivity(), ImageCropActivity::class.java).putExtra("mode", 0)
          )
        } else {
          LoggerHolder.logger.log("FSM BOTTOM SHEET  LauncherGalleryIsNOTGranted")
        }
      }

      2 -> {
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == Activity.RESULT_OK) {
          // The crop screen returns a CropImage.ActivityResult under CROP_IMAGE_EXTRA_RESULT. Its
          // uriContent is posted directly, with none of the saving done in case 0.
          activityResult.data?.extras?.let { extras ->
            dialog.viewModel.passcodeEnabled.value = true
            dialog.viewModel.firstCode.postValue(
              BackgroundState.Image(
                (extras.get(CropImage.CROP_IMAGE_EXTRA_RESULT) as CropImage.ActivityResult)
                  .uriContent!!
              )
            )
            // The picker is a dialog destination: dismissing it pops its entry (goBack looks the
            // controller up from the dialog's own view, which has none, so the picker stayed open).
            dialog.dismiss()
          }
        }
      }

      else -> {
        // Same flow as the pre-Tiramisu branch of case 1, but the crop screen opens the camera (mode 1).
        if (result as Boolean) {
          PreventDismissHelper.mainPreventDismiss = true
          dialog.pickMediaLauncher.launch(
            Intent(dialog.requireActivity(), ImageCropActivity::class.java).putExtra("mode", 1)
          )
        } else {
          LoggerHolder.logger.log("FSM BOTTOM SHEET  LauncherCamera Is NOT Granted")
        }
      }
    }
  }
}
