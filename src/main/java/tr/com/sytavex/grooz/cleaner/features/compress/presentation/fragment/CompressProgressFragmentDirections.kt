/*
 * Supplies the one navigation action from the compress-progress screen to the done screen. It
 * carries no arguments, so the action id alone is enough.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.cleaner.R

class CompressProgressFragmentDirections private constructor() {
  companion object {
    fun actionCompressProgressFragmentToCompressDoneFragmentCompress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_compressProgressFragment_to_compressDoneFragment_compress)
  }
}
