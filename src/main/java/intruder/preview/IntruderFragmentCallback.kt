/*
 * Serves as a one-argument function callback for IntruderFragment, with kind fixed at
 * construction. Kind 0 puts the received Long into a Bundle under "timestamp" and navigates to the
 * intruder detail destination. Any other kind takes ListContent and switches the binding's views.
 * An empty list leaves only container visible. A non-empty list shows primaryView, hides container
 * and hands the list to the fragment's adapter.
 */
package intruder.preview

import app.intruder.ListContent
import android.os.Bundle
import com.jallania.applockpro.R
import extensions.hide
import extensions.show
import com.jallania.applockpro.features.intruder.presentation.fragment.IntruderFragment
import androidx.navigation.fragment.findNavController

class IntruderFragmentCallback(
    val kind: Int,
    val fragment: IntruderFragment
) : (Any?) -> Unit {

    /**
     * kind picks the branch: 0 expects a Long and navigates; any other value expects
     * ListContent. Another type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val arguments = Bundle().apply { putLong("timestamp", p1 as Long) }
                fragment.findNavController().navigate(R.id.intruderDetailFragment, arguments)
            }
            else -> {
                val content = p1 as ListContent

                // secondaryView ends hidden in every ListContent case, and each branch below hides
                // it again.
                fragment.binding.secondaryView.hide()

                if (content.list.isEmpty()) {
                    with(fragment) {
                        with(binding) {
                            primaryView.hide()
                            secondaryView.hide()
                            container.show()
                        }
                    }
                } else {
                    with(fragment) {
                        with(binding) {
                            primaryView.show()
                            secondaryView.hide()
                            container.hide()
                        }

                        adapter.submitList(content.list)
                    }
                }
            }
        }
    }
}
