package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

/**
 * A file the cleaner lists: its path, its size in bytes and whether the user has selected it.
 * MediaModelBO (photos, videos) and DocumentModelBO (documents, apks, temp files) extend it.
 */
abstract class BaseFileModel {
    abstract val path: String
    abstract val size: Long
    abstract var isSelected: Boolean
}
