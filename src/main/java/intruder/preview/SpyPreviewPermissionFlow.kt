package intruder.preview

import app.imageviewer.ActionDispatcher
import app.intruder.permission.CameraPermissionListener
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a message, runs the intruder image task and shows its outcome.
 *
 * When the task fails, requests WRITE_EXTERNAL_STORAGE.
 */
suspend fun spyPreviewPermissionFlow(fragment: SpyPreviewFragment) {
    val binding = fragment.binding
    // This message is shown before the IO work starts.
    fragment.showMessage(
        binding.root,
        fragment.getString(2132017747)
    )

    val exists = withContext(Dispatchers.IO) {
        fileExistenceCheck(fragment)
    }
    // False also covers a missing entity or path, which leads to the permission request.
    if (exists) {
        val binding = fragment.binding
        fragment.showMessage(
            binding.root,
            fragment.getString(2132017746)
        )
    } else {
        val binding = fragment.binding
        fragment.showMessage(
            binding.root,
            fragment.getString(2132017744)
        )

        val fragmentAction = ActionDispatcher(fragment, 9)
        val writeExternalStorageRequest =
            fragment.permissionsBuilder("android.permission.WRITE_EXTERNAL_STORAGE").build()
        // The listener is added before send(), so it is registered before any result arrives.
        val listener = CameraPermissionListener(writeExternalStorageRequest, fragmentAction, fragment, 1)
        writeExternalStorageRequest.addListener(listener)

        // Sent now if the handler is attached, otherwise held until later.
        writeExternalStorageRequest.send()
    }
}
