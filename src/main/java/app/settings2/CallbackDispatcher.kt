/*
 * Implements a one-argument function type whose behavior is picked by the integer kind given at
 * construction. This lets one class serve as the callback for UI state observers, permission and
 * picker actions, Ktor client lifecycle hooks, an album query and several small builders. Each
 * call reads the kind, casts target and input to the types that branch expects, and then either
 * changes the target's state and returns Unit or builds and returns a value. Nothing is kept
 * between calls except the two constructor fields, so any lasting state lives in the target
 * objects. Kinds 0 to 28 have their own branches, and every other kind falls into the last one.
 */
package app.settings2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import notifications.NotificationSettingsAction
import entity.Album
import app.album.AlbumWithMediaCount
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import chart.format.AxisValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import com.github.mikephil.charting.data.BarEntry
import com.jallania.applockpro.features.app_usage.presentation.fragment.SingleNetworkStatsFragment
import com.jallania.applockpro.features.notification_security.presentation.activity.RalreNorActivity
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationAppFragment
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationSettingsFragment
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationsDetailsFragment
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.presentation.activity.DesignActivity
import com.jallania.applockpro.features.themes.presentation.fragment.GradientColorDialog
import com.jallania.applockpro.features.themes.presentation.fragment.ImagePickerBottomSheetDialog
import com.jallania.applockpro.features.themes.presentation.fragment.ThemeBackgroundDialogFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesFragment
import com.jallania.applockpro.features.themes.presentation.activity.ImageCropActivity
import com.revenuecat.purchases.Offerings
import app.settings.event.SettingsEvent
import hidenotification.HideNotificationEvent
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.logging.KtorSimpleLogger
import app.notify.HideNotificationViewModel
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import app.message.InfoMessageModel
import app.time.StatsState
import app.sync.ChartSelectionListener
import app.usage.NetworkUsageUIValues
import app.time.ValuesContent
import resource.ErrorState
import resource.LoadingState
import resource.ResourceState
import resource.ResourceSuccess
import app.settings3.SettingsViewModel
import app.premium.shortcut.ShortcutOfferController
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.shortSnackbar
import tr.com.sytavex.common.extension.visible
import content.Content
import content.Content2
import content.Empty
import content.Loading
import content.UiState
import app.model.AppNotificationModel
import app.ui.utils.AppUtils
import app.ui.utils.formatMemorySize
import androidx.collection.MutableObjectIntMap
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView
import timber.log.Timber

/**
 * Single callback class shared by many call sites: [kind] selects the handler and
 * [target] is the object the handler was created for.
 */
public class CallbackDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {
  /**
   * A target or input of the wrong type for the kind throws ClassCastException at the first cast.
   * Kinds 0, 8, 10, 11, 16, 26 and 28 return a computed value, and all other branches return Unit.
   */
  public override fun invoke(input: Any?): Any? {
    when (kind) {
      0 -> { 
        val context: android.content.Context = input as android.content.Context
        val container = android.widget.FrameLayout(context)
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the container fills its
        // parent's width and sizes its height to its content.
        container.layoutParams = android.widget.FrameLayout.LayoutParams(-1, -2)
        (target as tr.com.sytavex.common.ads.common.AdsHolder).loadNativeAds(container, tr.com.sytavex.common.ads.native_ads.NativeAdsType.SMALL)
        // The container is returned as soon as loadNativeAds returns, and what it holds at that
        // moment depends on loadNativeAds.
        return container
      }
      1 -> { 
        val twoFactorVerify: Boolean = input as Boolean
        val viewModel = target as SettingsViewModel
        // Both outcomes send the same ShowSnackbar effect. The Boolean only picks which string
        // resource fills the InfoMessageModel.
        if (twoFactorVerify) {
          val recoveryEmailVerified: kotlin.String = viewModel.context.getString(2132018707)
          val infoMessageModel = InfoMessageModel(recoveryEmailVerified)
          viewModel.sendEffect(SettingsEvent.ShowSnackbar(infoMessageModel))
        }
        else {
          val recoveryEmailNotVerified: kotlin.String = viewModel.context.getString(2132018558)
          val infoMessageModel = InfoMessageModel(recoveryEmailNotVerified)
          viewModel.sendEffect(SettingsEvent.ShowSnackbar(infoMessageModel))
        }
        return Unit
      }
      2 -> { 
        (target as RalreNorActivity).finish()
        return Unit
      }
      3 -> { 
        val uiStateNotApp: UiState = input as UiState
        val fragment = target as NotificationAppFragment
        // Loading shows the progress bar and hides the message but leaves the current list and
        // adapter untouched.
        if (uiStateNotApp is Loading) {
          fragment.binding.progressBar.visible()
          fragment.binding.messageView.gone()
        }
        else {
          val adapter = fragment.appsAdapter
          // Content2 replaces the adapter's items with the new list and rebinds every row with one
          // full notifyDataSetChanged.
          if (uiStateNotApp is Content2) {
            fragment.binding.progressBar.gone()
            fragment.binding.messageView.gone()
            fragment.binding.textViewNotificationListTitle.visible()
            adapter.items = uiStateNotApp.list
            adapter.notifyDataSetChanged()
          }
          else {
            // Only Loading, Content2 and Empty are handled, and any other UiState throws
            // NoWhenBranchMatchedException.
            if (uiStateNotApp !is Empty) {
              throw NoWhenBranchMatchedException()
            }
            // The size is read before clear because notifyItemRangeRemoved needs the old count.
            // For example, 5 items gives a removal of positions 0 to 4, while reading after clear
            // would report 0. The casts require items to be an ArrayList.
            val itemListSize: kotlin.Int = (adapter.items as ArrayList<*>).size
            (adapter.items as ArrayList<*>).clear()
            adapter.notifyItemRangeRemoved(0, itemListSize)
            fragment.binding.progressBar.gone()
            fragment.binding.textViewNotificationListTitle.gone()
            fragment.binding.messageView.visible()
          }
        }
        return Unit
      }
      4 -> { 
        val permissionGranted: Boolean = input as Boolean
        val fragment = target as NotificationSettingsFragment
        val context: android.content.Context = fragment.requireContext()
        // When this app is already an enabled notification listener, the switch value is saved and
        // reported to analytics as 1 or 0. The permissionGranted input plays no part on this path.
        if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) {
          fragment.settingsDataManager.isHideNotification = fragment.binding.switchView.switch
          val isHiddenNotification: kotlin.Int = if (fragment.settingsDataManager.isHideNotification) 1 else 0
          Analytics.instance().hideNotificationsChange(fragment.requireContext(), isHiddenNotification)
        }
        else {
          // Without listener access, the dialog appears only when the input is true. Its accept
          // and decline buttons get NotificationSettingsAction kinds 0 and 1, both bound to this
          // fragment, and a false input shows nothing here.
          if (permissionGranted) {
            val dialogContext: android.content.Context = fragment.requireContext()
            val title: kotlin.String = fragment.requireContext().getResources().getString(2132018601)
            val message: kotlin.String = fragment.requireContext().getResources().getString(2132018602)
            val acceptButtonText: kotlin.String = fragment.requireContext().getResources().getString(2132018895)
            val declineButtonText: kotlin.String = fragment.requireContext().getResources().getString(2132017520)
            // The !! turns a null drawable into a NullPointerException before the dialog is built.
            val icon: android.graphics.drawable.Drawable = fragment.requireContext().getResources().getDrawable(2131231870, null)!!
            AppUtils.showDialogWithIcon(dialogContext, title, message, acceptButtonText, declineButtonText, icon, NotificationSettingsAction(fragment, 0), NotificationSettingsAction(fragment, 1))
          }
        }
        // This runs after either branch above, so on API 33 and later the notification permission
        // request is launched on every call, even when listener access is already on.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
          // The launcher receives the Intent built by the RequestPermission contract, not the
          // permission string itself.
          fragment.resultLauncher.launch(ActivityResultContracts.RequestPermission().createIntent(context, "android.permission.POST_NOTIFICATIONS"))
        }
        // updateViewState comes last, after the settings writes and dialog above, so it sees the
        // values just stored.
        fragment.updateViewState()
        return Unit
      }
      5 -> { 
        val uiState: UiState = input as UiState
        val fragment = target as NotificationsDetailsFragment
        if (uiState is Loading) {
          fragment.binding.progressBar.visible()
          fragment.binding.emptyView.gone()
        }
        else {
          if (uiState is Content) {
            fragment.binding.progressBar.gone()
            fragment.binding.emptyView.gone()
            val items = uiState.list as List<AppNotificationModel>
            // The same list goes to both notifications and payload before one full
            // notifyDataSetChanged.
            fragment.adapter.notifications = items
            fragment.adapter.payload = items
            fragment.adapter.notifyDataSetChanged()
          }
          else {
            // Content, Loading and Empty are the only accepted states, and any other state throws.
            if (uiState !is Empty) {
              throw NoWhenBranchMatchedException()
            }
            fragment.binding.progressBar.gone()
            fragment.binding.emptyView.visible()
          }
        }
        return Unit
      }
      6 -> { 
        // Prepares and installs the plugin, then records it in the scope's installed-plugin attributes.
        val scope = input as HttpClient
        // computeIfAbsent creates the registry Attributes on the first install and returns the
        // existing instance afterwards, so every install through this branch records into one
        // shared map.
        val installedPlugins = scope.attributes.computeIfAbsent(AttributeKey<Attributes>("ApplicationPluginRegistry")) { Attributes(true) }
        val plugin = target as HttpClientPlugin<Any, Any>
        // This throws if no configuration is stored under the plugin's key. The plugin is
        // installed before it is recorded, so a failed install leaves no entry in
        // installedPlugins.
        // Ktor keeps the client's config and its plugin configuration blocks out of its public API.
        val clientConfig = HttpClient::class.java.getMethod("getConfig\$ktor_client_core").invoke(scope)
        // setAccessible lets the private field be read directly. The cast expects a Map keyed by
        // plugin key.
        val pluginConfigurations = io.ktor.client.HttpClientConfig::class.java.getDeclaredField("pluginConfigurations").also { it.isAccessible = true }.get(clientConfig) as Map<*, *>
        val pluginConfig = pluginConfigurations[plugin.key]!!
        // prepare turns the stored configuration block into the value that install attaches to the
        // client and that is later recorded under the plugin key.
        val pluginData = plugin.prepare(pluginConfig as (Any) -> Unit)
        plugin.install(pluginData, scope)
        installedPlugins.put(plugin.key, pluginData)
        return Unit
      }
      7 -> { 
        (target as HttpClientEngine).close()
        return Unit
      }
      8 -> { 
        val connection: SQLiteConnection = input as SQLiteConnection
        // Each album appears once, thanks to GROUP BY. The WHERE clause can drop one album id, and
        // the two placeholders are bound below.
        val sql: kotlin.String = "\n        SELECT Albums.*, COUNT(AlbumImages.id) AS mediaCount \n        FROM Albums\n        LEFT JOIN AlbumImages ON Albums.id = AlbumImages.albumId\n        WHERE (? IS NULL OR Albums.id != ?)\n        GROUP BY Albums.id\n    "
        val stmt = connection.prepare(sql)
        val excludeDefaultId = target as Long?
        try {
          val argIndex: kotlin.Int = 1
          // The same value is bound to both placeholders because the WHERE clause tests it twice.
          // A null makes the first test true and keeps every album, while 4, for example, drops
          // only the album whose id is 4.
          if (excludeDefaultId == null) {
            stmt.bindNull(argIndex)
          }
          else {
            stmt.bindLong(argIndex, excludeDefaultId)
          }
          val secondArgIndex: kotlin.Int = 2
          if (excludeDefaultId == null) {
            stmt.bindNull(secondArgIndex)
          }
          else {
            stmt.bindLong(secondArgIndex, excludeDefaultId)
          }
          // Column indexes are looked up once before the loop. A missing column throws before any
          // row is read, and the finally block still closes the statement.
          val cursorIndexOfId: kotlin.Int = getColumnIndexOrThrow(stmt, "id")
          val cursorIndexOfName: kotlin.Int = getColumnIndexOrThrow(stmt, "name")
          val cursorIndexOfDefaultCover: kotlin.Int = getColumnIndexOrThrow(stmt, "defaultCover")
          val cursorIndexOfCoverInAlbum: kotlin.Int = getColumnIndexOrThrow(stmt, "coverInAlbum")
          val cursorIndexOfIsSelected: kotlin.Int = getColumnIndexOrThrow(stmt, "isSelected")
          val cursorIndexOfIsDefault: kotlin.Int = getColumnIndexOrThrow(stmt, "isDefault")
          val cursorIndexOfMediaCount: kotlin.Int = getColumnIndexOrThrow(stmt, "mediaCount")
          val result: MutableList<AlbumWithMediaCount> = ArrayList<AlbumWithMediaCount>()
          while (stmt.step()) {
            // COUNT over the LEFT JOIN counts only matched AlbumImages rows, so an album with no
            // images still yields a row with mediaCount 0.
            val mediaCount: kotlin.Int = stmt.getLong(cursorIndexOfMediaCount).toInt()
            val tmpId: kotlin.Long?
            if (stmt.isNull(cursorIndexOfId)) {
              tmpId = null
            }
            else {
              tmpId = stmt.getLong(cursorIndexOfId)
            }
            val tmpName: kotlin.String?
            if (stmt.isNull(cursorIndexOfName)) {
              tmpName = null
            }
            else {
              tmpName = stmt.getText(cursorIndexOfName)
            }
            val tmpDefaultCover: kotlin.String?
            if (stmt.isNull(cursorIndexOfDefaultCover)) {
              tmpDefaultCover = null
            }
            else {
              tmpDefaultCover = stmt.getText(cursorIndexOfDefaultCover)
            }
            val tmpCoverInAlbum: kotlin.String?
            if (stmt.isNull(cursorIndexOfCoverInAlbum)) {
              tmpCoverInAlbum = null
            }
            else {
              tmpCoverInAlbum = stmt.getText(cursorIndexOfCoverInAlbum)
            }
            // Flags are stored as integers and any nonzero value reads as true, so 2 gives true
            // and 0 gives false.
            val tmpIsSelected: kotlin.Boolean = stmt.getLong(cursorIndexOfIsSelected).toInt() != 0
            val tmpIsDefault: kotlin.Boolean = stmt.getLong(cursorIndexOfIsDefault).toInt() != 0
            val album: Album = Album(tmpId, tmpName, tmpDefaultCover, tmpCoverInAlbum, tmpIsSelected, tmpIsDefault)
            result.add(AlbumWithMediaCount(album, mediaCount))
          }
          // The list is empty when no album passes the filter.
          return result
        }
        finally {
          stmt.close()
        }
      }
      9 -> { 
        (target as DesignActivity).finish()
        return Unit
      }
      10 -> { 
        val it: KTypeProjection = input as kotlin.reflect.KTypeProjection
        val result: kotlin.String
        // A null variance marks a star projection, which renders as a bare asterisk.
        if (it.variance == null) {
          result = "*"
        }
        else {
          // For a TypeReference, the reflection-unavailable suffix is stripped so only the type
          // text remains. Other types use toString unchanged.
          val base: kotlin.String = (it.type as? kotlin.jvm.internal.TypeReference)?.toString()?.removeSuffix(" (Kotlin reflection is not available)") ?: it.type.toString()
          // For example, an OUT projection with base kotlin.String yields out kotlin.String, IN
          // yields in kotlin.String, and INVARIANT yields the base alone.
          result = when (it.variance) {
            KVariance.INVARIANT -> 
              base
            KVariance.IN -> 
              "in ${base}"
            KVariance.OUT -> 
              "out ${base}"
            null -> throw NoWhenBranchMatchedException()
          }
        }
        return result
      }
      11 -> { 
        val newIndex: kotlin.Int = input as kotlin.Int
        return (target as i0.k_2).c(newIndex)
      }
      12 -> { 
        val selectedIndex: kotlin.Int = input as kotlin.Int
        val dialog = target as GradientColorDialog
        // The gradient index is written before dismiss and passcodeEnabled after it. Both writes
        // go to the view model rather than the dialog's views.
        dialog.viewModel.firstCode.value = BackgroundState.Gradient(selectedIndex)
        dialog.dismiss()
        dialog.viewModel.passcodeEnabled.value = true
        return Unit
      }
      13 -> { 
        val position: kotlin.Int = input as kotlin.Int
        val dialog = target as ImagePickerBottomSheetDialog
        // Position 0 takes the storage path below and 1 the camera path. Any other position does
        // nothing.
        if (position != 0) {
          if (position == 1) {
            // The flag is set before the permission check, so it is true for whichever launch
            // follows.
            PreventDismissHelper.mainPreventDismiss = true
            // With camera permission, ImageCropActivity opens in mode 1 through pickMediaLauncher.
            // Without it, only the permission request is launched, and this call opens nothing
            // else.
            if (ContextCompat.checkSelfPermission(dialog.requireContext(), "android.permission.CAMERA") == 0) {
              Timber.Forest.i("FSM OVERLAY ACILACAK :" + (if (!PreventDismissHelper.mainPreventDismiss) " EVET" else " HAYIR"))
              val cameraIntent: android.content.Intent = android.content.Intent(dialog.requireActivity(), ImageCropActivity::class.java).putExtra("mode", 1)
              dialog.pickMediaLauncher.launch(cameraIntent)
            }
            else {
              dialog.mediaPermissionLauncher.launch("android.permission.CAMERA")
            }
          }
        }
        else {
          // The flag is set before the check here too, so it holds for whichever launch follows.
          PreventDismissHelper.mainPreventDismiss = true
          // With storage permission, ImageCropActivity opens in mode 0 through the same launcher
          // the camera path uses.
          if (ContextCompat.checkSelfPermission(dialog.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            val intent: android.content.Intent = android.content.Intent(dialog.requireActivity(), ImageCropActivity::class.java).putExtra("mode", 0)
            dialog.pickMediaLauncher.launch(intent)
          }
          else {
              // Without that permission, devices flagged isAtLeastTiramisu get a system PICK
              // intent for a single image instead of a permission request. Other devices request
              // WRITE_EXTERNAL_STORAGE.
              if (dialog.isAtLeastTiramisu) {
                val pickIntent: android.content.Intent = android.content.Intent("android.intent.action.PICK")
                pickIntent.setType("image/*")
                pickIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
                dialog.pickImageLauncher.launch(pickIntent)
                Timber.Forest.tag("IMAGEPICKER")
                Timber.Forest.d("onViewCreated - 2")
              }
              else {
                Timber.Forest.tag("IMAGEPICKER")
                Timber.Forest.d("onViewCreated - 3")
                dialog.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
              }
          }
        }
        return Unit
      }
      14 -> { 
        // A null state is ignored, so the current background selection stays as it is.
        val state: BackgroundState? = input as BackgroundState?
        if (state != null) {
          (target as ThemeBackgroundDialogFragment).updateBackgroundSelection(state)
        }
        return Unit
      }
      15 -> { 
        // The string becomes the fragment's title text as given.
        val myStr = input as kotlin.String
        (target as ThemesFragment).binding.titleView.text = myStr
        return Unit
      }
      16 -> { 
        // Both a null d and a null result from canBeSaved count as true.
        return (target as n0.c_2).d?.canBeSaved(input!!) ?: true
      }
      17 -> { 
        // Records a state read for the current scope, creating its read set on first use.
        val observer = target as o0.t_2
        synchronized(observer.g) {
          // Either !! throws when its value is null, before any read is recorded.
          val scopeMap = observer.i!!
          val scope = scopeMap.b!!
          val token = scopeMap.d
          var reads = scopeMap.c
          // The new map is stored both in c and in f under the scope, so later calls for the same
          // scope reuse it instead of creating another.
          if (reads == null) {
            reads = MutableObjectIntMap<Any>()
            scopeMap.c = reads
            scopeMap.f.set(scope, reads)
          }
          scopeMap.c(input, token, scope, reads)
        }
        return Unit
      }
      18 -> { 
        val valuesContent: StatsState<*> = input as StatsState<*>
        val fragment = target as SingleNetworkStatsFragment
        // The shimmer stops for any state, but the views below change only for ValuesContent.
        // Other states leave the earlier values on screen.
        fragment.binding.shimmer.stopShimmer()
        if (valuesContent is ValuesContent<*>) {
          val values = valuesContent.values as NetworkUsageUIValues
          val stats = values.appList
          // The toolbar, name and icon use the first app in the list. With an empty list they keep
          // their earlier values, while the totals below are summed over no items.
          if (stats.firstOrNull() != null) {
            fragment.binding.toolbar.appBarText = stats.first().app.appName
          }
          if (!stats.isEmpty()) {
            fragment.binding.text1.setText(stats.first().app.appName)
            fragment.binding.image.setImageDrawable(stats.first().app.iconDrawable)
          }
          fragment.binding.text2.setText(values.dateText)
          fragment.binding.text6.setText(values.weeklyTotalUsage)
          fragment.binding.text5.setText(values.differenceText)
          fragment.binding.text5.setCompoundDrawablesWithIntrinsicBounds(values.differenceTextDrawable, null, null, null)
          val grayColor: kotlin.Int = fragment.requireContext().getColor(2131100504)
          val normalColor: kotlin.Int = fragment.requireContext().getColor(2131100821)
          val chartData = values.entries
          // Each day becomes one bar at its index, with a height of uploaded plus downloaded bytes
          // and the formatted size as entry data. For example, a day with 3 and 5 bytes gives a
          // bar of height 8.
          val chartEntries = chartData.mapIndexed { index, dayUsage ->
            val total = dayUsage.usages.sumOf { it.uploaded + it.downloaded }.toFloat()
            val size = formatMemorySize(dayUsage.usages.sumOf { it.uploaded + it.downloaded })
            BarEntry(index.toFloat(), total, size)
          }
          val roundedBarChart = fragment.binding.chart
          roundedBarChart.setDescription(null)
          roundedBarChart.getLegend().isEnabled = false
          // The axis formatter and the selection listener get the same day list, so a bar index
          // names the same day in labels and in selection handling.
          roundedBarChart.getXAxis().valueFormatter = AxisValueFormatter(chartData)
          roundedBarChart.setOnChartValueSelectedListener(ChartSelectionListener(roundedBarChart, fragment, chartData, 1))
          val dataSet = BarDataSet(chartEntries, null)
          dataSet.isDrawValuesEnabled = false
          dataSet.setColor(grayColor)
          val selected = fragment.selectedEntry
          if (selected != null) {
            // The chart assumes seven days. The selected bar is gray and the rest use the normal
            // color, so selected.x must be between 0 and 6 or the set call throws.
            val colors: MutableList<kotlin.Int> = ArrayList(7)
            repeat(7) {
              colors.add(normalColor)
            }
            dataSet.colors = colors
            colors[selected.x.toInt()] = grayColor
          }
          else {
            // Without a selection, all seven bars are gray.
            val colors: MutableList<kotlin.Int> = ArrayList(7)
            repeat(7) {
              colors.add(grayColor)
            }
            dataSet.colors = colors
          }
          val barData = BarData(dataSet)
          barData.barWidth = 0.4799616f
          roundedBarChart.setData(barData)
          roundedBarChart.invalidate()
          // These three totals are summed over every app in the list: both directions, then
          // downloads only, then uploads only.
          fragment.binding.text7.setText(formatMemorySize(stats.sumOf { it.uploaded + it.downloaded }).toString())
          fragment.binding.text3.setText(formatMemorySize(stats.sumOf { it.downloaded }).toString())
          fragment.binding.text4.setText(formatMemorySize(stats.sumOf { it.uploaded }).toString())
        }
        return Unit
      }
      19 -> { 
        val resourceState: ResourceState<*> = input as ResourceState<*>
        // LoadingState and any state not listed below do nothing.
        when (resourceState) {
          is LoadingState -> {}
          is ErrorState<*> -> 
          {
            val fragment = target as MoveDialogFragment
            // An error shows a short snackbar and clears importStatus. The fragment's view must
            // exist, or requireView throws.
            fragment.requireView().shortSnackbar(fragment.requireContext().getString(2132017263))
            fragment.albumsViewModel.importStatus.postValue(null)
          }
          is ResourceSuccess<*> -> 
          {
            val fragment = target as MoveDialogFragment
            // With null data every view change is skipped, but importStatus is still cleared
            // below.
            val passwordList = resourceState.data as List<*>?
            if (passwordList != null) {
              val isEmpty: kotlin.Boolean = passwordList.isEmpty()
              val binding = fragment.binding!!
              val llEmptyState: android.widget.LinearLayout = binding.llEmptyState
              val flLoading: android.widget.FrameLayout = binding.flLoading
              val rvSelectionVault: androidx.recyclerview.widget.RecyclerView = binding.rvSelectionVault
              val moveDialogVaultAdapter = fragment.selectionState
              // A non-empty list shows the RecyclerView and refills the adapter, while an empty
              // one shows the empty state. The loading frame is hidden in both cases.
              if (!isEmpty) {
                rvSelectionVault.visible()
                flLoading.gone()
                llEmptyState.gone()
                rvSelectionVault.setAdapter(moveDialogVaultAdapter)
                if (!isEmpty) {
                  // The cast requires the adapter's items to be a mutable list, and clear followed
                  // by addAll refills that same list object.
                  val items = moveDialogVaultAdapter.items as MutableList<Any?>
                  items.clear()
                  items.addAll(passwordList)
                  moveDialogVaultAdapter.notifyDataSetChanged()
                }
              }
              else {
                rvSelectionVault.gone()
                llEmptyState.visible()
                flLoading.gone()
              }
            }
            // Posting null resets importStatus after handling, and LiveData applies a posted value
            // on the main thread.
            fragment.albumsViewModel.importStatus.postValue(null)
          }
          else -> {}
        }
        return Unit
      }
      20 -> { 
        // Runs the stored configuration block against the config passed in.
        val config = input as io.ktor.client.HttpClientConfig<*>
        (target as (io.ktor.client.HttpClientConfig<*>) -> Unit).invoke(config)
        return Unit
      }
      21 -> { 
        (target as CompletableJob).complete()
        return Unit
      }
      22 -> { 
        // Mirrors how the engine job ended onto this request job. A failure cancels it with the
        // engine error as cause, a normal end completes it, and each case writes a trace line
        // first.
        val cause = input as kotlin.Throwable?
        val logger = KtorSimpleLogger("io.ktor.client.plugins.HttpRequestLifecycle")
        val job = target as CompletableJob
        if (cause != null) {
          logger.trace("Cancelling request because engine Job failed with error: $cause")
          job.cancel("Engine failed", cause)
        }
        else {
          logger.trace("Cancelling request because engine Job completed")
          job.complete()
        }
        return Unit
      }
      23 -> { 
        (target as DisposableHandle).dispose()
        return Unit
      }
      24 -> { 
        val cause = input as kotlin.Throwable?
        val job = (target as HttpResponse).coroutineContext[Job] as CompletableJob
        // A null cause completes the job, and a non-null cause completes it exceptionally.
        if (cause == null) {
          job.complete()
        }
        else {
          job.completeExceptionally(cause)
        }
        return Unit
      }
      // Cancels the job with no cause, and the input is ignored.
      25 -> { 
        (target as Job).cancel(null)
        return Unit
      }
      26 -> { 
        val rendering = input as pq.a_2
        val builder = V5.o_2(12)
        builder.d = rendering.a
        val bannerState = rendering.c
        builder.e = bannerState
        val savedState = target as ConnectionBannerView.SavedState
        builder.c = savedState.d
        builder.e = pq.c_2(savedState.e, bannerState.b, bannerState.c, bannerState.d, bannerState.e)
        return pq.a_2(builder)
      }
      27 -> { 
        // The Boolean is passed through unchanged inside a SettingsRefreshed event.
        val value = input as kotlin.Boolean
        (target as HideNotificationViewModel).onEvent(HideNotificationEvent.SettingsRefreshed(value))
        return Unit
      }
      28 -> { 
        val ctx: android.content.Context = input as android.content.Context
        val view: android.widget.ImageView = android.widget.ImageView(ctx)
        // Every call makes a new ImageView, and only its scale type comes from target.
        view.setScaleType(target as android.widget.ImageView.ScaleType)
        return view
      }
      else -> { 
        // Every kind outside 0 to 28 lands here, negative values included.
        val offerings: com.revenuecat.purchases.Offerings = input as com.revenuecat.purchases.Offerings
        val offeringOpt: com.revenuecat.purchases.Offering? = offerings.get("shortcutOffer")
        // Only the offering named shortcutOffer is read. When it is missing, the state holder
        // keeps its value, and when it is present, the first of its available packages is stored.
        if (offeringOpt != null) {
          (target as ShortcutOfferController).stateHolder.value = offeringOpt.availablePackages.get(0)
        }
        return Unit
      }
    }
  }
}
