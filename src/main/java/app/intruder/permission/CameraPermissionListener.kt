package app.intruder.permission

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyCameraFragment
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch

/**
 * Result listener of the intruder screens' permission requests: [onGranted] runs once every
 * requested permission is granted. Kind 0 is the spy-camera switch (camera permission), whose
 * switch goes back off when the permission is refused; kind 1 is the spy preview's save
 * (storage permission).
 */
class CameraPermissionListener(
    val request: PermissionRequest,
    val onGranted: () -> Any?,
    val fragment: Any,
    val kind: Int,
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted()) {
            onGranted.invoke()
        } else if (kind == 0) {
            ((fragment as SpyCameraFragment).binding.primaryView as CustomSettingSwitch).setChecked(false)
        }
    }
}
