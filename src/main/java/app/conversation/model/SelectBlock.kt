/*
 * Serializable select-input value source tagged "select", holding the offered options, a select
 * size and the chosen entries.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("select")
data class SelectBlock(
    val id:String,
    val name : String,
    val label : String,
    val placeholder : String,
    val options : List<String>,
    val selectSize : Int,
    val select : List<String>
) : ValueSource(ContentType.SELECT) {
    override fun label(): String = label

    /**
     * Hint reuses the label text.
     */
    override fun hint(): String = label

}
