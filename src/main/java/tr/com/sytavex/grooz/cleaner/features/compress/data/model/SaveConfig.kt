/*
 * Two choices for the original file: keep it or delete it.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.data.model

enum class SaveConfig {
    KEEP_ORIGINAL, DELETE_ORIGINAL,
}
