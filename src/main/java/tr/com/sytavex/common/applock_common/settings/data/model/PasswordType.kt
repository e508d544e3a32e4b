/*
 * Lists lock methods, each paired with a human-readable label in type.
 */
package tr.com.sytavex.common.applock_common.settings.data.model

enum class PasswordType(val type: String) {
    TYPE_PIN("Pin"),
    TYPE_KNOCK("Knock Code"),
    TYPE_PATTERN("Pattern"),
    TYPE_PIN_4_DIGIT("4-Digit PIN"),
    TYPE_PIN_6_DIGIT("6-Digit PIN")
}
