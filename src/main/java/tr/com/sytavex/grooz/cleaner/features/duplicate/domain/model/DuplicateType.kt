/*
 * Chooses which stored duplicate table the provider reads, deletes from and inserts into.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model

enum class DuplicateType {
    PHOTO, VIDEO, FILE
}
