/*
 * View type codes: MEDIA rows use 0, DOCUMENT rows use 1.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter

enum class FileAdapterViewType(val type: Int) {
    MEDIA(0),
    DOCUMENT(1)
}
