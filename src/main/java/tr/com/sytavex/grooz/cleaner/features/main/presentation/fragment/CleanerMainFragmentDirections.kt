/*
 * Builds the navigation from the cleaner main screen to BaseIntroFragment, carrying the chosen
 * CleanerModule under the key "mode". That key is the one BaseIntroFragment.onCreate and
 * BaseIntroFragmentArgs.fromBundle read.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.features.main.presentation.model.CleanerModule

class CleanerMainFragmentDirections private constructor() {
  data class ActionIntroFragmentToBaseIntroFragment(
    val mode: CleanerModule
  ) : NavDirections {
    override val actionId: Int = R.id.action_introFragment_to_baseIntroFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-first order as BaseIntroFragmentArgs.toBundle, so the receiving
        // side finds "mode" in the form it expects.
        if (Parcelable::class.java.isAssignableFrom(CleanerModule::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CleanerModule::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(CleanerModule::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, so callers pass it straight to
     * NavController.navigate.
     */
    fun actionIntroFragmentToBaseIntroFragment(mode: CleanerModule): NavDirections =
        ActionIntroFragmentToBaseIntroFragment(mode)
  }
}
