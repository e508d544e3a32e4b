package app.conversation.model;

import serializers.EnumSerializerBase;

/**
 * Serializer for AssignmentStatus values with UNKNOWN as the fallback.
 */
public final class EnumWithFallbackSerializer extends EnumSerializerBase {
    /**
     * Entries come from AssignmentStatus.getEntries(), so a new constant is picked up with no
     * change here.
     */
    public static final EnumWithFallbackSerializer INSTANCE =
            new EnumWithFallbackSerializer((Enum[]) AssignmentStatus.getEntries().toArray(new AssignmentStatus[0]),
                    AssignmentStatus.UNKNOWN);

    public EnumWithFallbackSerializer(Enum[] enumValues, Enum fallback) {
        super(enumValues, fallback);
    }
}
