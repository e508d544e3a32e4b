/*
 * Downloads an image through Glide and saves it as a JPEG in the shared Pictures folder, returning
 * true on success and false if any step throws. On API 29 and up it writes through a new
 * MediaStore row and that row's output stream; below 29 it writes a file directly. The inner
 * finally block closes the stream and, if compression did not finish, deletes the MediaStore row
 * it inserted.
 */
package app.intruder

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

class SaveImageContinuation(
    val viewModel: IntruderDetailViewModel,
    val imageUrl: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The name is a random Int, possibly negative, followed by APPLOCKPRO. Only the pre-29
        // branch appends .jpg to it.
        val fileName: String = "${Random.nextInt()}APPLOCKPRO"
        return try {
            val fos: OutputStream?
            var downloadUri: Uri? = null
            if (Build.VERSION.SDK_INT >= 29) {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
                // insert may return null; the !! then throws, and the outer catch returns false.
                downloadUri = viewModel.context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                )
                fos = viewModel.context.getContentResolver().openOutputStream(
                    downloadUri!!
                )
            } else {
                val imagePath = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "$fileName.jpg"
                )
                fos = FileOutputStream(imagePath)
            }
            var saved = false
            try {
                // get blocks the running thread until Glide finishes loading. Quality 100 is the
                // maximum JPEG quality.
                val bm: Bitmap = Glide.with(viewModel.context).asBitmap().load(imageUrl).submit().get()
                bm.compress(
                    Bitmap.CompressFormat.JPEG, 100, fos!!
                )
                saved = true
            } finally {
                fos?.close()
                if (!saved) downloadUri?.let { viewModel.context.getContentResolver().delete(it, null, null) }
            }
            true
        } catch (e: Exception) {
            print("Image save error")
            false
        }
    }
}
