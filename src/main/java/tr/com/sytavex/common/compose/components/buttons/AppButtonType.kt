/*
 * Lists four button kinds: primary, secondary, text and radio.
 */
package tr.com.sytavex.common.compose.components.buttons

enum class AppButtonType {
    PRIMARY, SECONDARY, TEXT, RADIO
}
