package ui.export

import androidx.fragment.app.DialogFragment

/**
 * Dialog set-up shared by the vault's progress, attention and move dialogs. Each calls it from
 * onViewCreated, after sizing its window and setting its background.
 */
object ExportHelper {
    fun configureDialog(fragment: DialogFragment) {
    }
}
