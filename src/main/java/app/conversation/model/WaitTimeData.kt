/*
 * Carries queue wait details: the current and lowest queue positions, an optional response time
 * decoded through a custom serializer, and whether this is the initial routing. Equality, hashing
 * and the text form all cover these four fields.
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
class WaitTimeData(
    val queuePosition: Int,
    val lowestQueuePosition: Int,
    val responseTimeDto: @Serializable(with = ResponseTimeSerializer::class) ResponseTimeDto?,
    val isInitialRouting: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitTimeData) return false

        if (queuePosition != other.queuePosition) return false
        if (lowestQueuePosition != other.lowestQueuePosition) return false
        if (responseTimeDto != other.responseTimeDto) return false
        if (isInitialRouting != other.isInitialRouting) return false

        return true
    }

    /**
     * Example: queuePosition 2, lowest 1, null response time and isInitialRouting false give
     * ((2*31+1)*31+0)*31+1237 = 61780.
     */
    override fun hashCode(): Int {
        var result = queuePosition
        result = 31 * result + lowestQueuePosition
        // A null response time contributes 0.
        result = 31 * result + (responseTimeDto?.hashCode() ?: 0)
        result = 31 * result + isInitialRouting.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaitTimeData(queuePosition=$queuePosition, lowestQueuePosition=$lowestQueuePosition, responseTimeDto=$responseTimeDto, isInitialRouting=$isInitialRouting)"
    }
}
