package compose.trace

import tooling.SourceInformation

/**
 * The sourceInfo argument is stored, so frames compare equal when sourceInformation and groupOffset match.
 */
class ComposeStackTraceFrame(
    sourceInfo: SourceInformation?,

    val groupOffset: Int?
) {
    // source information kept for a frame
    val sourceInformation: SourceInformation? = sourceInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false
        if (sourceInformation != other.sourceInformation) return false
        if (groupOffset != other.groupOffset) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines fields with the usual 31 multiplier; a null groupOffset hashes as 0.
        var result = sourceInformation?.hashCode() ?: 0
        result = 31 * result + (groupOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(sourceInfo=$sourceInformation, groupOffset=$groupOffset)"
    }
}
