/*
 * Defines file-extension lists by category: photo, video, sound, document and apk, plus temp, log
 * and thumbnail names. Most lists are built by splitting pipe-separated strings. ALL_FILE_EXT
 * repeats the same entries by hand, so it has to be edited along with them.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

object ExtensionList {
    val PHOTO_EXT_LIST = "bmp|gif|jpg|png|webp|heic|heif".split("|")
    val VIDEO_EXT_LIST = "3gp|mkv|webm|mp4|avi|mov".split("|")
    val SOUND_EXT_LIST = "m4a|aac|amr|flac|mp3|wav|ogg".split("|")
    val DOCUMENT_EXT_LIST =
        "pdf|xlsx|xps|zip|doc|docx|ppt|pptx|csv|txt|bin".split("|")

    const val APK_FILE_EXT = "apk"

    /**
     * Sound, document and apk together: 7 + 11 + 1 = 19 entries.
     */
    val DOCUMENT_EXT_LIST_FULL =
        (SOUND_EXT_LIST + DOCUMENT_EXT_LIST).plusElement(APK_FILE_EXT)

    /**
     * Holds the 43 entries of the category lists in this file, written out rather than derived
     * from them.
     */
    val ALL_FILE_EXT = listOf(
        "bmp", "gif", "jpg", "png", "webp", "heic", "heif", "3gp", "mkv", "webm",
        "mp4", "avi", "mov", "m4a", "aac", "amr", "flac", "mp3", "wav", "ogg", "pdf", "xlsx", "xps", "zip",
        "doc", "docx", "ppt", "pptx", "csv", "txt", "bin", "tmp", "temp", "apk", "log", "logs", "bugreport",
        "bugreports", "trash", "Trash", "LOST.DIR", "thumb", "thumbnails"
    )

    private val BASE_TEMP_EXT_LIST = "tmp|temp".split("|")
    private val LOG_EXT_LIST = "log|logs|bugreport|bugreports".split("|")
    /**
     * Lists "trash" and "Trash" as separate entries; "LOST.DIR" is a directory name rather than an
     * extension.
     */
    private val THUMB_EXT_LIST = "trash|Trash|LOST.DIR|thumb|thumbnails".split("|")
    /**
     * Temp, log and thumb entries in that order: 2 + 4 + 5 = 11 entries.
     */
    val TEMP_EXT_LIST =
        arrayOf(BASE_TEMP_EXT_LIST, LOG_EXT_LIST, THUMB_EXT_LIST).flatMap { it }
}
