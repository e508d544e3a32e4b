package constants

/**
 * Window classes that are not an app screen (plain views and dialogs, keyboards, toasts): a
 * foreground event for one of them neither locks nor consumes a bypass.
 */
val ignoredClassPrefixes = listOf(
    "android.widget.",
    "android.view.",
    "android.inputmethodservice.",
    "android.app.Dialog",
    "android.app.AlertDialog",
    "androidx.appcompat.app.AlertDialog",
)
