package tr.com.sytavex.grooz.cleaner.features.result.presentation.model

import androidx.annotation.StringRes
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.utils.model.cleaner.CleanerMonetization
import tr.com.sytavex.grooz.cleaner.R

/**
 * The cleaner module a result comes from. moduleName is the name logged for it, nameId its
 * display name, and monetizationSize how many files may be cleaned before the premium or
 * rewarded step (read from the FF_Cleaner_Monetization flag).
 */
enum class ResultModuleEnum(
    val moduleName: String,
    @StringRes val nameId: Int,
    private val limit: (CleanerMonetization) -> Int,
) {
    SIMILAR("similar_photos", R.string.similar_photos, { it.similar_photo_delete_limit }),
    BIG_FILES("big_files", R.string.big_files, { it.big_files_delete_limit }),
    TEMP("temp_files", R.string.temp_files, { it.temp_files_delete_limit }),
    APK("apk_files", R.string.apk_files, { it.apk_files_delete_limit }),
    BLURRY("blurred_photos", R.string.blurred_photos, { it.blurred_photo_delete_limit }),
    IMAGE_COMPRESS("photo_compress", R.string.photo_compress, { it.photo_compress_limit }),
    VIDEO_COMPRESS("video_compress", R.string.video_compress, { 1 }),
    DUPLICATE_PHOTO("duplicate_photo", R.string.duplicate_photo, { it.duplicate_photo_delete_limit }),
    DUPLICATE_VIDEO("duplicate_video", R.string.duplicate_video, { it.duplicate_video_delete_limit }),
    DUPLICATE_FILES("duplicate_files", R.string.duplicate_files, { it.duplicate_files_delete_limit }),
    SCREENSHOTS("screenshot", R.string.screenshots, { it.screenshouts_delete_limit });

    val monetizationSize: Int
        get() = limit(HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_CLEANER_MONETIZATION))
}
