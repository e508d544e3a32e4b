/*
 * Holds one emitted intruder list, whose entries may be null; toString labels it Content.
 */
package app.intruder

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity

data class ListContent(val list: List<IntruderEntity?>) {
    override fun toString(): String = "Content(list=$list)"
}
