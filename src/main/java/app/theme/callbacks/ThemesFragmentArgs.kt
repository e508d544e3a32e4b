/*
 * Holds the four arguments the themes screen is opened with and rebuilds them from a Bundle.
 * equals, hashCode and toString are written by hand so the themes array is compared, hashed and
 * printed by content. A data class would otherwise handle the array by reference. fromBundle
 * checks the keys in a fixed order and throws IllegalArgumentException at the first one that is
 * missing or null.
 */
package app.theme.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThemesFragmentArgs(
    val themes: Array<String>,
    val categoryName: String,
    val isFromLockScreen: Boolean,
    val isPremiumCategory: Boolean,
) : NavArgs {
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ThemesFragmentArgs

        // contentEquals compares element by element, so two args built from separate but equal
        // arrays are equal.
        if (!themes.contentEquals(other.themes)) return false
        if (categoryName != other.categoryName) return false
        if (isFromLockScreen != other.isFromLockScreen) return false
        if (isPremiumCategory != other.isPremiumCategory) return false

        return true
    }

    override
    fun hashCode(): Int {
        // Hashing with contentHashCode keeps hashCode consistent with the content-based equals.
        var result = themes.contentHashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + isFromLockScreen.hashCode()
        result = 31 * result + isPremiumCategory.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThemesFragmentArgs(themes=${themes.contentToString()}, categoryName=$categoryName, isFromLockScreen=$isFromLockScreen, isPremiumCategory=$isPremiumCategory)"
    }

    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThemesFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = ThemesFragmentArgs::class.java.classLoader
            val __themes : Array<String>?
            if (bundle.containsKey("themes")) {
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                __themes = bundle.getStringArray("themes")
                if (__themes == null) {
                    throw IllegalArgumentException("Argument \"themes\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"themes\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            val __isFromLockScreen : Boolean
            if (bundle.containsKey("isFromLockScreen")) {
                // getBoolean runs only after containsKey succeeds, so a false here is a stored
                // value and not the missing-key default.
                __isFromLockScreen = bundle.getBoolean("isFromLockScreen")
            } else {
                throw IllegalArgumentException("Required argument \"isFromLockScreen\" is missing and does not have an android:defaultValue")
            }
            val __isPremiumCategory : Boolean
            if (bundle.containsKey("isPremiumCategory")) {
                __isPremiumCategory = bundle.getBoolean("isPremiumCategory")
            } else {
                // isPremiumCategory is the only optional argument. A bundle without it yields
                // false.
                __isPremiumCategory = false
            }
            return ThemesFragmentArgs(
                themes = __themes,
                categoryName = __categoryName,
                isFromLockScreen = __isFromLockScreen,
                isPremiumCategory = __isPremiumCategory,
            )
        }
    }
}
