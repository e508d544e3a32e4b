/*
 * Holds optional text style settings, where null marks a value that was not given, together with a
 * resolvedId chosen from two optional ids. The primary constructor takes every setting, while the
 * secondary one sets only bold, italic, shadowRadius and maxLines, leaves everything else null,
 * and uses centred horizontal gravity.
 */
package app.render

/**
 * horizontalGravity is the only required setting. Example: mask 0x104 clears bold and shadowRadius
 * and keeps italic and maxLines.
 */
class TextStyleConfig(
    val switchEvent: ThemeSwitchEvent?,
    val colorId: Int?,
    val bold: Boolean?,
    val italic: Boolean?,
    val lineSpacing: Float?,
    val letterSpacing: Float?,
    val shadow: TextShadow?,
    val allCaps: Boolean?,
    val shadowRadius: Float?,
    val maxLines: Int?,
    resolvedIdOverride: Int?,
    val minLines: Int?,
    val fontFamily: FontFamilySpec?,
    val scale: Float?,
    val width: Int?,
    val height: Float?,
    val horizontalGravity: HorizontalGravity
) {
    // resolvedIdOverride 不为 null 时优先使用，否则用 colorId
    val resolvedId: Int? = resolvedIdOverride ?: colorId

    // 便捷构造：mask 中对应位被置位时，该参数视为 null
    constructor(
        bold: Boolean?, italic: Boolean?, shadowRadius: Float?,
        maxLines: Int?, mask: Int
    ) : this(
        switchEvent = null,
        colorId = null,
        bold = if (mask and 4 != 0) null else bold,
        italic = if (mask and 8 != 0) null else italic,
        lineSpacing = null, letterSpacing = null, shadow = null,
        allCaps = null,
        shadowRadius = if (mask and 0x100 != 0) null else shadowRadius,
        maxLines = if (mask and 0x200 != 0) null else maxLines,
        resolvedIdOverride = null,
        minLines = null, fontFamily = null,
        scale = null, width = null, height = null,
        horizontalGravity = HorizontalGravity.Center
    )
}
