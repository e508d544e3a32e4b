package app.conversation.model

import serializers.EnumSerializerBase

/**
 * Serializer for AssignmentStatus values with UNKNOWN as the fallback.
 */
object EnumWithFallbackSerializer : EnumSerializerBase<AssignmentStatus>(
    /**
     * Entries come from AssignmentStatus.entries, so a new constant is picked up with no
     * change here.
     */
    AssignmentStatus.entries.toTypedArray(),
    AssignmentStatus.UNKNOWN,
)
