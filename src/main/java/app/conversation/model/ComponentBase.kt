package app.conversation.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A message's content. Each subclass passes its own MessageType, which is not written: the
 * subclass's serial name stands for it. getRequired is null unless a subclass overrides it.
 */
@Serializable
sealed class ComponentBase(
    @Transient
    val type: MessageType = MessageType.UNSUPPORTED,
) {
    open fun getRequired(): Boolean? = null
}
