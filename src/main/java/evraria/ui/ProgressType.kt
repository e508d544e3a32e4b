package evraria.ui

/**
 * Which vault operation a ProgressDialogFragment follows: deleting, exporting or importing media.
 */
enum class ProgressType {
    DELETE,
    EXPORT,
    IMPORT,
}
