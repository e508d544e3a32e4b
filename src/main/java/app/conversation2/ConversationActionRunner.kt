/*
 * Packs two unrelated click actions into one no-argument function object. Each public constructor
 * fixes an action id and stores its arguments in the shared untyped slots, and invoke casts those
 * slots back according to that id. Action 0 starts an image viewer activity from the fragment, or
 * launches a coroutine in the fragment's lifecycle scope for other attachment types. Action 1
 * flips the mute state through the supplied callbacks and the player state holder, then runs the
 * optional follow-up. Both branches return Unit.
 */
package app.conversation2

import app.messaging.screen.AttachmentType
import app.collections.SenderType
import androidx.lifecycle.lifecycleScope
import androidx.compose.runtime.MutableState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.MuteMode
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.PlayerStatus
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

// Action 0 opens an attachment, any other action toggles the player's mute state.
internal class ConversationActionRunner private constructor(
    private val actionId: Int,
    private val subject: Any?,
    private val host: Any?,
    private val payload: Any?,
    private val flag: Boolean,
    private val extra: Any?,
) : () -> Any {

    /**
     * Slot layout: subject is the attachment type, host is the fragment, payload is the URI string
     * and extra is the sender type, while flag is passed on to the viewer intent.
     */
    constructor(
        attachmentType: AttachmentType,
        fragment: ConversationFragment,
        uri: String,
        flag: Boolean,
        senderType: SenderType,
    ) : this(0, attachmentType, fragment, uri, flag, senderType)

    /**
     * Slot layout: subject is the mute toggle, host is the status callback, payload is the
     * optional follow-up, flag is isMuted and extra is the player state, and invoke's casts depend
     * on this exact placement.
     */
    constructor(
        onMuteToggle: (Boolean) -> Unit,
        isMuted: Boolean,
        onStatusChange: (PlayerStatus, MuteMode) -> Unit,
        onToggled: (() -> Any)?,
        playerState: MutableState<PlayerStatus>,
    ) : this(1, onMuteToggle, onStatusChange, onToggled, isMuted, playerState)

    override fun invoke(): Any =
        when (actionId) {
            0 -> {
                val attachmentType = this.subject as AttachmentType
                val fragment = this.host as ConversationFragment
                val imageUri = this.payload as String

                if (attachmentType == AttachmentType.IMAGE) {
                    ImageViewerIntentBuilder(
                        context = fragment.requireActivity(),
                        credentials = fragment.credentials,
                        conversationId = fragment.viewModel?.conversationState?.value?.conversation?.id,
                    ).apply {
                        intent.uri = imageUri
                        // The intent's privacy setting comes straight from the constructor's flag
                        // argument.
                        intent.isPrivate = flag
                    }.also {
                        fragment.startActivity(it.intent)
                    }
                } else {
                    // The sender type is only read on this non-image path, so the image path never
                    // casts extra.
                    val senderType = extra as SenderType
                    fragment.lifecycleScope.launch {
                        LaunchDelayedCoroutine(
                            fragment,
                            imageUri,
                            senderType,
                        )
                    }
                }
                Unit
            }

            else -> {
                (subject as (Boolean) -> Unit)(!flag)

                // With flag = true, the toggle gets false, the stored status gets UNMUTE and the
                // callback below gets UNMUTE.
                val muteMode = if (flag) MuteMode.UNMUTE else MuteMode.MUTE

                val playerStatus = extra as MutableState<PlayerStatus>

                // copy keeps every other status field and replaces only the mute mode, so the
                // state holder receives a new status object.
                playerStatus.value = playerStatus.value.copy(
                    muteMode = muteMode,
                )

                // The callback receives the same mode as the one just stored.
                val muted = if (flag) MuteMode.UNMUTE else MuteMode.MUTE

                (host as (PlayerStatus, MuteMode) -> Unit).invoke(playerStatus.value, muted)
                // A null follow-up is skipped; otherwise it runs after the status callback has
                // seen the updated state.
                payload?.let { it1 -> (it1 as () -> Any).invoke() }
                Unit
            }
        }
}
