/*
 * Builds the device and locale details for a feedback message. Brand, model, Android release and
 * the default locale tag come from the running device unless passed in, and the device id must
 * always be given.
 */
package tr.com.sytavex.common.utils

import android.os.Build
import java.util.Locale

data class FeedbackInfo(
    val subject: String,
    val deviceBrand: String = Build.BRAND,
    val deviceModel: String = Build.MODEL,
    val androidVersion: String = "Android " + Build.VERSION.RELEASE,
    val appLocale: String = Locale.getDefault().toLanguageTag(),
    val deviceId: String
) {
    val deviceInfo: String get() = "Device: $deviceBrand - $deviceModel - $androidVersion"
    val localeInfo: String get() = "App Language: $appLocale"
    /**
     * The three lines are joined with single newlines, and a blank line follows the device id.
     */
    val body: String get() = "$deviceInfo\n$localeInfo\nDevice Id: $deviceId\n\n"
}
