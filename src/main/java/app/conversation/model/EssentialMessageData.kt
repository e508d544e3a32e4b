/*
 * Takes a snapshot of nine properties of a Message at construction and compares snapshots by those
 * values alone. Two messages that differ only in properties outside this set therefore give equal
 * instances with equal hash codes. equals, hashCode and toString all walk the same nine fields in
 * the same order.
 */
package app.conversation.model

/**
 * Choose properties from the [Message] class that provide the essential data.
 */
internal class EssentialMessageData(message: Message) {
    /**
     * Each field is read once in the initializer, so reassigning a property on the source message
     * later does not change this instance.
     */
    val id = message.id
    val author = message.author
    val status = message.status
    val received = message.received
    val created = message.created
    val content = message.content
    val metadata = message.metadata
    val sourceId = message.sourceId
    val localId = message.localId

    /**
     * Returns false at the first field that differs; it returns true only when all nine fields are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EssentialMessageData) return false

        if (id != other.id) return false
        if (author != other.author) return false
        if (status != other.status) return false
        if (received != other.received) return false
        if (created != other.created) return false
        if (content != other.content) return false
        if (metadata != other.metadata) return false
        if (sourceId != other.sourceId) return false
        if (localId != other.localId) return false

        return true
    }

    /**
     * Folds the fields in equals order with the multiply-by-31 scheme. Nullable created, metadata
     * and sourceId add 0 when null, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()

        result = 31 * result + author.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + received.hashCode()
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + localId.hashCode()

        return result
    }

    override fun toString(): String {
        return "EssentialMessageData(" +
            "id=$id, author=$author, status=$status, received=$received, created=$created, content=$content, " +
            "metadata=$metadata, sourceId=$sourceId, localId=$localId)"
    }
}
