package listener

/** Told when a dialog is closed through its own button. */
fun interface DialogDismissListener {
    fun onDismiss()
}
