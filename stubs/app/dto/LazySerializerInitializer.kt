// Stand-in for the R8-merged lazy-serializer initializer that ConversationsResponseDto's companion
// names (the support-chat SDK is not served): kind 8 is the serializer of the conversations list,
// kind 9 that of the app users by id.
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class LazySerializerInitializer(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        8 -> ListSerializer(ConversationDto.serializer())
        else -> MapSerializer(String.serializer(), AppUserDto.serializer())
    }
}
