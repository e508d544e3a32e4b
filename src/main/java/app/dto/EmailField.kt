/*
 * Models an email form field that is serialized under the type name email. Its id is read from and
 * written to the _id key. The same email string goes to AbstractBase, and equality and hashing
 * cover all four properties.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("email")
class EmailField(
    @SerialName("_id")
    val id: String,
    val name: String,
    @SerialName("label")
    val label: String,
    val email: String,
) : AbstractBase("email") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailField) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (email != other.email) return false

        return true
    }

    /**
     * Example: property hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "Email(id=$id, name=$name, label=$label, email=$email)"
    }
}
