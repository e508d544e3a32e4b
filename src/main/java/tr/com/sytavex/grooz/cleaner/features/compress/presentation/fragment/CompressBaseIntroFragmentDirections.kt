/*
 * Provides a NavDirections factory for the intro-to-image-list action, carrying the same action id
 * that CompressBaseIntroFragment passes to navigate directly; the action takes no arguments.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.cleaner.R

class CompressBaseIntroFragmentDirections private constructor() {
  companion object {
    public fun actionCompressBaseIntroFragmentToImageListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_compressBaseIntroFragment_to_imageListFragment)
    }

}
