package apps

/**
 * Switch the home pager to the themes page (themes promo accepted).
 */
object SwitchPageEffect : UiEffect
