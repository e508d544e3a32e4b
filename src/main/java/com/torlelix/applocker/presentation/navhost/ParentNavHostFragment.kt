/*
 * Sets up the parent navigation graph once the view exists. It finds the child NavHostFragment and
 * inflates navgraph_parent. Only when no setup is needed does it set that graph, with the splash
 * fragment as start destination and a "fragmentName" argument of "splash"; otherwise no graph is
 * set here.
 */
package com.torlelix.applocker.presentation.navhost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torlelix.applocker.R
import com.torlelix.applocker.common.SystemNeedsUtil
import com.torlelix.applocker.databinding.FragmentNavhostParentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ParentNavHostFragment : Hilt_ParentNavHostFragment() {

    private lateinit var binding: FragmentNavhostParentBinding
    /**
     * Stays null when no NavHostFragment is found in fragment_container_view, and every later call
     * on it is then skipped through safe calls.
     */
    private var navController:NavController? = null

    @Inject
    lateinit var systemNeedsUtil:SystemNeedsUtil

    private fun setNavigationGraph() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fragment_container_view) as? NavHostFragment
        if (navHostFragment != null) {
            navController = navHostFragment.navController
        }

        val inflater = navController?.navInflater
        val graph = inflater?.inflate(R.navigation.navgraph_parent)

        if(!systemNeedsUtil.needsSetup()) {
            val fragmentBundle = Bundle()
            // pass some arguments to the destination
            fragmentBundle.putString(
                "fragmentName", "splash"
            )
            graph?.setStartDestination(R.id.splashFragment)
            // graph!! cannot throw here. If navController is null, the safe call does not evaluate
            // its argument, and if it is non-null, the graph was inflated from it.
            navController?.setGraph(graph!!, fragmentBundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNavhostParentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView because the nav host is looked up among the child fragments
        // of the inflated view.
        setNavigationGraph()
    }
}
