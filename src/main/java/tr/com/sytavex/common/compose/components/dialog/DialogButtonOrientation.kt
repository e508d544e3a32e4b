/*
 * Names the two layout directions a dialog's buttons can take.
 */
package tr.com.sytavex.common.compose.components.dialog

enum class DialogButtonOrientation {
    HORIZONTAL,
    VERTICAL,
}
