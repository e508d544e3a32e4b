/*
 * Wraps a found intruder as the success IntruderState; toString prints it under the shorter name
 * Success.
 */
package app.intruder

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity

data class IntruderSuccess(val intruderEntity: IntruderEntity) : IntruderState() {
    override fun toString(): String = "Success(intruderEntity=$intruderEntity)"
}
