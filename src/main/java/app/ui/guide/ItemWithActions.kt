/*
 * List entry of type ITEM with a title, optional description and media fields, and a list of
 * actions; equality and hashing use all five fields.
 */
package app.ui.guide

class ItemWithActions(
    val title: String,
    val description: String?,
    val mediaUrl: String?,
    val mediaType: String?,
    val actions: ArrayList<*>
) : ListItem(Type.ITEM) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemWithActions) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (mediaUrl != other.mediaUrl) return false
        if (mediaType != other.mediaType) return false
        // ArrayList equality compares element by element, so order and each action's equals both
        // matter.
        return actions == other.actions
    }

    override fun hashCode(): Int {
        // Combines fields in declaration order with multiplier 31, null fields adding 0, and
        // overflow wraps silently; a title hashing to 1, three nulls and an empty actions list
        // (hash 1) gives 923521 + 1 = 923522.
        var hashCode = title.hashCode()
        var num = hashCode * 31
        val description = description
        val num2 = if (description != null) description.hashCode() else 0
        hashCode = (num + num2) * 31
        val mediaUrl = mediaUrl
        num = if (mediaUrl != null) mediaUrl.hashCode() else 0
        hashCode = (hashCode + num) * 31
        val mediaType = mediaType
        num = if (mediaType != null) mediaType.hashCode() else 0
        return (hashCode + num) * 31 + actions.hashCode()
    }

    override fun toString(): String {
        return "Item(title=" +
                title +
                ", description=" +
                description +
                ", mediaUrl=" +
                mediaUrl +
                ", mediaType=" +
                mediaType +
                ", actions=" +
                actions +
                ")"
    }
}
