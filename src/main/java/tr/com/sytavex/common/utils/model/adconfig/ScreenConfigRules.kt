/*
 * Wraps a list of ScreenConfigRule values, which is empty when none is given.
 */
package tr.com.sytavex.common.utils.model.adconfig

data class ScreenConfigRules(
    val rules: List<ScreenConfigRule> = emptyList()
)
