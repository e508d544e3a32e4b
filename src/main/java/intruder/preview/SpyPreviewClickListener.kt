/*
 * Handles clicks on the spy preview screen, with kind, set at construction, choosing one of four
 * actions. Kind 0 starts the activity built by PremiumIntentFactory. Kind 1 runs
 * spyPreviewPermissionFlow in a coroutine. Kind 2 asks for confirmation before deleting the shown
 * intruder, and every other kind goes back.
 */
package intruder.preview

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.streams.PremiumIntentFactory
import app.theme.DispatchingThunk
import app.ui.utils.AppUtils
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import kotlinx.coroutines.launch
import tr.com.sytavex.common.extension.goBack

class SpyPreviewClickListener(
    val kind: Int,
    val fragment: SpyPreviewFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val spyPreviewFragment = fragment

        when (kind) {
            0 -> {
                val context = spyPreviewFragment.requireActivity()
                val activity = spyPreviewFragment.requireActivity()
                context.startActivity(
                    PremiumIntentFactory.createIntent(activity, null, 12, true)
                )
            }
            1 -> {
                // The flow suspends, so it needs a coroutine, and the view lifecycle scope cancels
                // it when the fragment's view is destroyed.
                spyPreviewFragment.viewLifecycleOwner.lifecycleScope.launch {
                    spyPreviewPermissionFlow(spyPreviewFragment)
                }
            }
            2 -> {
                val intruderEntity = spyPreviewFragment.intruderEntity

                // With no intruder loaded the click does nothing and no dialog appears.
                if (intruderEntity != null) {
                    val context = spyPreviewFragment.requireContext()
                    val title = spyPreviewFragment.getString(2132018940)
                    val message = spyPreviewFragment.getString(2132018939)
                    // The trailing lambda is the only action passed to the dialog, so deletion
                    // runs only when the dialog invokes it.
                    AppUtils.showDialogWithIcon(
                        context,
                        title,
                        message,
                        spyPreviewFragment.getString(2132017704),
                        spyPreviewFragment.getString(2132017520),
                        null,
                        null,
                        {
                            // Deletes on the IO dispatcher in the fragment's own scope, so deletion
                            // can outlive the view, and goes back to the list.
                            DispatchingThunk(23, spyPreviewFragment, intruderEntity).invoke()
                        }
                    )
                }
            }
            else -> {
                // Reached for any kind outside 0 to 2, for example 3.
                spyPreviewFragment.goBack()
            }
        }
    }
}
