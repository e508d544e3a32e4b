/*
 * Hosts the compression flow: it reads a JSON media list and two flags from the launching intent
 * and hands them to an activity-scoped CompressViewModel. When a list is present, it loads the
 * compress navigation graph at the configuration screen. The JSON is parsed through
 * AbstractElementAdapter, whose shared list onDestroy clears again.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.utils.backFromCompressActToCleanerActivity
import tr.com.sytavex.grooz.cleaner.databinding.ActivityCompressgenericBinding
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.AbstractElementAdapter
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel

@AndroidEntryPoint
class CompressGenericActivity : Hilt_CompressGenericActivity() {

    private lateinit var binding: ActivityCompressgenericBinding
    private lateinit var navController: NavController

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade
    private var viewModel: CompressViewModel? = null

    private fun initializeViewModel() {
        // Scoped to this activity, so fragments that request the activity-scoped CompressViewModel
        // share its medias and flags.
        viewModel = ViewModelProvider(this)[CompressViewModel::class]
    }

    private fun initializeNavGraph() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun setupOtherModules(string: String) {
        // Gson needs a Type object for the generic List<MediaModelBO>, and registering the adapter
        // for that exact type sends fromJson through AbstractElementAdapter.deserialize.
        val listOfString = object : TypeToken<List<MediaModelBO>>() {}.type
        val gson =
            GsonBuilder().registerTypeAdapter(listOfString, AbstractElementAdapter()).create()
        // The result is the adapter's shared top-level list, holding everything appended since the
        // last clearList call.
        val mediaList: List<MediaModelBO> = gson.fromJson(string, listOfString)
        viewModel?.setMedias(mediaList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCompressgenericBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Logged only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            analyticsFacade.visitScreen("Cleaner Compress Generic Screen")
        }
        initializeViewModel()
        initializeNavGraph()
        val path: String? = intent.extras?.getString("file_list")
        // Null when the intent has no extras and false when the key is missing, and the == true
        // checks treat both as unset, keeping the view model's own values.
        val videoCompress = intent.extras?.getBoolean("isVideoCompress")
        val outsideCompress = intent.extras?.getBoolean("isNavigateOutsideCompress")
        if (videoCompress == true) {
            viewModel?.isVideoCompress = videoCompress
        }
        if (outsideCompress == true) {
            viewModel?.isNavigateOutsideCompress = true

        }
        if (path != null) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHostFragment.navController

            // Graph'ı elle yükle
            val graph = navController.navInflater.inflate(R.navigation.nav_graph_compress)
            // Overrides the start destination the XML graph declares, and the graph is set before
            // the medias reach the view model.
            graph.setStartDestination(R.id.compressConfigFragment)

            // Graph'ı manuel olarak set et
            navController.setGraph(graph, null)
            setupOtherModules(path)

        }

        onBackPressedDispatcher.addCallback {
            backFromCompressActToCleanerActivity()
        }
        PreventDismissHelper.cleanerPreventDismiss = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // clearList replaces the top-level list that every adapter instance shares, so a new
        // instance empties what setupOtherModules filled.
        val abstractElementSerializationHelper = AbstractElementAdapter()
        abstractElementSerializationHelper.clearList()

    }

}
