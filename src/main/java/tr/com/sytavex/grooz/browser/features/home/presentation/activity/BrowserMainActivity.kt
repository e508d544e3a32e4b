/*
 * Runs a tabbed in-app browser in which one container view shows one fragment at a time, and a
 * static list in the companion object records the open tabs, each pairing a title with its
 * fragment. Toolbar buttons, the system back key and TabViewState events from BrowserViewModel
 * drive every change. Each handler edits tabsList, swaps the container fragment through
 * replaceContainerView and rewrites the tab count on the tabs button. onCreate must run before any
 * handler, because it sets tabsBtn and homeTab.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.listener.ShowOverlayListener
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserSharedManager
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment
import tr.com.sytavex.grooz.browser.core.presentation.view_state.TabViewState
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.core.utils.Helper
import tr.com.sytavex.grooz.browser.databinding.ActivityBrowserMainBinding
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.BookmarkFragment
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.HistoryFragment
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel
import tr.com.sytavex.grooz.browser.features.home.presentation.fragment.BrowserHomeFragment
import tr.com.sytavex.grooz.browser.features.settings.presentation.fragment.SettingsFragment
import tr.com.sytavex.grooz.browser.features.tab.data.Tab
import tr.com.sytavex.grooz.browser.features.tab.presentation.fragment.TabsDialogFragment

@AndroidEntryPoint
class BrowserMainActivity : Hilt_BrowserMainActivity() {

    lateinit var binding: ActivityBrowserMainBinding

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var browserSharedManager: BrowserSharedManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * One Tab instance is reused by every addNewHomeTab call, so searchBookmarkUrl and
     * searchHistoryUrl can find it by equality.
     */
    private lateinit var homeTab: Tab

    private lateinit var browserViewModel: BrowserViewModel
    private lateinit var historyViewModel: HistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserMainBinding.inflate(layoutInflater)
        setContentView(
            binding.root,
        )

        // Both view models are scoped to this activity and so survive configuration changes.
        browserViewModel = ViewModelProvider(this)[BrowserViewModel::class.java]
        historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]

        // Assigned here because allTabCanceled, tabsCanceled and tabsSelected write the count
        // through this companion reference rather than through binding.
        tabsBtn = binding.tabsBtn
        homeTab = Tab(title = "Home", fragment = BrowserHomeFragment())
        // Only onCreate resets isPause and onPause sets it, so the clear-history check in onStart
        // runs only on the first start after each creation.
        isPause = false

        binding.tabsBtn.setOnClickListener {
            showTabsDialogFragment()
        }

        binding.imgTabBack.setOnClickListener {
            backWebView()
        }

        binding.imgTabForward.setOnClickListener {
            forwardWebView()
        }

        binding.imgNewTask.setOnClickListener {
            addNewHomeTab()
        }

        addNewHomeTab()

        // Back is routed to backWebView, so the activity finishes only through the single-home-tab
        // branch there.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backWebView()
                }
            },
        )

        // savedInstanceState is null only on a fresh launch, so recreating the activity does not
        // log a second launch event.
        if (savedInstanceState == null) {
            analyticsFacade.trackEvent(AnalyticsEvent.PrivateBrowserLaunched)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When finishing, clears the shared tab list, which would otherwise outlive this activity
        // and keep references to its fragments.
        if (isFinishing) {
            allTabRemove()
            analyticsFacade.trackEvent(AnalyticsEvent.PrivateBrowserClosed)
        }
        isBackground = false
    }

    override fun onPause() {
        super.onPause()
        isBackground = true
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        // Subscribes to tabViewState from onResume, and each event goes through handleViewState.
        observeViewState()
    }

    override fun onStart() {
        super.onStart()
        // Unless browserPreventDismiss is set, a return from the background raises the overlay
        // flag and clears isBackground. Otherwise isBackground stays true, so the next start
        // checks again.
        if (isBackground) {
            if (!PreventDismissHelper.browserPreventDismiss) {
                ShowOverlayListener.setShowOverlayValue(true)
                isBackground = false
            }
        }
        if (!isPause) {
            if (browserSharedManager.isClearHistory()) {
                historyViewModel.deleteAllHistory()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        isBackground = true
    }

    private fun observeViewState() {
        browserViewModel.tabViewState.observe(this) { viewState -> handleViewState(viewState) }
    }

    /**
     * Maps each TabViewState subtype to its handler, so this is the entry point for every change
     * the view model asks for.
     */
    fun handleViewState(viewState: TabViewState) {
        when (viewState) {
            is TabViewState.AddTab -> {
                addTab(viewState.tab, viewState.isBackground)
            }

            is TabViewState.SearchUrl -> {
                search(viewState.tab)
            }

            is TabViewState.TabSelected -> {
                tabsSelected(viewState.position)
            }

            is TabViewState.TabCanceled -> {
                tabsCanceled()
            }

            is TabViewState.AddNewHomeTab -> {
                addNewHomeTab()
            }

            is TabViewState.TabBitmap -> {
                setTabBitmap(viewState.bitmap)
            }

            is TabViewState.AllTabCancelled -> {
                allTabCanceled()
            }

            is TabViewState.AllTabRemove -> {
                allTabRemove()
            }

            is TabViewState.OpenBookmarkFragment -> {
                openBookmarkFragment()
            }

            is TabViewState.OpenSettingsFragment -> {
                openSettingsFragment()
            }

            is TabViewState.SearchBookmarkUrl -> {
                searchBookmarkUrl(viewState.tab)
            }

            is TabViewState.GoBackBrowserHomeFragment -> {
                openBrowserHomeFragment()
            }

            is TabViewState.OpenHistoryFragment -> {
                openHistoryFragment()
            }

            is TabViewState.SearchHistoryUrl -> {
                searchHistoryUrl(viewState.tab)
            }
        }
    }

    /**
     * Chooses by the displayed fragment. A search page that does not consume back closes its tab.
     * Home with at most one tab opens the clear-cache screen and finishes. Home with three tabs
     * closes one. Bookmark, Settings and History return to homeTab without touching tabsList.
     */
    private fun backWebView() {
        val fragment = supportFragmentManager.findFragmentById(binding.containerView.id)

        if (fragment is BrowserSearchFragment) {
            if (!fragment.handleBackPress()) {
                handleTabClosing(fragment)
            }
        } else if (fragment !is BookmarkFragment &&
            fragment !is SettingsFragment &&
            fragment !is HistoryFragment
        ) {
            if (fragment is BrowserHomeFragment) {
                if (tabsList.size <= 1) {
                    Helper.openClearCacheActivity(this)
                    finish()
                } else {
                    handleTabClosing(fragment)
                }
            } else {
                handleTabClosing(fragment)
            }
        } else {
            replaceContainerView(homeTab)
        }
    }

    private fun forwardWebView() {
        val fragment = supportFragmentManager.findFragmentById(binding.containerView.id)
        if (fragment is BrowserSearchFragment) {
            // Moves forward only when the WebView has a forward entry, so the button is a no-op
            // otherwise.
            if (fragment.binding.webView.canGoForward()) {
                fragment.binding.webView.goForward()
            }
        }
    }

    /**
     * Finds the tab by its fragment. With [A, B, C], closing B leaves [A, C] and shows C, the last
     * entry. If no entry owns the fragment, nothing is removed but the last tab is still shown.
     * With one tab left, search(homeTab) swaps that entry for home.
     */
    private fun handleTabClosing(fragment: Fragment?) {
        val tab = tabsList.firstOrNull { it.fragment == fragment }
        if (tabsList.size > 1) {
            tab?.let { tabsList.remove(it) }
            tabsSelected(tabsList.size - 1)
        } else {
            search(homeTab)
        }
    }

    /**
     * A background tab joins the list without replacing the displayed fragment, and the counter is
     * updated in both cases.
     */
    private fun addTab(tab: Tab, isBackground: Boolean) {
        if (!isBackground) {
            replaceContainerView(tab)
        }
        tabsList.add(tab)
        binding.tabsBtn.text = tabsList.size.toString()
    }

    private fun allTabCanceled() {
        // Clears the list and re-adds home in a coroutine on the main dispatcher, so the list is
        // never left empty once it completes.
        lifecycleScope.launch(Dispatchers.Main) {
            tabsList.clear()
            addNewHomeTab()
            tabsBtn.text = tabsList.size.toString()
        }
    }

    private fun allTabRemove() {
        // Unlike allTabCanceled, no home tab is re-added, so the list stays empty.
        tabsList.clear()
        tabsBtn.text = tabsList.size.toString()
    }

    private fun openBrowserHomeFragment() {
        replaceContainerView(homeTab)
    }

    /**
     * Bookmark, Settings and History are wrapped in throwaway Tabs that never enter tabsList. They
     * add nothing to the count, and backWebView leaves them for homeTab.
     */
    private fun openBookmarkFragment() {
        replaceContainerView(
            Tab(
                title = "Bookmark",
                fragment = BookmarkFragment(),
            ),
        )
    }

    private fun openSettingsFragment() {
        replaceContainerView(
            Tab(
                title = "Settings",
                fragment = SettingsFragment(),
            ),
        )
    }

    private fun openHistoryFragment() {
        replaceContainerView(
            Tab(
                title = "History",
                fragment = HistoryFragment(),
            ),
        )
    }

    /**
     * Every swap goes on the fragment back stack unnamed, with reordering allowed for the
     * transaction.
     */
    private fun replaceContainerView(tab: Tab) {
        supportFragmentManager.commit {
            replace(R.id.containerView, tab.fragment)
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    /**
     * Replaces the current tab rather than adding one. With [Home] showing home, search(T) yields
     * [T] with T shown, and the count is unchanged. If the shown fragment has no entry, T is
     * simply appended.
     */
    private fun search(tab: Tab) {
        val fragment = supportFragmentManager.findFragmentById(binding.containerView.id)
        val tabToRemove = tabsList.firstOrNull { it.fragment == fragment }
        tabToRemove?.let { tabsList.remove(it) }
        addTab(tab, false)
    }

    // The home tab is dropped when it is the last tab, so the opened URL takes its place.
    private fun searchBookmarkUrl(tab: Tab) {
        if (tabsList.isNotEmpty()) {
            val currentTab = tabsList[tabsList.size - 1]

            if (currentTab == homeTab) {
                tabsList.remove(homeTab)
            }
        }
        addTab(tab, false)
    }

    /**
     * Same rule as searchBookmarkUrl: a trailing home tab is dropped before the history URL's tab
     * is appended and shown.
     */
    private fun searchHistoryUrl(tab: Tab) {
        if (tabsList.isNotEmpty()) {
            val currentTab = tabsList[tabsList.size - 1]

            if (currentTab == homeTab) {
                tabsList.remove(homeTab)
            }
        }
        addTab(tab, false)
    }

    /**
     * The thumbnail goes to the tab whose fragment is displayed and is dropped when no entry owns
     * it, for example while Settings is shown.
     */
    private fun setTabBitmap(bitmap: Bitmap) {
        val fragment = supportFragmentManager.findFragmentById(binding.containerView.id)

        tabsList.firstOrNull { it.fragment == fragment }?.let { tab ->
            tab.bitmap = bitmap
        }
    }

    private fun showTabsDialogFragment() {
        // Reuses a dialog already registered under the tag. showNow commits at once, so a second
        // tap finds it added and neither reopens it nor logs the view again.
        val fragment = supportFragmentManager.findFragmentByTag("tabs_dialog") as? TabsDialogFragment
            ?: TabsDialogFragment()
        if (!fragment.isAdded) {
            fragment.showNow(supportFragmentManager, "tabs_dialog")
            Analytics.instance().browserViewAllTabs(this)
        }
    }

    /**
     * Refreshes the count after tabs are closed in the dialog, and puts home back when none
     * remain, so the container always has a tab to show.
     */
    private fun tabsCanceled() {
        tabsBtn.text = tabsList.size.toString()

        if (tabsList.size == 0) {
            addNewHomeTab()
        }
    }

    private fun addNewHomeTab() {
        addTab(homeTab, false)
        Analytics.instance().addBrowserTab(this)
    }

    /**
     * position must be a valid index into tabsList, or the lookup throws
     * IndexOutOfBoundsException.
     */
    private fun tabsSelected(position: Int) {
        replaceContainerView(tabsList[position])
        tabsBtn.text = tabsList.size.toString()
    }

    companion object {

        /**
         * Static so that count updates reach the button from the handlers that do not use binding.
         * It holds the view of the most recently created instance.
         */
        lateinit var tabsBtn: MaterialTextView

        /**
         * Set by onPause and onStop, and read and cleared by onStart to detect a return from the
         * background.
         */
        var isBackground: Boolean = false
        var isPause: Boolean = false

        /**
         * Shared by every instance and kept in insertion order. searchBookmarkUrl and
         * searchHistoryUrl treat the last entry as the current tab, and handleTabClosing shows
         * that entry after a close.
         */
        val tabsList: MutableList<Tab> = mutableListOf()
    }
}
