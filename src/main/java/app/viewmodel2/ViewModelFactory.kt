package app.viewmodel2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.inject.RetainedComponentEntryPoint
import app.inject.RetainedComponentViewModel
import app.inject.ViewModelExtrasHolder
import app.injection.AppComponent
import app.injection.RetainedComponentImpl
import app.injection.ViewModelComponentImpl
import app.interceptor.FragmentInterceptor
import java.io.Closeable
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider

class ViewModelFactory(@JvmField val source: Any?, @JvmField val kind: Int) : ViewModelProvider.Factory {

  /**
   * The vararg constructor always pairs the initializer array with kind 2, so create takes the
   * last branch and reads source back as that array.
   */
  constructor(vararg initializers: ViewModelInitializer<*>) : this(initializers, 2)

  /**
   * Kind decides how source is cast. Pairing a kind with the wrong source type fails with a
   * ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    val source = this.source
    return when (kind) {
      // Looks the class up in the view-model maps of a fresh view-model component.
      0 -> {
        val lifecycle = RetainedLifecycleImpl()
        // The extras must be a MutableCreationExtras here, or the cast throws before any component is built.
        val savedStateHandle: SavedStateHandle = (extras as MutableCreationExtras).createSavedStateHandle()
        val builder = source as FragmentInterceptor
        val component = ViewModelComponentImpl(
          builder.appComponent as AppComponent,
          builder.retainedComponent as RetainedComponentImpl,
          savedStateHandle
        )
        // A new component is built on every create call, so the providers read from it belong to
        // this one view model.
        val entryPoint = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as HiltViewModelFactory.ViewModelFactoriesEntryPoint as ViewModelComponentImpl
        // 51 is exactly the number of entries put below. Keep it in step when an entry is added or
        // removed.
        val providers = ImmutableMap.builderWithExpectedSize<String, Any?>(51)
        providers.put("blockedapps.BlockedAppsViewModel", entryPoint.a7cViewModelProvider)
        providers.put("app.media2.VaultViewModel", entryPoint.q7nViewModelProvider)
        providers.put("app.vault.VaultViewModel", entryPoint.y7pViewModelProvider)
        providers.put("app.viewmodel.AlertInIncorrectViewModel", entryPoint.qeBViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel", entryPoint.apkScannerViewModelProvider)
        providers.put("app.applock.apps.AppsViewModel", entryPoint.hcNViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel", entryPoint.bigFilesViewModelProvider)
        providers.put("app.viewmodel.BiometricViewModel", entryPoint.qeEViewModelProvider)
        providers.put("app.biometric3.BiometricSettingsViewModel", entryPoint.weBViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel", entryPoint.blurryViewModelProvider)
        providers.put("tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel", entryPoint.bookmarkViewModelProvider)
        providers.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel", entryPoint.browserSearchViewModelProvider)
        providers.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel", entryPoint.browserViewModelProvider)
        providers.put("app.adssettings.AdsSettingsViewModel", entryPoint.afAViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel", entryPoint.cleanerViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel", entryPoint.compressViewModelProvider)
        providers.put("app.themes.ThemeAssetViewModel", entryPoint.nfJViewModelProvider)
        providers.put("theme.download.ThemeViewModel", entryPoint.tfGViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel", entryPoint.duplicateViewModelProvider)
        providers.put("gallery.GalleryViewModel", entryPoint.i7dViewModelProvider)
        providers.put("tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel", entryPoint.historyViewModelProvider)
        providers.put("app.intruder.IntruderListViewModel", entryPoint.qcBViewModelProvider)
        providers.put("app.themes.ThemeViewModel2", entryPoint.nfNViewModelProvider)
        providers.put("app.permission.NpsViewModel", entryPoint.vcHViewModelProvider)
        providers.put("app.sync.WeeklyUsageViewModel", entryPoint.ocUViewModelProvider)
        providers.put("app.notification2.BaseNotificationViewModel", entryPoint.ldDViewModelProvider)
        providers.put("app.notify.HideNotificationViewModel", entryPoint.rdAViewModelProvider)
        providers.put("app.notification2.NotificationListViewModel", entryPoint.ldHViewModelProvider)
        providers.put("nps2.NpsSurveyViewModel", entryPoint.adAViewModelProvider)
        providers.put("app.mapping.AppLockViewModel", entryPoint.adFViewModelProvider)
        providers.put("app.mapping.OnboardingViewModel", entryPoint.adHViewModelProvider)
        providers.put("app.mapping.OnboardingViewModel2", entryPoint.adKViewModelProvider)
        providers.put("app.settings.SettingsViewModel", entryPoint.pdBViewModelProvider)
        providers.put("app.permission.PermissionBridgeViewModel", entryPoint.vcCViewModelProvider)
        providers.put("paywall2.PaywallViewModel", entryPoint.zdDViewModelProvider)
        providers.put("chest.ChestViewModel", entryPoint.meAViewModelProvider)
        providers.put("rewarddetail.RewardDetailViewModel", entryPoint.reGViewModelProvider)
        providers.put("app.reward.RewardViewModel", entryPoint.veCViewModelProvider)
        providers.put("reward.RewardJoinViewModel", entryPoint.aeCViewModelProvider)
        providers.put("app.midavex.MidaVexViewModel", entryPoint.eeBViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel", entryPoint.screenshotViewModelProvider)
        providers.put("app.viewmodel.SettingsViewModel", entryPoint.qeHViewModelProvider)
        providers.put("app.viewmodel.PasswordViewModel", entryPoint.qeKViewModelProvider)
        providers.put("app.settings3.SettingsViewModel", entryPoint.ffDViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel", entryPoint.similarPhotoViewModelProvider)
        providers.put("app.intruder.IntruderDetailViewModel", entryPoint.qcMViewModelProvider)
        providers.put("tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel", entryPoint.tempFileViewModelProvider)
        providers.put("app.themes.ThemeViewModel", entryPoint.nfCViewModelProvider)
        providers.put("applock.tools.ToolsViewModel", entryPoint.yfBViewModelProvider)
        providers.put("datepicker.DatePickerViewModel", entryPoint.wcCViewModelProvider)
        providers.put("usagestats.UsageStatsViewModel", entryPoint.qcGViewModelProvider)
        // Keys are class names, so the lookup uses modelClass.name. A class with no entry gives
        // null and is handled by the checks below.
        val provider = providers.buildOrThrow().get(modelClass.name) as Provider<*>?
        val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
        EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        // Exactly one source must supply the instance: the provider map, or this lookup together
        // with a creation callback.
        val assistedFactory = ImmutableMap.of<Class<*>, Any>().get(modelClass)
        val viewModel: ViewModel
        // Without an assisted factory, a creation callback is an error and the provider is
        // required.
        if (assistedFactory == null) {
          if (creationCallback != null) {
            throw IllegalStateException("Found creation callback but class " + modelClass.name
                + " does not have an assisted factory specified in @HiltViewModel.")
          }
          if (provider == null) {
            throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                + modelClass.name
                + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
          }
          viewModel = provider.get() as ViewModel
        } else {
          // With an assisted factory, a map entry for the same class is a conflict, and the
          // callback is required.
          if (provider != null) {
            throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
          }
          if (creationCallback == null) {
            throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
          }
          // The callback receives the assisted factory, and whatever it returns is used as the
          // view model.
          viewModel = creationCallback.invoke(assistedFactory) as ViewModel
        }
        // Closing the view model also dispatches onCleared to the lifecycle created at the start
        // of this branch.
        viewModel.addCloseable(Closeable(lifecycle::dispatchOnCleared))
        viewModel
      }
      // Creates the view model that holds the retained component.
      1 -> {
        // The holder carries these extras into the retained view model.
        val holder = ViewModelExtrasHolder()
        holder.extras = extras
        val context: Context = source as ComponentActivity
        // The app component is looked up through the application context, not through the activity
        // itself.
        val appComponent = (EntryPoints.get(
          Contexts.getApplication(context.applicationContext),
          RetainedComponentEntryPoint::class.java
        ) as RetainedComponentEntryPoint as AppComponent).appComponent
        // Every call builds a fresh retained component around the app component.
        val retainedComponent = RetainedComponentImpl(appComponent)
        RetainedComponentViewModel(retainedComponent, holder)
      }
      // Uses the initializer registered for the requested class.
      else -> {
        val initializers = source as Array<ViewModelInitializer<*>>
        // The first initializer whose class equals the requested one wins; no match throws
        // IllegalArgumentException naming the class.
        ViewModelProvider.Factory.from(*initializers).create(modelClass, extras)
      }
    } as T
  }
}
