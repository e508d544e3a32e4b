package apps

/**
 * Open the biometric set-up dialog (biometric promo accepted).
 */
object ShowDialogEffect : UiEffect
