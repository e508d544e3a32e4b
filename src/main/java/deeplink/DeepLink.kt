package deeplink

import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity

/**
 * The screens a push or an "applockpro://" link can open. A link names its entry after the scheme,
 * e.g. "applockpro://first_offer". Entries travel between activities as the "deeplink" extra
 * (enums are Serializable).
 *
 * @param intentClass the activity that shows the screen.
 * @param destination a navigation destination inside MainActivity, or null.
 */
enum class DeepLink(
    val intentClass: Class<*>,
    val destination: Int? = null,
) {
    FIRST_OFFER(MainActivity::class.java),
    SECOND_OFFER(MainActivity::class.java),
    THIRD_OFFER(MainActivity::class.java),
    ONBOARDING_PAYWALL(MainActivity::class.java),
    SPECIAL_OFFER_3(PremiumComposeActivity::class.java),
    ;

    /** The activity a push tap starts: intentClass. */
    val launchActivity: Class<*>
        get() = intentClass

    companion object {
        /**
         * The entry a link names, or null for a link that names none.
         */
        fun fromUrl(url: String): DeepLink? {
            val key = url.substringAfter("://").trim('/')
            return entries.firstOrNull { it.name.equals(key, ignoreCase = true) }
        }
    }
}
