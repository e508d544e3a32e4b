package tr.com.sytavex.grooz.cleaner.features.result.presentation.model

import androidx.annotation.StringRes
import tr.com.sytavex.grooz.cleaner.R

/**
 * The module the result screen suggests next: its title, its description and the picture (a file
 * name in the app's assets) shown on the suggestion card.
 */
enum class ResultModule(
    @StringRes val toModuleName: Int,
    @StringRes val toModuleDescrip: Int,
    val toModulePng: String,
) {
    SIMILAR(R.string.similar_photos, R.string.similar_photos_description, "similar_photos.png"),
    BIG_FILES(R.string.big_files, R.string.big_files_description, "big_files.png"),
    TEMP(R.string.temp_files, R.string.temp_files_description, "temp_files.png"),
    APK(R.string.apk_files, R.string.apk_files_description, "apk_files.png"),
    BLURRY(R.string.blurred_photos, R.string.blurred_photos_description, "blurred_photos.png"),
    IMAGE_COMPRESS(R.string.photo_compress, R.string.photo_compress_description, "photo_compress.png"),
    VIDEO_COMPRESS(R.string.video_compress, R.string.video_compress_description, "video_compress.png"),
    DUPLICATE_PHOTO(R.string.duplicate_photo, R.string.duplicate_photo_description, "duplicate_photo.png"),
    DUPLICATE_VIDEO(R.string.duplicate_video, R.string.duplicate_video_description, "duplicate_video.png"),
    DUPLICATE_FILES(R.string.duplicate_files, R.string.duplicate_files_description, "duplicate_files.png"),
    SCREENSHOTS(R.string.screenshots, R.string.screenshots_description, "screenshots.png"),
}
