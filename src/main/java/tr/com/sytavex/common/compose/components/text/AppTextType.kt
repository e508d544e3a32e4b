/*
 * Names the typography tokens that toTextStyle maps one-to-one onto CustomTypography fields.
 */
package tr.com.sytavex.common.compose.components.text

enum class AppTextType {
    TITLE_S,
    TITLE_M,
    TITLE_L,
    TITLE_XL,
    TITLE_S2,
    HEADLINE_M,
    HEADLINE_XS,
    BODY_S,
    BODY_M,
    BODY_L,
    LABEL_S,
    LABEL_S2,
    LABEL_L,
    SUBTITLE
}
