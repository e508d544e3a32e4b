/*
 * Runs one of four fragment callbacks chosen by kind: copying text to the clipboard, starting
 * camera or file-picker capture from a menu item id, closing a conversation, or updating form
 * fields. Each branch casts the untyped value to the type it expects, so a kind paired with the
 * wrong value throws ClassCastException when invoked. The capture branches act only when the
 * fragment's o controller is non-null. The close and field-update branches do their final work in
 * coroutines on the fragment's lifecycle scope, so that work is cancelled when the fragment's
 * lifecycle is destroyed.
 */
package app.conversation2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import app.messaging.conversation.ConversationScreen
import app.messaging.conversation.ConversationScreenRegistry
import com.jallania.applockpro.R

public class ConversationActionHandler(@JvmField public final val fragment: ConversationFragment, private val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // The clip is always given an empty label, and it replaces whatever primary clip
                // the clipboard held before.
                val clipboard = fragment.requireActivity().getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("", text))
            }
            1 -> {
                val screenAction = value as Int
                // The controller is read once, so both capture branches see the same instance; if
                // it is null, neither capture starts.
                val controller = fragment.o
                if (screenAction == R.id.action_camera) {
                    if (controller != null) {
                        val context = controller.contextProvider.context
                        val packageManager: PackageManager = context.packageManager
                        // Camera permission is only requested when the app declares it
                        val hasCamera = if (Build.VERSION.SDK_INT >= 33) {
                            // The two calls differ only in the API form that each SDK level
                            // accepts; both read the package info of the running app.
                            packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(4096L))
                        } else {
                            context.packageManager.getPackageInfo(context.packageName, 4096)
                        }.requestedPermissions?.contains("android.permission.CAMERA") ?: false

                        // When the manifest declares the camera permission, the launch runs as the
                        // callback passed to the host's s call; otherwise the camera starts
                        // immediately.
                        if (hasCamera) {
                            (controller.host as MessagingActivity).s("android.permission.CAMERA") { controller.launchCamera() }
                        } else {
                            controller.launchCamera()
                        }
                    }
                } else if (screenAction == R.id.action_photo && controller != null) {
                    // Up to SDK 32 the picker is routed through s with the storage permission
                    // name; from SDK 33 on it starts directly.
                    if (Build.VERSION.SDK_INT <= 32) {
                        (controller.host as MessagingActivity).s("android.permission.READ_EXTERNAL_STORAGE") { controller.launchFilePicker() }
                    } else {
                        controller.launchFilePicker()
                    }
                }
            }
            2 -> {
                val conversationId = value as String?
                val activity = fragment.requireActivity()
                // The safe cast skips hiding the keyboard when no input method manager is
                // returned, and the next check also skips it when no view has focus.
                val imm = activity.getSystemService("input_method") as? InputMethodManager
                if (imm != null) {
                    val view = activity.currentFocus
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                // A null id leaves the open-conversation registry untouched, but the conversation
                // is still hidden.
                if (conversationId != null) {
                    ConversationScreenRegistry.openConversations.remove(ConversationScreen(conversationId))
                }
                // The activity is captured before launch, so hideConversation receives the same
                // activity used to hide the keyboard.
                fragment.lifecycleScope.launch {
                    hideConversation(fragment, activity)
                }
            }
            else -> {
                // The cast is unchecked, so a list with non-Field elements only fails later, when
                // updateFields reads them.
                val fields = value as List<Field>
                fragment.lifecycleScope.launch {
                    updateFields(fragment, fields)
                }
            }
        }
    }
}
