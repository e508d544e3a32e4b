/*
 * Holds the fully qualified class name of the compress activity as a string.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

object Constant {
    const val PACKAGE_COMPRESS_GENERIC_ACTIVITY =
        "tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity"
}
