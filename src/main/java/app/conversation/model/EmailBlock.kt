/*
 * Serializable email-input value source whose polymorphic JSON tag is "email".
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("email")
data class EmailBlock(
    val id: String,
    val name:String,
    val label:String,
    val placeholder:String,
    val email:String
) : ValueSource(ContentType.EMAIL){
    override fun label(): String = label

    /**
     * Hint returns the same label text that label() returns.
     */
    override fun hint(): String = label

}
