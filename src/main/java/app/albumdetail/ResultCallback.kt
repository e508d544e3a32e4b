/*
 * Handles activity and permission results for many screens in one class. onActivityResult casts
 * target and result to the types its kind expects, then updates that screen, logs, or forwards the
 * result. A target or result of any other type makes the cast throw ClassCastException. Several
 * branches ignore the result and re-read current state instead, such as the biometric status.
 * Kinds 0 to 15 have their own branches, and every other value falls to the All Files Access
 * branch.
 */
package app.albumdetail

import android.app.Activity
import android.content.Intent
import android.provider.OpenableColumns

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.navigation.dynamicfeatures.fragment.ui.AbstractProgressFragment
import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment

import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationSettingsFragment
import com.jallania.applockpro.features.settings.presentation.activity.BiometricPermissionActivity
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragment
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch
import com.jallania.applockpro.features.themes.presentation.activity.ImageCropActivity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.rm.rmswitch.RMSwitch
import com.canhub.cropper.CropImageView

import com.jallania.applockpro.R
import app.callback.CallbackHolder
import app.analytics.AnalyticsLogger
import extensions.show
import utils.showToast
import app.vault.VaultViewModel

import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.utils.BiometricUtil.BiometricFeatureState
import tr.com.sytavex.common.view.CustomSnackbar
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.fragment.DuplicateMainFragment
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.fragment.SimilarPhotoFragment

// One callback class shared by several launchers; [kind] selects which screen handles the result.
class ResultCallback(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<Any?> {

    /**
     * Each branch casts result itself, because the declared type is Any? so that ActivityResult,
     * Boolean and PaywallResult payloads all fit.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AlbumDetailFragment
                // The share event is tracked for every result, whatever its code.
                fragment.analyticsFacade.trackEvent(
                    AnalyticsEvent.MediaSharedFromVault
                )
            }
            1 -> {
                val fragment = target as DefaultProgressFragment
                // Result code 0 is Activity.RESULT_CANCELED, so onCancelled runs only when the
                // launched screen was cancelled; any other code is ignored.
                if ((result as ActivityResult).resultCode == 0) fragment.onCancelled()
            }
            2 -> {
                val fragment = target as AbstractProgressFragment
                // This is the same cancel check as kind 1, applied to the abstract progress
                // fragment type.
                if ((result as ActivityResult).resultCode == 0) fragment.onCancelled()
            }
            3 -> {
                val activityResult = result as ActivityResult
                val activity = target as BiometricPermissionActivity
                AnalyticsLogger.instance
                AnalyticsLogger.log("BiometricPermissionActivity", "returned from biometric settings ${activityResult.resultCode}")
                // A cancelled return shows the error at once. Any other code, RESULT_OK included,
                // does not enable biometrics by itself; it leads to a fresh check of the device
                // status below.
                if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                    CustomSnackbar.Builder(activity)
                        .setMessage(activity.getString(R.string.biometric_pass_error))
                        .show()
                } else {
                    // Only BIOMETRIC_SUCCESS enables biometrics; every other state shows the same
                    // error snackbar as a cancel.
                    when (activity.biometricUtil.checkBiometricStatus(activity)) {
                        BiometricFeatureState.BIOMETRIC_SUCCESS -> {
                            activity.enableBiometric()
                        }
                        else -> {
                            CustomSnackbar.Builder(activity)
                                .setMessage(activity.getString(R.string.biometric_pass_error))
                                .show()
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as BiometricScreenFragment
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                // The result is not read here; the branch decides from the current biometric
                // status, so returning with biometrics now set up turns the switch on.
                val biometricStatus = viewModel.biometricUtil.checkBiometricStatus(context)
                when (biometricStatus) {
                    BiometricFeatureState.BIOMETRIC_SUCCESS -> {
                        fragment.viewModel.setBiometricEnabled(true)
                        (fragment.binding.rmsSwitch as RMSwitch).isChecked = true
                        fragment.showSnackbar(fragment.getString(R.string.biometric_pass_success))
                    }
                    else -> {
                        fragment.showSnackbar(fragment.getString(R.string.biometric_pass_error))
                    }
                }
            }
            5 -> {
                // The result is a Boolean here: true reveals the description, list and add button,
                // while false turns the action switch back off.
                val enabled = result as Boolean
                val fragment = target as FakeCrashMessageFragment
                if (enabled) {
                    fragment.binding.descriptionView.show()
                    fragment.binding.recyclerView.show()
                    fragment.binding.addButton.show()
                } else {
                    fragment.binding.actionButton.switch = false
                }
            }
            6 -> {
                // This branch ignores the result; it sets the prevent-dismiss flag and then asks
                // the paywall controller to check for a special offer.
                PreventDismissHelper.mainPreventDismissSetTrue()
                val activity = target as MainActivity
                activity.appOpenPaywallDisplayController.checkSpecialOffer()
            }
            7 -> {
                val activity = target as MraidActivity
                val storeInstaller = activity.storeInstallerImpl
                val resultCode = (result as ActivityResult).resultCode
                storeInstaller.a()
            }
            8 -> {
                val activityResult = result as ActivityResult
                val activity = target as VastActivity
                MolocoLogger.info(
                    "VastActivity",
                    "Activity result received: resultCode=" + activityResult.resultCode
                )
                MolocoLogger.info(
                    "VastActivity",
                    "Activity result received: resultData=" + activityResult.data
                )
                activity.storeInstallerImpl.a()
            }
            9 -> {
                val paywallResult = result as PaywallResult
                PaywallActivity.m(target as PaywallActivity, paywallResult)
            }
            10 -> {
                val value = result as Boolean
                val holder = target as CallbackHolder
                // The stored callback runs at most once per result and is then cleared, so a later
                // result on the same holder does nothing until a new callback is set; a null
                // callback is skipped.
                holder.callback?.invoke(value)
                holder.callback = null
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as State<(Any?) -> Unit>
                // The lambda is read from the State when the result arrives, so whatever value was
                // set last before then receives the result, not the one present at registration.
                state.value.invoke(result)
            }
            12 -> {
                val value = result as Boolean
                // Only a false result resets the switch; a true result leaves it unchanged.
                if (!value) {
                    val fragment = target as NotificationSettingsFragment
                    (fragment.binding.switchView as CustomSettingSwitch).switch = false
                }
            }
            13 -> {
                val activityResult = result as ActivityResult
                val activity = target as ImageCropActivity
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = activityResult.data
                    // A missing intent or uri leaves the screen open with nothing loaded.
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            // The size comes from the provider's OpenableColumns.SIZE column, and
                            // use closes the cursor. It falls back to 0 when the query returns
                            // null, the column is absent or the cursor is empty, so such files
                            // pass the limit check.
                            val fileSize: Long = activity.contentResolver
                                .query(uri, null, null, null, null)?.use { cursor ->
                                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                                    if (sizeIndex >= 0 && cursor.moveToFirst()) cursor.getLong(sizeIndex) else 0L
                                } ?: 0L
                            // The limit is 7 * 1024 * 1024 = 7,340,032 bytes. An 8 MiB file
                            // (8,388,608 bytes) exceeds it, so the toast shows and the screen
                            // finishes, while a file of exactly 7,340,032 bytes is still accepted.
                            if (fileSize > 7 * 1024 * 1024) {
                                showToast(activity, "This File is Too Big")
                                activity.finish()
                            } else {
                                // The library's pick step (onPickImageResult) is protected; its public
                                // part loads the picked image into the screen's crop view.
                                activity.findViewById<CropImageView>(R.id.crop_image_view).setImageUriAsync(uri)
                            }
                        }
                    }
                } else {
                    // A non-OK result, such as a cancel, closes the crop screen without loading an
                    // image.
                    activity.finish()
                }
            }
            // Kinds 14 and 15 pass the intent sender result unchanged to the duplicate and similar
            // photo screens.
            14 -> {
                (target as DuplicateMainFragment).onIntentSenderResult(
                    result as ActivityResult
                )
            }
            15 -> {
                (target as SimilarPhotoFragment).onIntentSenderResult(
                    result as ActivityResult
                )
            }
            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 15, and its result is treated as an All Files Access grant.
                val isGranted = result as Boolean
                val fragment = target as AlbumsFragment
                if (isGranted) {
                    fragment.analyticsFacade.trackEvent(
                        AnalyticsEvent.SystemPermissionGranted("All Files Access")
                    )
                    // Throws if albumsViewModel has not been initialised yet
                    fragment.albumsViewModel
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached to a context.
                    val context = fragment.requireContext()
                    VaultViewModel.createVaultDirectories(context)
                } else {
                    // A denial only shows the permission snackbar, and no vault directories are
                    // created.
                    fragment.showPermissionSnackbar()
                }
            }
        }
    }
}
