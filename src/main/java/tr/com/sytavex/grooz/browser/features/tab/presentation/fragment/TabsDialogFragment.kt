package tr.com.sytavex.grooz.browser.features.tab.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.databinding.DialogTabsBinding
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity
import tr.com.sytavex.grooz.browser.features.tab.presentation.adapter.TabsAdapter

/**
 * Shows BrowserMainActivity's open tabs. Selecting one, closing one, opening a new home tab or
 * closing all are sent to the activity through BrowserViewModel, and the dialog is dismissed.
 */
class TabsDialogFragment : DialogFragment() {

    private lateinit var binding: DialogTabsBinding
    private val browserViewModel: BrowserViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabsList = BrowserMainActivity.tabsList
        val adapter = TabsAdapter(tabsList)
        adapter.onTabClicked = { position ->
            if (position in tabsList.indices) {
                browserViewModel.tabSelected(position)
            }
            dismiss()
        }
        adapter.onTabClosed = { position ->
            if (position in tabsList.indices) {
                // The activity shows the last remaining tab, or a new home tab when none is left:
                // one event, as a second one posted at once would replace the first.
                tabsList.removeAt(position)
                adapter.notifyItemRemoved(position)
                if (tabsList.isNotEmpty()) browserViewModel.tabSelected(tabsList.size - 1) else browserViewModel.tabCancelled()
            }
        }
        binding.rvTabs.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTabs.adapter = adapter

        binding.txtNewTab.setOnClickListener {
            browserViewModel.addNewHomeTab()
            dismiss()
        }
        binding.txtCloseAllTabs.setOnClickListener {
            browserViewModel.allTabCancelled()
            dismiss()
        }
    }
}
