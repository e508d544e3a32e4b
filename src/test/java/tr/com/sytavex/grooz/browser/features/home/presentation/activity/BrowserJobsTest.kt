package tr.com.sytavex.grooz.browser.features.home.presentation.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import java.net.URLEncoder
import java.time.Duration
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import tr.com.sytavex.common.applock_common.harness.api.HarnessFlagEntry
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.core.presentation.activity.ClearCacheActivity
import tr.com.sytavex.grooz.browser.core.presentation.fragment.BrowserSearchFragment
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.AddNewBookmarkDialog
import tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment.BookmarkFragment
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.DeleteAllHistoryDialog
import tr.com.sytavex.grooz.browser.features.history.presentation.fragment.HistoryFragment
import tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel.HistoryViewModel
import tr.com.sytavex.grooz.browser.features.home.presentation.fragment.BrowserHomeFragment
import tr.com.sytavex.grooz.browser.features.tab.presentation.fragment.TabsDialogFragment

/** The private browser as a user reaches it: the home bottom sheet's "browser" module opens it. */
@RunWith(StartProgram.Host::class)
class BrowserJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private lateinit var controller: ActivityController<BrowserMainActivity>
    private val browser get() = controller.get()
    private val screen get() = browser.supportFragmentManager.findFragmentById(R.id.containerView)!!
    private val page get() = screen as BrowserSearchFragment

    private fun run() = repeat(5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    @After
    fun closeBrowser() {
        if (::controller.isInitialized && !browser.isDestroyed) { browser.finish(); controller.pause().stop().destroy() } // the user leaves: its tab list is shared
    }

    /** Opens the browser from the main screen's bottom sheet; the device is on a network with internet unless [online] is false. */
    private fun openBrowser(online: Boolean = true) {
        if (online) { // Robolectric's default network reports no capabilities
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
        val config = """{"enabled":true,"featuredModules":["browser"],"featuredShortcuts":[]}"""
        runBlocking { withTimeout(10000) {
            app.harnessFlagsStore.get().update(listOf(HarnessFlagEntry("FF_Bottom_Sheet_Config", "on", config)))
        } }
        StartProgram.giveDisksRoom()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        run()
        tapRow(main.findViewById(tr.com.sytavex.common.R.id.rv_modules), 0, tr.com.sytavex.common.R.id.cl_item)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BrowserMainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(BrowserMainActivity::class.java, intent).setup()
        run()
    }

    /** The texts of a list's rows as its screen lays them out (a list that is not laid out, such as the main screen's closed bottom sheet, is laid out alone). */
    private fun rows(list: RecyclerView): List<String> {
        if (list.height == 0) { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920) }
        return texts(list)
    }

    private fun tapRow(list: RecyclerView, position: Int, id: Int? = null) {
        rows(list)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById<View>(id)).performClick()
        run()
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** A finger's tap on [view] where it shows on its screen: a view without size gets none. */
    private fun touch(view: View) {
        StartProgram.touch(view)
        run()
    }

    /** The home page's menu icon, tapped, and its item that says [item]: bookmarks, history or settings. */
    private fun menu(item: Int) {
        touch((screen as BrowserHomeFragment).binding.imgMenu)
        val items = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.single { it.text == app.getString(item) }.performClick()
        run()
    }

    /** Types [query] in the home page's search box and submits it; returns the URL the page's web view loads. */
    private fun search(query: String): String {
        (screen as BrowserHomeFragment).binding.searchViewMain.setQuery(query, true)
        run()
        return shadowOf(page.binding.webView).lastLoadedUrl
    }

    /** The web engine starts the page it was given: keeps it in its back list, tells the client (Robolectric's web view does neither). */
    private fun pageStarts() {
        val web = page.binding.webView
        shadowOf(web).pushEntryToHistory(shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageStarted(web, web.url, null)
        run()
    }

    /** The web engine finishes the page: it takes the frame its layout measured (Robolectric's web view hands its frame to an engine that keeps none) and tells the client. */
    private fun pageFinishes() {
        val web = page.binding.webView
        web.right = web.left + web.measuredWidth
        web.bottom = web.top + web.measuredHeight
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        run()
    }

    private fun back() {
        browser.onBackPressedDispatcher.onBackPressed()
        run()
    }

    @Test
    fun aQueryTypedWithTheChosenEngineLoadsThatEnginesUrlAndIsListedInHistory() {
        openBrowser()
        menu(R.string.settings)
        val settings = screen.requireView()
        tapRow(settings.findViewById(R.id.recycler_settings_item), 0) // search engine
        val engines = ShadowDialog.getLatestDialog()
        engines.findViewById<View>(R.id.rb_bing).performClick()
        engines.findViewById<View>(R.id.btn_save).performClick()
        run()
        assertTrue(app.getString(R.string.vault_search_engine_bing) in texts(settings))
        settings.findViewById<View>(R.id.img_back).performClick()
        run()

        assertEquals("https://www.bing.com/search?q=cats", search("cats"))
        pageStarts()
        back() // the only tab's page gives way to the home page
        menu(R.string.browser_history)
        // Title and address: the web view's title is the address until a page gives one.
        assertEquals(listOf("https://www.bing.com/search?q=cats", "https://www.bing.com/search?q=cats"), rows(screen.requireView().findViewById(R.id.recycler_history)))
    }

    @Test
    fun aVisitedPageOpensFromHistoryAndDeleteAllEmptiesIt() {
        openBrowser()
        val url = search("cats")
        pageStarts()
        back()
        menu(R.string.browser_history)
        tapRow(screen.requireView().findViewById(R.id.recycler_history), 0, R.id.card)
        // An entry's address goes to the search engine, as typed text does, encoded.
        val again = "https://www.google.com/search?q=" + URLEncoder.encode(url, "UTF-8")
        assertEquals(again, shadowOf(page.binding.webView).lastLoadedUrl)
        pageStarts()

        back()
        menu(R.string.browser_history)
        val history = screen as HistoryFragment
        assertEquals(listOf(url, url, again, again).sorted(), rows(history.requireView().findViewById(R.id.recycler_history)).sorted()) // both rows show
        touch(history.requireView().findViewById(R.id.img_delete_history))
        val confirm = history.childFragmentManager.fragments.single() as DeleteAllHistoryDialog
        confirm.requireView().findViewById<View>(R.id.btnDelete).performClick()
        run()
        assertEquals(0, history.requireView().findViewById<RecyclerView>(R.id.recycler_history).adapter!!.itemCount)
        assertEquals(View.VISIBLE, history.requireView().findViewById<View>(R.id.no_history_layout).visibility)
    }

    @Test
    fun aBookmarkAddedFromAPageIsListedOpenedAndDeleted() {
        openBrowser()
        val url = search("cats")
        page.binding.imgAddBookmark.performClick()
        run()
        assertTrue(app.getString(R.string.bookmark_added) in texts(browser.window.decorView))
        back()
        menu(R.string.browser_bookmarks)
        val list = (screen as BookmarkFragment).binding.recyclerBookmark
        assertEquals(listOf(url, url), rows(list)) // named by the page's title
        tapRow(list, 0, R.id.card)
        assertEquals("https://www.google.com/search?q=" + URLEncoder.encode(url, "UTF-8"), shadowOf(page.binding.webView).lastLoadedUrl)

        back()
        menu(R.string.browser_bookmarks)
        val bookmarks = screen as BookmarkFragment
        tapRow(bookmarks.binding.recyclerBookmark, 0, R.id.img_pop_up)
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_delete).performClick()
        run()
        assertEquals(0, bookmarks.binding.recyclerBookmark.adapter!!.itemCount)
        assertEquals(View.VISIBLE, bookmarks.binding.noBookmarkLayout.visibility)
    }

    @Test
    fun aBookmarkTypedInTheAddDialogIsListed() {
        openBrowser()
        menu(R.string.browser_bookmarks)
        val bookmarks = screen as BookmarkFragment
        touch(bookmarks.binding.imgAddBookmark)
        val dialog = bookmarks.childFragmentManager.fragments.single().requireView()
        dialog.findViewById<EditText>(R.id.editTextBookmarkName).setText("Cats")
        dialog.findViewById<EditText>(R.id.editTextBookmarkLink).setText("cats.example.org")
        dialog.findViewById<View>(R.id.btnAddBookmark).performClick()
        run()
        assertEquals(listOf("Cats", "cats.example.org"), rows(bookmarks.binding.recyclerBookmark))
    }

    @Test
    fun aLoadedPageShowsItsAddressAndIsItsTabsPreview() {
        openBrowser()
        val url = search("cats")
        pageStarts()
        pageFinishes()
        assertEquals(url, page.binding.editTxtSearch.text.toString())
        touch(browser.binding.tabsBtn)
        val tabs = browser.supportFragmentManager.fragments.filterIsInstance<TabsDialogFragment>().single().requireView()
        val list = tabs.findViewById<RecyclerView>(R.id.rv_tabs).also { rows(it) }
        val preview = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.img_tab_preview)
        assertEquals(page.binding.webView.height, (preview.drawable as BitmapDrawable).bitmap.height) // the page as it showed
    }

    @Test
    fun tabsAreOpenedSwitchedAndClosed() {
        openBrowser()
        search("cats")
        val cats = page
        fun tabs(): TabsDialogFragment {
            browser.binding.tabsBtn.performClick()
            run()
            return browser.supportFragmentManager.fragments.filterIsInstance<TabsDialogFragment>().single()
        }
        tabs().requireView().findViewById<View>(R.id.txt_new_tab).performClick()
        run()
        assertTrue(screen is BrowserHomeFragment)
        search("dogs")
        val dogs = page
        assertEquals("2", browser.binding.tabsBtn.text.toString())

        var dialog = tabs()
        assertEquals(listOf("cats", "dogs"), rows(dialog.requireView().findViewById(R.id.rv_tabs)))
        tapRow(dialog.requireView().findViewById(R.id.rv_tabs), 0)
        assertSame(cats, screen)

        dialog = tabs()
        tapRow(dialog.requireView().findViewById(R.id.rv_tabs), 0, R.id.img_tab_close) // the tab on screen
        assertSame(dogs, screen)
        assertEquals("1", browser.binding.tabsBtn.text.toString())
        tapRow(dialog.requireView().findViewById(R.id.rv_tabs), 0, R.id.img_tab_close) // the last one
        assertTrue(screen is BrowserHomeFragment)
        assertEquals("1", browser.binding.tabsBtn.text.toString())
    }

    @Test
    fun leavingTheBrowserWithClearHistoryOnEmptiesTheHistory() {
        openBrowser()
        menu(R.string.settings)
        tapRow(screen.requireView().findViewById(R.id.recycler_settings_item), 2) // clear history on exit
        back()
        search("cats")
        pageStarts()
        back() // the page gives way to the home page
        back() // back on the home page with one tab leaves through the clearing screen
        assertTrue(browser.isFinishing)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ClearCacheActivity::class.java.name, intent.component!!.className)
        val clearing = Robolectric.buildActivity(ClearCacheActivity::class.java, intent).setup().get()
        repeat(4) { run() }
        assertTrue(clearing.isFinishing)
        val history = ViewModelProvider(clearing)[HistoryViewModel::class.java]
        assertEquals(emptyList<Any>(), runBlocking { history.historyList.last().data })
    }

    @Test
    fun leavingTheBrowserWithClearCookiesAndCacheOnClearsThem() {
        openBrowser()
        menu(R.string.settings)
        tapRow(screen.requireView().findViewById(R.id.recycler_settings_item), 1) // clear cookies on exit
        tapRow(screen.requireView().findViewById(R.id.recycler_settings_item), 3) // clear cache on exit
        back()
        val url = search("cats")
        pageStarts()
        CookieManager.getInstance().setCookie(url, "session=abc123") // the page's cookie (Robolectric's web view loads nothing)
        val web = page.binding.webView
        back() // the page gives way to the home page
        back() // and the browser is left
        assertTrue(browser.isFinishing)
        controller.pause().stop().destroy() // the system ends the finished activity
        assertEquals(null, CookieManager.getInstance().getCookie(url))
        assertTrue(shadowOf(web).wasClearCacheCalled())
    }

    @Test
    fun offlineAQueryOpensNoPageAndSaysSo() {
        openBrowser(online = false)
        (screen as BrowserHomeFragment).binding.searchViewMain.setQuery("cats", true)
        run()
        assertTrue(screen is BrowserHomeFragment)
        assertTrue(app.getString(R.string.internet_no_connected) in texts(browser.window.decorView))
    }

    @Test
    fun theBookmarkButtonOfABookmarkedPageRemovesIt() {
        openBrowser()
        search("cats")
        page.binding.imgAddBookmark.performClick()
        run()
        page.binding.imgAddBookmark.performClick()
        run()
        assertTrue(app.getString(R.string.bookmark_removed) in texts(browser.window.decorView))
        back()
        menu(R.string.browser_bookmarks)
        assertEquals(0, (screen as BookmarkFragment).binding.recyclerBookmark.adapter!!.itemCount)
    }

    @Test
    fun backOnAPageWithEarlierPagesGoesBackInItInsteadOfClosingTheTab() {
        openBrowser()
        search("cats")
        pageStarts()
        val web = page.binding.webView
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest { // a link followed on the page
            override fun getUrl() = Uri.parse("https://example.org/next")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        pageStarts()
        assertEquals("https://example.org/next", web.url)
        back()
        assertTrue(screen is BrowserSearchFragment)
        assertEquals(1, shadowOf(web).goBackInvocations)
    }

    @Test
    fun aTurnOfTheScreenKeepsTheOpenTabs() {
        openBrowser()
        search("cats")
        controller.recreate()
        run()
        assertTrue("cats" in BrowserMainActivity.tabsList.map { it.title })
    }

    @Test
    fun theAddBookmarkDialogOpenWhenTheScreenTurnsClosesWithoutACrash() {
        openBrowser()
        menu(R.string.browser_bookmarks)
        touch((screen as BookmarkFragment).binding.imgAddBookmark)
        controller.recreate()
        run()
        assertTrue(browser.supportFragmentManager.fragments.none { f -> f.childFragmentManager.fragments.any { it is AddNewBookmarkDialog } })
    }
}
