package callbacks

/**
 * Callback handed to a tooltip by kind. Its only caller, ThemePreviewDialogFragment, passes kind 16
 * as the premium prompt's dismiss callback; closing that prompt has nothing further to do.
 */
class TooltipCallback(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
