/*
 * Integer view-type codes the adapter assigns to media rows and document rows.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter

enum class FileAdapterViewType(val type: Int) {
    MEDIA(0), DOCUMENT(1)
}
