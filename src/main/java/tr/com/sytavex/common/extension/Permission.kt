package tr.com.sytavex.common.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Checks for the runtime permissions the app asks for.
 */
object Permission {

    /** Which permission a file reader still needs. */
    enum class PERMISSIONS_NEEDED { MANAGE_ALL_FILES, WRITE, NONE }

    /**
     * From Android 13 the POST_NOTIFICATIONS grant; before it, whether the app's notifications
     * are enabled.
     */
    fun isPushNotificationPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /**
     * From Android 11 reading every file needs all-files access; before it, WRITE_EXTERNAL_STORAGE.
     */
    fun checkFileReadPermissions(context: Context): PERMISSIONS_NEEDED =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) PERMISSIONS_NEEDED.NONE else PERMISSIONS_NEEDED.MANAGE_ALL_FILES
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            PERMISSIONS_NEEDED.NONE
        } else {
            PERMISSIONS_NEEDED.WRITE
        }

    /** Opens this app's page of the all-files access settings. */
    fun getManageAllFilesIntent(context: Context): Intent =
        Intent(
            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            Uri.parse("package:${context.packageName}"),
        )
}
