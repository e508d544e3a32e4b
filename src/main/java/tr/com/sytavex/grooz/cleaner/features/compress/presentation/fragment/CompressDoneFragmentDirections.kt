/*
 * Builds the two navigation actions that leave the compress-done screen. The intro action carries
 * only its action id. The config action also packs the isProcessContinue flag into its argument
 * Bundle.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.cleaner.R

class CompressDoneFragmentDirections private constructor() {
  data class ActionCompressDoneFragmentToCompressConfigFragment(
    val isProcessContinue: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_compressDoneFragment_to_compressConfigFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key string is what the destination looks up. It must stay identical to the argument
        // name declared there.
        result.putBoolean("isProcessContinue", this.isProcessContinue)
        return result
      }
  }

  companion object {
    fun actionCompressDoneFragmentToCompressBaseIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_compressDoneFragment_to_compressBaseIntroFragment)

    fun actionCompressDoneFragmentToCompressConfigFragment(isProcessContinue: Boolean = false):
        NavDirections = ActionCompressDoneFragmentToCompressConfigFragment(isProcessContinue)
  }
}
