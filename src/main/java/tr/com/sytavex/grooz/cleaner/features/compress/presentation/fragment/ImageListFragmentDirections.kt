/*
 * Supplies the image-list screen's action to the compress config screen. It wraps the
 * isProcessContinue flag in a Bundle under the same key the done screen's config action uses.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.cleaner.R

class ImageListFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same flag compare equal. The flag defaults to false
   * when the caller omits it.
   */
  data class ActionImageListFragmentToCompressConfigFragment(
    val isProcessContinue: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_imageListFragment_to_compressConfigFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isProcessContinue", this.isProcessContinue)
        return result
      }
  }

  companion object {
    fun actionImageListFragmentToCompressConfigFragment(isProcessContinue: Boolean = false):
        NavDirections = ActionImageListFragmentToCompressConfigFragment(isProcessContinue)
  }
}
