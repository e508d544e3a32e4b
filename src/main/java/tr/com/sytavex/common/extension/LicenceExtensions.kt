package tr.com.sytavex.common.extension

import android.content.Context

/** The open-source libraries the app is built with, each with the licence it is under. */
private val LIBRARY_LICENCES = listOf(
    "AndroidX / Jetpack Compose" to "Apache License 2.0",
    "Material Components for Android" to "Apache License 2.0",
    "Kotlin, kotlinx.coroutines, kotlinx.serialization" to "Apache License 2.0",
    "Dagger / Hilt" to "Apache License 2.0",
    "OkHttp, Retrofit" to "Apache License 2.0",
    "Gson" to "Apache License 2.0",
    "Glide" to "BSD, part MIT and Apache License 2.0",
    "Lottie" to "Apache License 2.0",
    "Timber" to "Apache License 2.0",
    "ThreeTen Backport" to "BSD 3-Clause License",
    "android-gif-drawable" to "MIT License",
)

/**
 * Text of the licences dialog: the app's name and version, then one line per library with its
 * licence.
 */
fun getAllLicencesTexts(context: Context, appName: String, version: String): StringBuilder {
    val text = StringBuilder()
    text.append(appName).append(' ').append(version).append("\n\n")
    for ((library, licence) in LIBRARY_LICENCES) {
        text.append(library).append('\n').append(licence).append("\n\n")
    }
    return text
}
