/*
 * Wraps a chosen SizeFilter, MB_10 by default, with an optional byte value, and prints as the
 * filter's label.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

data class SizeModel(
    val sizeFilter: SizeFilter = SizeFilter.MB_10,
    var byte: Long? = null
){
    override fun toString(): String {
        return sizeFilter.displayedName
    }
}
