/*
 * Holds the parameters of one event task and gives them value semantics. Equality compares the
 * type, target, value and state groups in turn. The hash mixes the same fields in the same order
 * with factor 31. The text form shows the type through a formatter, not as a raw number.
 */
package app.render

import codec.RestrictionModeCodec
import format.FileNameFormatter

// 事件任务参数
internal class EventTaskParams(
    // 目标事件任务类型
    val eventTaskType: Int,
    val target: String,
    val value: String?,
    val stateGroups: List<Pair<String,String>>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventTaskParams) {
            return false
        }
        if (eventTaskType != other.eventTaskType) {
            return false
        }
        if (target != other.target) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (stateGroups != other.stateGroups) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The seed is RestrictionModeCodec.c of the type, and each later field is folded in as
        // result * 31 + its hash.
        var result = RestrictionModeCodec.c(eventTaskType)
        result = result * 31 + target.hashCode()
        // A null value adds 0, which agrees with equals, where two null values match.
        result = result * 31 + (value?.hashCode() ?: 0)
        return result * 31 + stateGroups.hashCode()
    }

    // 事件任务类型以其名称输出
    override fun toString(): String {
        return StringBuilder("EventTaskParams(eventTaskType=")
            .append(FileNameFormatter.B(eventTaskType)).append(", target=").append(target)
            .append(", value=").append(value as Any?)
            .append(", stateGroups=").append(stateGroups).append(')').toString()
    }
}
