package intro

/**
 * One page of an intro: an optional animation (raw resource) or image (drawable resource), then an
 * optional title, subtitle and description.
 */
data class IntroPage(
    val animationRes: Int? = null,
    val imageRes: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
)
