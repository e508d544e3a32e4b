/*
 * Lists the two file view types, MEDIA and DOCUMENT, with their int codes 0 and 1.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.adapter

enum class FileAdapterViewType(val type: Int) {
    MEDIA(0),
    DOCUMENT(1)
}
