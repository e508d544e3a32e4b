package tr.com.sytavex.grooz.cleaner.features.main.presentation.activity

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import tr.com.sytavex.grooz.cleaner.R

/**
 * The cleaner's host: its layout holds the NavHostFragment of nav_graph_cleaner, which starts at
 * CleanerMainFragment. A "resultModuleName" extra (from the result screen) is read there.
 */
@AndroidEntryPoint
class CleanerActivity : Hilt_CleanerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cleaner)
    }
}
