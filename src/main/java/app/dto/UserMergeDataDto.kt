/*
 * Pairs the user that survives a merge with a reason string, and defines equality, hashing and a
 * string form over both.
 */
package app.dto

import kotlinx.serialization.Serializable

@Suppress("MatchingDeclarationName")
@Serializable
class UserMergeDataDto(val survivingAppUser: AppUser, val reason: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMergeDataDto) return false

        if (survivingAppUser != other.survivingAppUser) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * Example: a survivingAppUser hash of 2 and a reason hash of 5 give 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = survivingAppUser.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserMergeDataDTO(survivingAppUser=$survivingAppUser, reason=$reason)"
    }
}
