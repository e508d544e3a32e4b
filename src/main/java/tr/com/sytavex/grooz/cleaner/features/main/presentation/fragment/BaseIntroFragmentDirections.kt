/*
 * Builds the NavDirections that lead from the intro screen to each cleaner feature's screen. Only
 * the duplicate-file action carries an argument, a "type" string put into a Bundle. The others are
 * ActionOnlyNavDirections holding just an action id. The private constructor leaves the companion
 * factories as the only way in.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import tr.com.sytavex.grooz.cleaner.R

class BaseIntroFragmentDirections private constructor() {
  data class ActionBaseIntroFragmentToDuplicateFileFragment(
    val type: String = "\"FILE\""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_baseIntroFragment_to_duplicateFileFragment

    /**
     * A new Bundle is built on every read, so a caller that changes one Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun actionBaseIntroFragmentToDuplicateFileFragment(type: String = "\"FILE\""):
        NavDirections = ActionBaseIntroFragmentToDuplicateFileFragment(type)

    fun actionBaseIntroFragmentToImageListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_baseIntroFragment_to_imageListFragment)

    fun actionBaseIntroFragmentToSimilarPhotoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_baseIntroFragment_to_similarPhotoFragment)

    /**
     * These ids drop the "action_" prefix but are passed to ActionOnlyNavDirections in the same
     * way as the two above.
     */
    fun baseIntroFragmentToApkFileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.baseIntroFragment_to_apkFileFragment)

    fun baseIntroFragmentToBigFilesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.baseIntroFragment_to_bigFilesFragment)

    fun baseIntroFragmentToBlurryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.baseIntroFragment_to_blurryFragment)

    fun baseIntroFragmentToScreenshotsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.baseIntroFragment_to_screenshotsFragment)

    fun baseIntroFragmentToTempFileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.baseIntroFragment_to_tempFileFragment)
  }
}
