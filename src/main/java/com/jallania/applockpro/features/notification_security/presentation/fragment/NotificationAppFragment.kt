/*
 * Shows notifications grouped by app for one day, picked from a strip of the last 20 days.
 * onCreateView inflates the binding, gets a fragment-scoped BaseNotificationViewModel and reads
 * the lock-notification flag. onViewCreated wires the vertical app list, the centered date strip
 * with its SliderLayoutManager, a first load, and an observer that passes each notificationsState
 * to CallbackDispatcher. SliderLayoutManager updates selectedTimestamp when the strip settles, and
 * an app tap sends it to the detail screen. The flag decides which screen an app tap opens.
 */
package com.jallania.applockpro.features.notification_security.presentation.fragment

import app.adapter3.MultiTypeAdapter
import app.adapter3.DateStripAdapter
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ToolbarBaseBinding
import app.model.AppItemModel
import com.jallania.applockpro.features.notification_security.presentation.adapter.SliderLayoutManager
import app.databinding.BindingInflater
import dagger.hilt.android.AndroidEntryPoint
import app.assets.DateUtils
import app.config.SpacingDecoration
import units.dpToPx
import io.bidmachine.b0_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.HorizontalDateModel
import app.notification2.BaseNotificationViewModel
import app.settings2.CallbackDispatcher
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager

@AndroidEntryPoint
class NotificationAppFragment : Hilt_NotificationAppFragment() {
  lateinit var viewModel: BaseNotificationViewModel
  lateinit var binding: ToolbarBaseBinding
  /**
   * Starts as the start of the current day in millis. SliderLayoutManager replaces it with the
   * settled date's timestamp.
   */
  var selectedTimestamp = DateUtils.startOfDayMillis(System.currentTimeMillis())

  // The shared date list is refilled with the last 20 days, oldest first.
  val items: MutableList<Any> = DateUtils.cachedList.apply {
    // DateUtils.cachedList is shared. Without clearing it, each new fragment would append another
    // 20 dates.
    clear()
    // today is both the first date added and the loop's cursor, moved back one day per pass.
    val today = Calendar.getInstance(TimeZone.getDefault())
    val days = today.getActualMaximum(Calendar.DAY_OF_MONTH)
    val currentDate = today[Calendar.DAY_OF_MONTH]
    val sdfYear = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    val sdfDay = SimpleDateFormat("EE", Locale.getDefault())
    val sdfMonth = SimpleDateFormat("MMM", Locale.getDefault())
    val tempDate = sdfYear.format(today.time)
    val currentMonth = tempDate.substring(6, 10)
    sdfYear.timeZone = TimeZone.getDefault()
    var dayMillis = System.currentTimeMillis()
    for (i in 0..19) {
      // Each model holds the weekday abbreviation, the two-digit day (characters 3..4 of
      // MM/dd/yyyy), the month abbreviation and that day's start in millis.
      add(
        HorizontalDateModel(
          sdfDay.format(today.time).toString(),
          sdfYear.format(today.time).substring(3, 5),
          sdfMonth.format(today.time).toString(),
          DateUtils.startOfDayMillis(today.timeInMillis)
        )
      )
      // Steps back a fixed 86,400,000 ms from the current time, keeping the time of day;
      // startOfDayMillis normalizes it. Pass 0 is today and pass 19 is 19 days earlier.
      dayMillis -= (1000 * 60 * 60 * 24)
      today.timeInMillis = dayMillis
      sdfMonth.format(today.time)
    }
    // Turns today-first into oldest-first, so index 0 is the earliest date and index 19 is today.
    reverse()
  }
  /**
   * Each tapped row is cast to AppItemModel, and onItemClicked picks the destination.
   */
  val appsAdapter = MultiTypeAdapter { item: Any -> onItemClicked(item as AppItemModel) }
  var isFromLockNotification = false
  var adapter: DateStripAdapter? = null

  @Inject
  lateinit var analyticsFacade: AnalyticsFacade

  @Inject
  lateinit var premiumManager: PremiumManager

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = BindingInflater.inflate(2131558784, layoutInflater, null) as ToolbarBaseBinding
    // Uses this fragment's own ViewModelStore, so the view model lives as long as the fragment,
    // not the activity.
    viewModel = ViewModelProvider(
      viewModelStore,
      defaultViewModelProviderFactory,
      defaultViewModelCreationExtras
    )[BaseNotificationViewModel::class]
    // With no arguments or no key, the flag is false, which selects the detail route.
    isFromLockNotification = arguments?.getBoolean("isFromLockNotificationClick") ?: false
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.primaryList.run {
      adapter = appsAdapter
      addItemDecoration(SpacingDecoration(dpToPx(12)))
      layoutManager = LinearLayoutManager(requireContext())
    }
    val displaymetrics = DisplayMetrics()
    (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
      displaymetrics
    )
    // Side padding lets the first and last date be scrolled to the center.
    val item_PADDING = displaymetrics.widthPixels / 2 - TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      40f,
      requireContext().resources.displayMetrics
    ).toInt()
    // With a 1080 px screen at density 2.75, 40 dp is 110 px, so each side gets 540 - 110 = 430
    // px.
    binding.secondaryList.setPadding(item_PADDING, 0, item_PADDING, 0)
    val dateAdapter = DateStripAdapter(premiumManager).apply {
      // The adapter's list is cleared and given the same 20 model objects, so both lists hold the
      // same dates.
      items.clear()
      items.addAll(this@NotificationAppFragment.items)
      notifyDataSetChanged()
      // This callback reloads only the given date's notifications; selectedTimestamp is changed by
      // the scroll path in SliderLayoutManager.
      settings = { date: HorizontalDateModel ->
        viewModel.ioScope.launch { viewModel.loadNotificationsByDate(date.timeStamp) }
      }
    }
    // The first load is of today (the strip selects today at first) until a scroll settles on a date.
    viewLifecycleOwner.lifecycleScope.launch {
      // Runs in the view's lifecycleScope, so it is cancelled if the view is destroyed first.
      viewModel.loadNotificationsByDate(selectedTimestamp)
    }
    adapter = dateAdapter
    binding.secondaryList.apply {
      // 21 exceeds the 20 dates, so every date view can stay cached instead of being rebound while
      // scrolling.
      setItemViewCacheSize(21)
      adapter = this@NotificationAppFragment.adapter
      // A new manager is made per view. HORIZONTAL is required, because in any other orientation
      // it consumes no horizontal scroll.
      layoutManager = SliderLayoutManager(requireContext()).apply {
        orientation = LinearLayoutManager.HORIZONTAL
        // SliderLayoutManager casts this listener's b back to this fragment to update it.
        scrollListener = b0_2(this@NotificationAppFragment)
      }
    }
    binding.imageView.setImageDrawable(
      ResourcesCompat.getDrawable(
        resources, 2131232594, null
      )!!
    )
    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so states arrive
    // only while the binding's views exist.
    viewModel.notificationsState.observe(viewLifecycleOwner) { state ->
      CallbackDispatcher(this@NotificationAppFragment, 3)(state)
    }
    binding.toolbar.setImgBackClickListener { findNavController().navigateUp() }
    binding.actionButton.setOnClickListener {
      // Opens the lock list without app arguments.
      findNavController().navigate(NotificationAppFragmentDirections.actionNotificationAppToNotificationLockListFragment())
    }
    analyticsFacade.visitScreen(
      "App Notifications Screen"
    )
  }

  private fun onItemClicked(item: AppItemModel) {
    // From a lock notification, the tap opens the lock list for that package. Otherwise it opens
    // the detail screen with the row's count and selectedTimestamp's day.
    if (isFromLockNotification) {
      findNavController().navigate(
        NotificationAppFragmentDirections.actionNotificationAppToNotificationLockListFragment(
          appPath = item.packageName,
          appName = item.title
        )
      )
    } else {
      findNavController().navigate(
        NotificationAppFragmentDirections.actionNotificationAppToNotificationAppDetailFragment(
          appId = item.packageName,
          appName = item.title,
          notificationCount = item.notificationCount,
          choosedTimeStamp = selectedTimestamp,
        )
      )
    }
  }
}
