package app.permission

import android.content.Intent
import com.telmeto.PanelSDK
import tr.com.sytavex.common.utils.SetClassPackage

internal suspend fun PanelConsentFlow(viewModel: PermissionBridgeViewModel, intent: Intent) {

    val garreTiaSdkWrapper = viewModel.garreTiaInitializer

    // Grant panel consent only for the pro app when the initializer allows it
    if (SetClassPackage.isApplockPro()) {
        // Consent is set only when both the pro-app and US-country checks pass; otherwise it stays
        // unchanged.
        if (garreTiaSdkWrapper.isUsCountry()) {
            PanelSDK.setConsent(true)
        }
    }

    viewModel.permissionEffects.emit(
        PermissionEffect.RequestUsage(
            intent
        )
    )
    // Starts after the usage request effect is emitted.
    viewModel.startSettingsCheck(200)

}
