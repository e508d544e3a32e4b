package app.viewmodel2

import Ck.g0_2
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.a0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.m0
import app.component.ComponentAccess
import app.entry.EntryPointAccess
import app.inject.RetainedComponentEntryPoint
import app.inject.RetainedComponentViewModel
import app.inject.ViewModelExtrasHolder
import app.initializer.InitializerFunctions
import app.injection.AppComponent
import app.injection.RetainedComponentImpl
import app.injection.ViewModelComponentImpl
import app.interceptor.FragmentInterceptor
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.main.presentation.viewmodel.CleanerViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import w2.c_2
import w2.d_2
import w2.e_2
import xa.r_2
import java.io.Closeable
import com.google.common.collect.ImmutableMap
import javax.inject.Provider

class ViewModelFactory(@JvmField val source: Any?, @JvmField val kind: Int) : m0 {

  /**
   * The vararg constructor always pairs the initializer array with kind 2, so create takes the
   * last branch and reads source back as that array.
   */
  constructor(vararg initializers: e_2) : this(initializers, 2)

  /**
   * Kind decides how source is cast. Pairing a kind with the wrong source type fails with a
   * ClassCastException.
   */
  override fun create(modelClass: Class<*>, extras: c_2): j0_2 {
    val source = this.source
    return when (kind) {
      // Looks the class up in the view-model maps of a fresh view-model component.
      0 -> {
        val lifecycle = RetainedViewModelLifecycle()
        // The extras must be a d_2 here, or the cast throws before any component is built.
        val savedStateHandle: a0_2 = d0_2.c(extras as d_2)
        val builder = source as FragmentInterceptor
        val component = ViewModelComponentImpl(
          builder.appComponent as AppComponent,
          builder.retainedComponent as RetainedComponentImpl,
          savedStateHandle
        )
        // A new component is built on every create call, so the providers read from it belong to
        // this one view model.
        val entryPoint = EntryPointAccess.get(ViewModelMapsEntryPoint::class.java, component) as ViewModelMapsEntryPoint as ViewModelComponentImpl
        r_2.e(51, "expectedSize")
        // 51 is exactly the number of entries put below. Keep it in step when an entry is added or
        // removed.
        val providers = g0_2(51)
        providers.r("a7.c", entryPoint.a7cViewModelProvider)
        providers.r("q7.n", entryPoint.q7nViewModelProvider)
        providers.r("y7.p", entryPoint.y7pViewModelProvider)
        providers.r("Qe.b", entryPoint.qeBViewModelProvider)
        providers.r(ApkScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.apkScannerViewModelProvider)
        providers.r("Hc.n", entryPoint.hcNViewModelProvider)
        providers.r(BigFilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.bigFilesViewModelProvider)
        providers.r("Qe.e", entryPoint.qeEViewModelProvider)
        providers.r("We.b", entryPoint.weBViewModelProvider)
        providers.r(BlurryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.blurryViewModelProvider)
        providers.r(BookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.bookmarkViewModelProvider)
        providers.r(BrowserSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.browserSearchViewModelProvider)
        providers.r(BrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.browserViewModelProvider)
        providers.r("af.a", entryPoint.afAViewModelProvider)
        providers.r(CleanerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.cleanerViewModelProvider)
        providers.r(CompressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.compressViewModelProvider)
        providers.r("nf.j", entryPoint.nfJViewModelProvider)
        providers.r("tf.g", entryPoint.tfGViewModelProvider)
        providers.r(DuplicateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.duplicateViewModelProvider)
        providers.r("I7.d", entryPoint.i7dViewModelProvider)
        providers.r(HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.historyViewModelProvider)
        providers.r("Qc.b", entryPoint.qcBViewModelProvider)
        providers.r("nf.n", entryPoint.nfNViewModelProvider)
        providers.r("Vc.h", entryPoint.vcHViewModelProvider)
        providers.r("oc.u", entryPoint.ocUViewModelProvider)
        providers.r("ld.d", entryPoint.ldDViewModelProvider)
        providers.r("rd.a", entryPoint.rdAViewModelProvider)
        providers.r("ld.h", entryPoint.ldHViewModelProvider)
        providers.r("ad.a", entryPoint.adAViewModelProvider)
        providers.r("Ad.f", entryPoint.adFViewModelProvider)
        providers.r("Ad.h", entryPoint.adHViewModelProvider)
        providers.r("Ad.k", entryPoint.adKViewModelProvider)
        providers.r("Pd.b", entryPoint.pdBViewModelProvider)
        providers.r("Vc.C", entryPoint.vcCViewModelProvider)
        providers.r("Zd.d", entryPoint.zdDViewModelProvider)
        providers.r("me.a", entryPoint.meAViewModelProvider)
        providers.r("re.g", entryPoint.reGViewModelProvider)
        providers.r("ve.c", entryPoint.veCViewModelProvider)
        providers.r("Ae.c", entryPoint.aeCViewModelProvider)
        providers.r("Ee.b", entryPoint.eeBViewModelProvider)
        providers.r(ScreenshotViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.screenshotViewModelProvider)
        providers.r("Qe.h", entryPoint.qeHViewModelProvider)
        providers.r("Qe.k", entryPoint.qeKViewModelProvider)
        providers.r("ff.d", entryPoint.ffDViewModelProvider)
        providers.r(SimilarPhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.similarPhotoViewModelProvider)
        providers.r("Qc.m", entryPoint.qcMViewModelProvider)
        providers.r(TempFileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, entryPoint.tempFileViewModelProvider)
        providers.r("nf.C", entryPoint.nfCViewModelProvider)
        providers.r("yf.b", entryPoint.yfBViewModelProvider)
        providers.r("wc.c", entryPoint.wcCViewModelProvider)
        providers.r("qc.g", entryPoint.qcGViewModelProvider)
        // Keys are class names, so the lookup uses modelClass.name. A class with no entry gives
        // null and is handled by the checks below.
        val provider = providers.f().get(modelClass.name) as Provider?
        val creationCallback = extras.a(ViewModelFactoryKeys.CREATION_CALLBACK) as ((Any?) -> Any?)?
        EntryPointAccess.get(ViewModelMapsEntryPoint::class.java, component) as ViewModelMapsEntryPoint
        // Exactly one source must supply the instance: the provider map, or this lookup together
        // with a creation callback.
        val assistedFactory = ImmutableMap.h.get(modelClass)
        val viewModel: j0_2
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
          viewModel = provider.get() as j0_2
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
          viewModel = creationCallback.invoke(assistedFactory) as j0_2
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
        val appComponent = (EntryPointAccess.get(
          RetainedComponentEntryPoint::class.java,
          ComponentAccess.fromContext(context.applicationContext)
        ) as RetainedComponentEntryPoint as AppComponent).appComponent
        // Every call builds a fresh retained component around the app component.
        val retainedComponent = RetainedComponentImpl(appComponent)
        RetainedComponentViewModel(retainedComponent, holder)
      }
      // Uses the initializer registered for the requested class.
      else -> {
        val kClass = modelClass.kotlin
        @Suppress("UNCHECKED_CAST")
        val initializers = source as Array<e_2>
        // The first initializer whose class equals the requested one wins. Later duplicates are
        // never considered.
        var match: e_2? = null
        for (initializer in initializers) {
          if (initializer.a == kClass) {
            match = initializer
            break
          }
        }
        var viewModel: j0_2? = null
        if (match != null) {
          // The creator runs only when a matching initializer was found.
          viewModel = InitializerFunctions.creator.invoke(extras) as j0_2?
        }
        // No match, or a null result from the creator, throws IllegalArgumentException naming the
        // class.
        require(viewModel != null) { "No initializer set for given class ${kClass.qualifiedName}" }
        viewModel
      }
    }
  }
}
