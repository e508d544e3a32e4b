/*
 * Creates view models for a provider in one of three ways, chosen by kind. Kind 0 builds a
 * view-model component from a builder held in source and looks the requested class up by name in a
 * provider map. Kind 1 builds the view model that holds an activity's retained component. Any
 * other value hands creation to an array of initializers. What source must be depends on kind, and
 * a mismatch fails with ClassCastException only when create runs. The result is cast to the
 * requested type without a check.
 */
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
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import app.inject.RetainedComponentViewModel
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.injection.AppComponent
import app.injection.ViewModelComponent
import app.injection.ViewModelComponentImpl
import app.injection.ViewModelComponentBuilderImpl
import java.io.Closeable
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider

/**
 * source is read once per create call and must be the builder, the activity or the initializer
 * array, as kind requires.
 */
class ViewModelFactory(@JvmField val source: Any?, @JvmField val kind: Int) : ViewModelProvider.Factory {

  /**
   * Stores the array as source with kind 2, which sends every request to the initializer branch;
   * an empty array leaves no match, so each create call then throws.
   */
  constructor(vararg initializers: ViewModelInitializer<*>) : this(initializers, 2)

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    val source = this.source
    return when (kind) {
      // Looks the class up in the view-model maps of a fresh view-model component.
      0 -> {
        // A new retained lifecycle for each view model; its clear dispatch is registered as a
        // closeable at the end of this branch.
        val lifecycle = RetainedLifecycleImpl()
        // The extras must be a MutableCreationExtras here, or the cast throws before any component is built.
        val savedStateHandle: SavedStateHandle = (extras as MutableCreationExtras).createSavedStateHandle()
        // The builder supplies the application component and the retained component, and both
        // casts must match their concrete types.
        val builder = source as ViewModelComponentBuilderImpl
        // Each call builds a new component around a saved-state handle made from these extras, so
        // view models do not share a handle.
        val component = ViewModelComponent(
          builder.singletonComponent as AppComponent,
          builder.retainedComponent as ViewModelComponentImpl,
          savedStateHandle
        )
        // The new component is used as the entry point, and its provider0 to provider50 fields
        // fill the map below.
        val entryPoint = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as HiltViewModelFactory.ViewModelFactoriesEntryPoint as ViewModelComponent
        // The expected size of 51 matches the 51 entries. Keys are fully qualified class names,
        // and buildOrThrow rejects a repeated key, so a new entry needs a name that is not already
        // present.
        val providers = ImmutableMap.builderWithExpectedSize<String, Any?>(51)
        providers.put("blockedapps.BlockedAppsViewModel", entryPoint.provider0)
        providers.put("app.media2.VaultViewModel", entryPoint.provider1)
        providers.put("app.vault.VaultViewModel", entryPoint.provider2)
        providers.put("app.viewmodel.AlertInIncorrectViewModel", entryPoint.provider3)
        providers.put("tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel", entryPoint.provider4)
        providers.put("app.applock.apps.AppsViewModel", entryPoint.provider5)
        providers.put("tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel", entryPoint.provider6)
        providers.put("app.viewmodel.BiometricViewModel", entryPoint.provider7)
        providers.put("app.biometric3.BiometricSettingsViewModel", entryPoint.provider8)
        providers.put("tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel", entryPoint.provider9)
        providers.put("tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel", entryPoint.provider10)
        providers.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel", entryPoint.provider11)
        providers.put("tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel", entryPoint.provider12)
        providers.put("app.adssettings.AdsSettingsViewModel", entryPoint.provider13)
        providers.put("tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel", entryPoint.provider14)
        providers.put("tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel", entryPoint.provider15)
        providers.put("app.themes.ThemeAssetViewModel", entryPoint.provider16)
        providers.put("theme.download.ThemeViewModel", entryPoint.provider17)
        providers.put("tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel", entryPoint.provider18)
        providers.put("gallery.GalleryViewModel", entryPoint.provider19)
        providers.put("tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel", entryPoint.provider20)
        providers.put("app.intruder.IntruderListViewModel", entryPoint.provider21)
        providers.put("app.themes.CreateThemeViewModel", entryPoint.provider22)
        providers.put("app.permission.NpsViewModel", entryPoint.provider23)
        providers.put("app.sync.WeeklyUsageViewModel", entryPoint.provider24)
        providers.put("app.notification2.BaseNotificationViewModel", entryPoint.provider25)
        providers.put("app.notify.HideNotificationViewModel", entryPoint.provider26)
        providers.put("app.notification2.NotificationListViewModel", entryPoint.provider27)
        providers.put("nps2.NpsSurveyViewModel", entryPoint.provider28)
        providers.put("app.mapping.AppLockViewModel", entryPoint.provider29)
        providers.put("app.mapping.OnboardingViewModel", entryPoint.provider30)
        providers.put("app.mapping.OnboardingRevampViewModel", entryPoint.provider31)
        providers.put("app.settings.SettingsViewModel", entryPoint.provider32)
        providers.put("app.permission.PermissionBridgeViewModel", entryPoint.provider33)
        providers.put("paywall2.PaywallViewModel", entryPoint.provider34)
        providers.put("chest.ChestViewModel", entryPoint.provider35)
        providers.put("rewarddetail.RewardDetailViewModel", entryPoint.provider36)
        providers.put("app.reward.RewardViewModel", entryPoint.provider37)
        providers.put("reward.RewardJoinViewModel", entryPoint.provider38)
        providers.put("app.midavex.MidaVexViewModel", entryPoint.provider39)
        providers.put("tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel", entryPoint.provider40)
        providers.put("app.viewmodel.SettingsViewModel", entryPoint.provider41)
        providers.put("app.viewmodel.PasswordViewModel", entryPoint.provider42)
        providers.put("app.settings3.SettingsViewModel", entryPoint.provider43)
        providers.put("tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel", entryPoint.provider44)
        providers.put("app.intruder.IntruderDetailViewModel", entryPoint.provider45)
        providers.put("tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel", entryPoint.provider46)
        providers.put("app.themes.ThemeViewModel", entryPoint.provider47)
        providers.put("applock.tools.ToolsViewModel", entryPoint.provider48)
        providers.put("datepicker.DatePickerViewModel", entryPoint.provider49)
        providers.put("usagestats.UsageStatsViewModel", entryPoint.provider50)
        // Looks up by Class.name, which separates nested classes with '$'. For example, requesting
        // gallery.GalleryViewModel yields provider19, and a class that is not listed yields null.
        val provider = providers.buildOrThrow().get(modelClass.name) as Provider<*>?
        val creationCallback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
        EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as HiltViewModelFactory.ViewModelFactoriesEntryPoint
        val assistedFactory = ImmutableMap.of<Class<*>, Any>().get(modelClass)
        val viewModel: ViewModel
        // Without an assisted factory, a creation callback in the extras is an error, and the
        // class must have a provider.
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
          // The provider builds the instance, and the cast fails if it yields something that is
          // not a ViewModel.
          viewModel = provider.get() as ViewModel
        } else {
          if (provider != null) {
            throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
          }
          if (creationCallback == null) {
            throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
          }
          viewModel = creationCallback.invoke(assistedFactory) as ViewModel
        }
        // Clearing the view model closes this closeable, which dispatches onCleared to the
        // lifecycle created at the start of this branch.
        viewModel.addCloseable(Closeable(lifecycle::dispatchOnCleared))
        viewModel
      }
      // Creates the view model that holds the retained component.
      1 -> {
        // The holder is built from the same extras that the provider passes to create.
        val holder = SavedStateHandleHolder(extras)
        val context: Context = source as ComponentActivity
        // Reads the entry point from the Application behind the activity's application context.
        // The chained casts need that object to be an AppComponent too, and its self value is the
        // component used below.
        val appComponent = (EntryPoints.get(
          Contexts.getApplication(context.applicationContext),
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint::class.java
        ) as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint as AppComponent).self
        // The retained component is built on that application component and returned together with
        // the holder.
        val retainedComponent = ViewModelComponentImpl(appComponent)
        RetainedComponentViewModel(retainedComponent, holder)
      }
      // Uses the initializer registered for the requested class.
      else -> {
        // An unchecked cast, so source must be an array of ViewModelInitializer, as the vararg
        // constructor supplies.
        val initializers = source as Array<ViewModelInitializer<*>>
        // The first initializer whose class equals the requested one wins; no match throws
        // IllegalArgumentException naming the class.
        ViewModelProvider.Factory.from(*initializers).create(modelClass, extras)
      }
    } as T
  }
}
