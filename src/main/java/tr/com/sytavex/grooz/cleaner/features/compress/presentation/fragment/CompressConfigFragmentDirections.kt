/*
 * Supplies argument-free NavDirections for the two actions leaving the compress config screen, one
 * back to the compress intro and one forward to the compress progress screen; the private
 * constructor leaves the companion functions as the only entry points.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.cleaner.R

class CompressConfigFragmentDirections private constructor() {
  public companion object {
    public fun actionCompressConfigFragmentToCompressBaseIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_compressConfigFragment_to_compressBaseIntroFragment)

    public fun actionCompressConfigFragmentToCompressProgressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_compressConfigFragment_to_compressProgressFragment)
  }
}
