// Stand-in for two lazy initializers of the support-chat SDK (the SDK is not served) that R8 merged
// into app.dto.DependencyFactory (kinds 0 and 2, among ad-SDK and SQLite ones that keep it out of
// the build): the serializers of the form-field responses (AbstractBase: email, select and text
// fields) and of the sent message bodies (LazyHolder: text and form response), by their "type".
package app.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
class DtoSerializerFactory(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        0 -> SealedClassSerializer(
            "zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto",
            AbstractBase::class,
            arrayOf(EmailField::class, SelectField::class, Text::class),
            arrayOf(EmailField.serializer(), SelectField.serializer(), Text.serializer()),
        )
        else -> SealedClassSerializer(
            "zendesk.conversationkit.android.internal.rest.model.SendMessageDto",
            LazyHolder::class,
            arrayOf(Text.Text::class, FormMessageDto::class),
            arrayOf(Text.Text.serializer(), FormMessageDto.serializer()),
        )
    }
}
