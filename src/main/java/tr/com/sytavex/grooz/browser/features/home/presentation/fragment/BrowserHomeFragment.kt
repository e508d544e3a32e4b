/*
 * Home screen of the in-app browser, offering a horizontal row of preset sites, a search box and a
 * menu popup, and handing each chosen address to the activity-scoped BrowserViewModel as a new
 * Tab. onCreateView inflates the binding and fills the preset row; onViewCreated shows the host's
 * bottom bar and logs the visit; onResume loads the MREC ad, refreshes the tab count, resets the
 * MotionLayout, rewires the search and menu listeners and snapshots the root view into bitmapHome.
 * Both entry points check connectivity first and show a three-second snackbar instead when
 * offline. binding is set only in onCreateView, so everything else depends on that having run.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SearchView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.core.utils.Helper
import tr.com.sytavex.grooz.browser.databinding.FragmentBrowserHomeBinding
import tr.com.sytavex.grooz.browser.databinding.LayoutSettingsCustomPopUpBinding
import tr.com.sytavex.grooz.browser.features.home.data.ReadyTabListProvider
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity
import tr.com.sytavex.grooz.browser.features.home.presentation.adapter.ReadyTabAdapter
import tr.com.sytavex.grooz.browser.features.tab.data.Tab

@AndroidEntryPoint
class BrowserHomeFragment : Hilt_BrowserHomeFragment() {

    /**
     * Shared with the host activity and its other fragments, so searchUrl and the open*Fragment
     * calls reach the same instance that drives navigation.
     */
    private val browserViewModel: BrowserViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBrowserHomeBinding

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var adsHolder: AdsHolder
    /**
     * Passed to loadMRECT only; addMRECT gets the separate placement string "BROWSER-HOME".
     */
    private val BROWSER_HOME_MREC_TAG = "Browser Home"

    companion object {
        /**
         * Replaced on every onResume; reading it before the first resume throws because it is
         * lateinit.
         */
        lateinit var bitmapHome: Bitmap
    }
    
    private lateinit var readyTabAdapter: ReadyTabAdapter

    private fun addMrecAds() {
        // Bound to the view lifecycle, so the coroutine is cancelled when the view is destroyed;
        // load and add run in that order inside it, on every resume.
        viewLifecycleOwner.lifecycleScope.launch {
            adsHolder.loadMRECT(BROWSER_HOME_MREC_TAG)
            adsHolder.addMRECT(binding.constraintBanner, AdDisplayedModule.BROWSER, "BROWSER-HOME")
        }
    }
    

    private fun readyTabAdapterInitialize() {
        readyTabAdapter = ReadyTabAdapter()
        binding.recyclerReadyTab.apply {
            adapter = readyTabAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        readyTabAdapter.submitList(ReadyTabListProvider.readyTabList)

        binding.recyclerReadyTab.parent.requestLayout()

        // A tap on a preset forwards its link and display name to handleInput.
        readyTabAdapter.onReadyTabClicked = { tabLink, tabName -> handleInput(tabLink, tabName) }
    }

    /**
     * Online, wraps tabLink in a Tab whose fragment is a new BrowserSearchFragment for that link,
     * hands it to the view model and logs tabName; offline, only the snackbar is shown and nothing
     * is opened.
     */
    fun handleInput(tabLink: String, tabName: String) {

            if(tr.com.sytavex.common.extension.Helper.checkForInternet(requireContext())){
                val browserTab = Tab(tabLink, BrowserSearchFragment.newInstance(tabLink))
                browserViewModel.searchUrl(browserTab)

                Analytics.instance().browserClickReadyTab(requireContext(), tabName)
            }else{
                Snackbar.make(binding.root, getString(R.string.internet_no_connected), 3000).show()
            }

    }

    private fun showSettingsPopUpMenu(view: View) {
        val viewBind = LayoutSettingsCustomPopUpBinding.inflate(layoutInflater)

        // A new popup and binding are inflated on every menu tap, sized to their content.
        val window = PopupWindow(
            viewBind.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Each menu button requests its screen through the view model, logs the click, then closes
        // the popup.
        viewBind.btnBookmarks.setOnClickListener {
            browserViewModel.openBookmarkFragment()
            Analytics.instance().browserBookmarkClick(requireContext())
            window.dismiss()
        }
    
        viewBind.btnHistory.setOnClickListener {
            browserViewModel.openHistoryFragment()
            Analytics.instance().browserHistoryClick(requireContext())
            window.dismiss()
        }
        viewBind.btnSettings.setOnClickListener {
            browserViewModel.openSettingsFragment()
            Analytics.instance().browserSettingsClick(requireContext())

            window.dismiss()
        }

        window.apply {
            isTouchable = true
            isOutsideTouchable = true
            elevation = 20f
        }
        if(!window.isShowing) window.showAsDropDown(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrowserHomeBinding.inflate(layoutInflater)
        // The back icon opens the clear-cache activity and logs the browser close.
        binding.imgBack.setOnClickListener {
            Helper.openClearCacheActivity(requireActivity())
            Analytics.instance().browserClose(requireContext())
        }
        readyTabAdapterInitialize()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        addMrecAds()

        // Read again on each resume so the tabs button shows the current size of the activity's
        // shared tab list after returning from another screen.
        BrowserMainActivity.tabsBtn.text = BrowserMainActivity.tabsList.size.toString()
        binding.root.findViewById<MotionLayout>(R.id.motionHome).also { layout ->
            layout.transitionToStart()

            binding.searchViewMain.apply {
                // Empties the box without submitting, since submit is false.
                setQuery("", false)
                setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(result: String?): Boolean {

                            if(tr.com.sytavex.common.extension.Helper.checkForInternet(requireContext())){
                                val fragment = BrowserSearchFragment.newInstance(result!!)
                                val tab = Tab(result, fragment)
                                browserViewModel.searchUrl(tab)

                                Analytics.instance().browserGoUrl(requireContext())
                            }else{
                                Snackbar.make(binding.root, getString(R.string.internet_no_connected), 3000).show()
                            }

                            // Returning true marks the submit as handled by this listener, whether
                            // or not a tab was opened.
                            return true
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            return false
                        }
                    }
                )

            }

            // Clearing focus triggers the focus listener below, which returns the layout to its
            // start state.
            binding.motionHome.setOnClickListener {
                binding.searchViewMain.clearFocus()
            }

            // Gaining focus moves the MotionLayout to its end state; losing it moves back to
            // start.
            binding.searchViewMain.setOnQueryTextFocusChangeListener { view, focus ->
                if (focus) layout.transitionToEnd()
                else layout.transitionToStart()
            }

            binding.root.setOnClickListener {
                layout.transitionToStart()
            }

            binding.imgMenu.setOnClickListener {
                showSettingsPopUpMenu(binding.imgMenu)
            }

            // Fixed at 100 by 100 pixels, so drawing the root onto this canvas keeps only the
            // top-left 100 by 100 region of the screen.
            bitmapHome = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmapHome)
            binding.root.draw(canvas)

        }
    }

    /**
     * The safe cast leaves the bottom bar untouched when the host is not BrowserMainActivity; the
     * screen visit is logged each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? BrowserMainActivity)?.also { activity ->
            activity.binding.constraintBottom.visible()
        }

        analyticsFacade.visitScreen("Browser Home Screen")
    }

}
