/*
 * Function object that writes a progress number into the dialog's progress bar. Null values are
 * ignored, and all three mode branches do the same thing.
 */
package evraria.ui

import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment

class ProgressUpdater(
    private val fragment: ProgressDialogFragment,
    val mode: Int
): (Int?) -> Unit {
    override fun invoke(num: Int?) {
        when (mode) {
            0 -> {
                num ?: return
                // The !! throws if the fragment's binding is null, such as when no view is bound.
                fragment.binding!!.progressBar2.progress = num
            }
            1 -> {
                num ?: return
                fragment.binding!!.progressBar2.progress = num
            }
            else  ->{
                num ?: return
                fragment.binding!!.progressBar2.progress = num
            }
        }
    }
}
