/*
 * Lists the notifications of one package from a chosen timestamp, with a search box to filter
 * them. The package name and timestamp come from the fragment arguments. The view model loads the
 * notifications on its ioScope, and its state LiveData is passed to CallbackDispatcher(this, 5).
 * The adapter holds a full list and a filtered list, and NotificationSearchListener is given this
 * fragment when the query changes.
 */
package com.jallania.applockpro.features.notification_security.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter3.NotificationAdapter
import app.databinding.BindingInflater
import app.databinding.SearchToolbarBinding
import app.notification2.NotificationListViewModel
import app.settings2.CallbackDispatcher
import app.config.SpacingDecoration
import app.util2.LockServiceHelpers
import app.ui.utils.getAppLabel
import app.model.AppNotificationModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import notifications.NotificationSearchListener
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

/**
 * A Hilt entry point; analyticsFacade is injected on attach.
 */
@AndroidEntryPoint
class NotificationsDetailsFragment : Hilt_NotificationsDetailsFragment() {
    /**
     * Created in onViewCreated and scoped to this fragment, so it outlives configuration changes.
     */
    private lateinit var viewModel: NotificationListViewModel
    lateinit var binding: SearchToolbarBinding

    /**
     * Read from the "choosedTimeStamp" argument, which defaults to 0.
     */
    private var chosenTimeStamp: Long = 0L
    /**
     * Read from the "packageDetails" argument; when it is null, no load is started.
     */
    private var packageName: String? = ""

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * The adapter is built with the fragment and starts empty: payload holds the full list and
     * notifications the filtered one, which begins as the same empty list.
     */
    val adapter = NotificationAdapter().apply {
        callback = { onItemClicked(it as AppNotificationModel) }
        payload = emptyList<AppNotificationModel>()
        notifications = payload as List<AppNotificationModel>
    }

    private fun onItemClicked(item: AppNotificationModel) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated with no parent, and the result is cast to SearchToolbarBinding.
        binding = BindingInflater.inflate(2131558786, layoutInflater, null) as SearchToolbarBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packageName = arguments?.getString("packageDetails")
        chosenTimeStamp = arguments?.getLong("choosedTimeStamp", 0L)!!

        val applicationName = packageName?.let { getAppLabel(requireContext(), it) }
        binding.toolbar.title.text = applicationName.toString()
        viewModel = ViewModelProvider(this)[NotificationListViewModel::class]
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.notificationsState.observe(viewLifecycleOwner) {
            CallbackDispatcher(this, 5)(it)
        }
        // The fields are copied into locals so the coroutine works with fixed values.
        val pckName = packageName
        if (pckName != null) {
            val vm = viewModel
            val timeStamp = chosenTimeStamp
            val pm = requireActivity().packageManager
            vm.ioScope.launch {
                vm.loadNotifications(pckName, timeStamp, pm)
            }
        }
        binding.recyclerView.apply {
            adapter = this@NotificationsDetailsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // Each item gets 12 dp of spacing, converted to pixels.
            addItemDecoration(SpacingDecoration(LockServiceHelpers.dpToPx(12)))
            invalidate()
        }
        // This notifies the adapter for as many rows as viewModel.notifications holds at this
        // moment, which can be before the load above has finished.
        binding.recyclerView.adapter!!.notifyItemRangeChanged(0, viewModel.notifications.size)

        // The listener is given this fragment so that queries can reach the adapter's lists.
        binding.searchView.setOnQueryTextListener(NotificationSearchListener(this))
        binding.toolbar.setImgBackClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        analyticsFacade.visitScreen("App Notification Details Screen")
    }

}
