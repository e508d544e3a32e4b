/*
 * Holds one integer setting per cleaner feature; every field defaults to 10, so an instance built
 * with no arguments still has a value for each.
 */
package tr.com.sytavex.common.utils.model.cleaner

/**
 * As a data class, instances compare by value, and copy() can change single limits while the rest
 * keep 10.
 */
data class CleanerMonetization(
    val similar_photo_delete_limit: Int = 10,
    val blurred_photo_delete_limit : Int = 10,
    val duplicate_photo_delete_limit : Int = 10,
    val duplicate_video_delete_limit : Int = 10,
    val duplicate_files_delete_limit : Int = 10,
    val app_cache_delete_limit : Int = 10,
    val apk_files_delete_limit : Int = 10,
    val big_files_delete_limit : Int = 10,
    val temp_files_delete_limit : Int = 10,
    val screenshouts_delete_limit : Int = 10,
    val photo_compress_limit : Int = 10,
)
