/*
 * Models a select form field with the same shape as the email field, serialized under the type
 * name select. Its options are a list of elements resolved contextually, so a serializer must
 * exist for each element's runtime type.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Contextual

@Serializable
@SerialName("select")
class SelectField(
    @SerialName("_id")
    val id: String,
    val name: String,
    @SerialName("label")
    val label: String,
    val select: List<@Contextual Any>,
) : AbstractBase("select") {

    /**
     * List equality compares options element by element in order, so the same options in another
     * order make two fields unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectField) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (select != other.select) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + select.hashCode()
        return result
    }

    override fun toString(): String {
        return "Select(id=$id, name=$name, label=$label, select=$select)"
    }
}
