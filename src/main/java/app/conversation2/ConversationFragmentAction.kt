/*
 * Binds a conversation fragment to one of three no-argument actions chosen by id. Id 0 builds a
 * notification-state object from the activity and the messaging setting flag. Id 1 opens the
 * system app-details settings screen, and any other id launches a coroutine in the fragment's
 * lifecycle scope. Only id 0 returns an object; the other ids return Unit.
 */
package app.conversation2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.messaging.conversation.MessagingNotificationState
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

internal class ConversationFragmentAction(
    private val fragment: ConversationFragment,
    private val actionId: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (actionId) {
            0 ->
                MessagingNotificationState(
                    appContext = fragment.requireActivity(),
                    messagingSettings = fragment.messagingSettings.settingEnabled,
                )

            1 ->
                fragment.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    ).apply {
                        // A package URI carrying this app's package name tells the settings screen
                        // which app's details to show.
                        data =
                            Uri.fromParts(
                                "package",
                                fragment.requireActivity().packageName,
                                null,
                            )
                    },
                )

            else -> {
                fragment.lifecycleScope.launch {
                    LaunchDelayedCoroutine(fragment)
                }
                Unit
            }
        }
}
