package com.jallania.applockpro.features.settings_compose.ui.biometric

import android.content.ActivityNotFoundException
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.biometric2.BiometricSingletonEvents
import app.biometric2.OnAuthenticationError
import app.biometric2.OnAuthenticationSuccess
import app.biometric2.OnBiometricSwitchChanged
import app.biometric2.PendingDialog
import app.biometric2.RequestBiometricAuthenticate
import app.biometric2.ShowMessage
import app.biometric3.BiometricSettingsViewModel
import com.jallania.applockpro.R
import tr.com.sytavex.common.compose.components._switch.AppSwitch
import tr.com.sytavex.common.compose.components.toolbar.AppToolbar
import tr.com.sytavex.common.utils.BiometricEnrollmentIntents
import tr.com.sytavex.common.utils.BiometricUtil

/**
 * Biometric settings screen: one switch bound to BiometricSettingsViewModel, the system prompt it
 * asks for, its messages, and the dialog that sends the user to enrol or set a screen lock.
 */
@Composable
fun BiometricScreenContent(onNavigateBack: () -> Unit) {
    val viewModel: BiometricSettingsViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Back from the system settings: the view model checks the biometric status again.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.onEvent(BiometricSingletonEvents.cancelRequest)
    }

    LaunchedEffect(viewModel) {
        viewModel.onEvent(BiometricSingletonEvents.dismissRequest)
        viewModel.effects.collect { effect ->
            when (effect) {
                is ShowMessage -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                is RequestBiometricAuthenticate -> viewModel.biometricUtil.authenticate(
                    activity as FragmentActivity,
                    object : BiometricUtil.BiometricAuthCallback {
                        override fun onAuthenticationSuccess() = viewModel.onEvent(OnAuthenticationSuccess(effect.isEnabling))
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                            viewModel.onEvent(OnAuthenticationError(effect.isEnabling))
                    }
                )
            }
        }
    }

    Column {
        AppToolbar(title = stringResource(R.string.biometric_and_fingerprint), onBackClick = onNavigateBack)
        Row(modifier = Modifier.fillMaxWidth().padding(18.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.biometric_dialog_title))
                Text(stringResource(R.string.biometric_and_fingerprint_summary))
            }
            AppSwitch(checked = state.isBiometricEnabled, onCheckedChange = { viewModel.onEvent(OnBiometricSwitchChanged(it)) })
        }
    }

    val pending = state.pendingDialog
    if (pending != null) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(BiometricSingletonEvents.enableRequest) },
            title = { Text(stringResource(R.string.biometric_dialog_title)) },
            text = { Text(stringResource(R.string.biometric_not_enrolled_error_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.onEvent(BiometricSingletonEvents.enableRequest)
                    try {
                        settingsLauncher.launch(
                            if (pending == PendingDialog.ENROLL) BiometricEnrollmentIntents.forEnroll() else BiometricEnrollmentIntents.forSecurity()
                        )
                    } catch (ex: ActivityNotFoundException) {
                        // Settings screen could not be opened; ignored
                    }
                }) { Text(stringResource(R.string.setup_go_to_settings)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onEvent(BiometricSingletonEvents.enableRequest) }) {
                    Text(stringResource(R.string.biometric_not_now))
                }
            }
        )
    }
}
