package tr.com.sytavex.grooz.cleaner.features.main.presentation.model

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment.BaseIntroFragmentDirections

/**
 * A cleaner module as the intro screen shows it: title, description, intro picture (a file name in
 * the app's assets) and where "next" goes. navigation is an action id; -1 means navDirections
 * carries the action with its arguments instead.
 */
enum class CleanerModule(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val fileName: String,
    val navigation: Int,
    val navDirections: NavDirections? = null,
) {
    APK(R.string.apk_files, R.string.apk_files_description, "apk_files.png", R.id.baseIntroFragment_to_apkFileFragment),
    BIG_FILES(R.string.big_files, R.string.big_files_description, "big_files.png", R.id.baseIntroFragment_to_bigFilesFragment),
    BLURRY(R.string.blurred_photos, R.string.blurred_photos_description, "blurred_photos.png", R.id.baseIntroFragment_to_blurryFragment),
    DUPLICATE_FILES(
        R.string.duplicate_files, R.string.duplicate_files_description, "duplicate_files.png", -1,
        BaseIntroFragmentDirections.actionBaseIntroFragmentToDuplicateFileFragment("FILE"),
    ),
    DUPLICATE_PHOTO(
        R.string.duplicate_photo, R.string.duplicate_photo_description, "duplicate_photo.png", -1,
        BaseIntroFragmentDirections.actionBaseIntroFragmentToDuplicateFileFragment("PHOTO"),
    ),
    DUPLICATE_VIDEO(
        R.string.duplicate_video, R.string.duplicate_video_description, "duplicate_video.png", -1,
        BaseIntroFragmentDirections.actionBaseIntroFragmentToDuplicateFileFragment("VIDEO"),
    ),
    SCREENSHOTS(R.string.screenshots, R.string.screenshots_description, "screenshots.png", R.id.baseIntroFragment_to_screenshotsFragment),
    SIMILIAR(R.string.similar_photos, R.string.similar_photos_description, "similar_photos.png", R.id.action_baseIntroFragment_to_similarPhotoFragment),
    TEMP(R.string.temp_files, R.string.temp_files_description, "temp_files.png", R.id.baseIntroFragment_to_tempFileFragment),
}
