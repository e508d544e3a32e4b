/*
 * Runs an in-app browser screen in which a WebView's navigation and page events go through
 * BrowserSearchViewModel, while this fragment only draws what the view model reports. The starting
 * URL is read from the arguments in onCreate and passed to handleSearch in onViewCreated, after
 * the WebView is configured and both collectors are running. The view model answers with UiState
 * values, collected on the view lifecycle, and with OneTimeEvent values, collected on a separate
 * main-thread scope that lives until onDestroy. The WebViewClient reports page start, finish and
 * errors back to the view model, copies the final URL into the search field and sends a snapshot
 * of the page to the activity-scoped BrowserViewModel. Fullscreen custom views from the
 * WebChromeClient are attached to the window's decor view and are removed again by
 * onHideCustomView or by handleBackPress.
 */
package tr.com.sytavex.grooz.browser.core.presentation.fragment

import timber.log.Timber
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.view.CustomSnackbar
import tr.com.sytavex.grooz.browser.R
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserSearchViewModel
import tr.com.sytavex.grooz.browser.core.presentation.viewmodel.BrowserViewModel
import tr.com.sytavex.grooz.browser.databinding.FragmentBrowserSearchBinding
import tr.com.sytavex.grooz.browser.features.home.presentation.activity.BrowserMainActivity

@AndroidEntryPoint
class BrowserSearchFragment : Hilt_BrowserSearchFragment() {

    @Inject lateinit var analyticsFacade: AnalyticsFacade

    /**
     * Shared with the host activity, so the tab snapshot from captureTabBitmap outlives this
     * fragment.
     */
    private val browserViewModel: BrowserViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so a new fragment instance gets its own search state.
     */
    private val searchViewModel: BrowserSearchViewModel by viewModels()

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBrowserSearchBinding

    /**
     * Mirrors the last BookmarkState and is passed back to addAndRemoveBookmark, so that the view
     * model knows whether a tap should add the page or remove it.
     */
    internal var isUrlAddBookmark = false
    private var urlNew = ""

    /**
     * Non-null only while a fullscreen view from onShowCustomView is attached to the decor view.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /** The oneTimeEvent collector's scope: it outlives lifecycleScope, which ends before onDestroy. */
    private val eventScope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Kept so that a second run of observeViewModel cancels the earlier event collector instead of
     * starting a duplicate one.
     */
    private var eventJob: Job? = null

    companion object {
        private const val ARG_URL = "ARG_URL"

        /**
         * The URL travels in the arguments Bundle rather than a constructor, so the fragment
         * manager can still read it after it recreates the fragment.
         */
        fun newInstance(url: String): BrowserSearchFragment {
            val fragment = BrowserSearchFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBrowserSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // These only request clearing. The WebView and CookieManager calls happen in the
        // oneTimeEvent collector, at once on the main thread, before its scope ends.
        searchViewModel.clearCache()
        searchViewModel.clearHistory()
        searchViewModel.clearCookies()
        eventScope.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? BrowserMainActivity)?.binding?.constraintBottom?.visible()
        setupUI()
        setupWebView()
        observeViewModel()
        analyticsFacade.visitScreen("Browser Search Screen")
        // Runs after the WebView has its settings and clients and after both collectors are
        // launched, so a LoadUrl state that comes from this search reaches a configured WebView.
        searchViewModel.handleSearch(urlNew)

        // Applies only to this WebView, letting embedded third-party content set cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        MobileAds.registerWebView(binding.webView)
    }

    private fun handleArguments() {
        urlNew = arguments?.getString(ARG_URL).toString()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every branch is synchronous, so collectLatest simply applies each state in turn.
            searchViewModel.uiState.collectLatest {
                when (it) {
                    is BrowserSearchViewModel.UiState.Loading -> binding.progressBar.visible()

                    is BrowserSearchViewModel.UiState.PageLoaded -> binding.progressBar.gone()

                    is BrowserSearchViewModel.UiState.LoadUrl -> {
                        binding.webView.loadUrl(it.url)
                    }

                    is BrowserSearchViewModel.UiState.BookmarkState -> {
                        isUrlAddBookmark = it.isBookmarked
                        // The icon shows the action the next tap will perform: a bookmarked page
                        // shows the remove icon.
                        if (it.isBookmarked) {
                            binding.imgAddBookmark.setImageResource(R.drawable.ic_remove_bookmark)
                        } else {
                            binding.imgAddBookmark.setImageResource(R.drawable.ic_add_bookmark)
                        }
                    }
                }
            }
        }

        eventJob?.cancel()
        eventJob = eventScope.launch {
            searchViewModel.oneTimeEvent.collectLatest {
                when (it) {
                    is BrowserSearchViewModel.OneTimeEvent.ShowSnackbar -> {
                        showToastMessage(it.message)
                    }

                    is BrowserSearchViewModel.OneTimeEvent.ShowToast -> {
                        // status true means the page was just bookmarked, and false means it was
                        // removed.
                        if (it.status) {
                            val message = resources.getString(R.string.bookmark_added)
                            showToastMessage(message)
                        } else {
                            val message = resources.getString(R.string.bookmark_removed)
                            showToastMessage(message)
                        }
                    }

                    is BrowserSearchViewModel.OneTimeEvent.ClearCache -> binding.webView.clearCache(
                        true,
                    )
                    is BrowserSearchViewModel.OneTimeEvent.ClearHistory -> binding.webView.clearHistory()
                    is BrowserSearchViewModel.OneTimeEvent.ClearCookies -> CookieManager.getInstance()
                        .removeAllCookies(null)
                }
            }
        }
    }

    private fun setupUI() {
        // Lets a long press on the WebView open the fragment's context menu.
        registerForContextMenu(binding.webView)
        binding.searchIcon.setImageResource(R.drawable.ic_search)

        binding.editTxtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchViewModel.handleSearch(v.text.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search is started.
            false
        }

        binding.imgRefresh.setOnClickListener {
            binding.webView.reload()
        }

        binding.imgAddBookmark.setOnClickListener {
            // The WebView's current title and url are sent, and either can be null before any page
            // has loaded.
            searchViewModel.addAndRemoveBookmark(
                isUrlAddBookmark,
                binding.webView.title,
                binding.webView.url,
            )
        }

        // The layout is put into the start state once here so it starts in the same state it
        // returns to when the search field loses focus.
        val motionLayout =
            binding.root.findViewById<MotionLayout>(R.id.constraintMotion)

        motionLayout.transitionToStart()

        // Focus expands the layout to its end state, and losing focus returns it to the start
        // state.
        binding.editTxtSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                motionLayout.transitionToEnd()
            } else {
                motionLayout.transitionToStart()
            }
        }
    }

    /**
     * Draws the WebView into a new ARGB_8888 bitmap at full view size, at 4 bytes per pixel; a
     * 1080 by 2000 view yields 8,640,000 bytes. createBitmap throws IllegalArgumentException when
     * the width or height is 0, so the view must already be laid out.
     */
    fun captureTabBitmap(
        view: WebView,
        fragment: BrowserSearchFragment,
    ) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        view.draw(canvas)
        fragment.browserViewModel.tabBitmap(bitmap)
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun setupWebView() {
        // Inside apply and the anonymous clients, this no longer means the fragment, so the
        // fragment is captured here for captureTabBitmap.
        val fragment = this

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                domStorageEnabled = true
                databaseEnabled = true
                // Lets media start playing without a tap first.
                mediaPlaybackRequiresUserGesture = false
            }
            webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        searchViewModel.onPageFinished(url, view.title)
                        // Shows the URL the page actually ended on, which can differ from the one
                        // typed after redirects.
                        binding.editTxtSearch.setText(view.url)

                        // Posting defers the snapshot to a later pass of the main loop instead of
                        // drawing inside the callback.
                        view.post { captureTabBitmap(view, fragment) }
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        super.onPageStarted(view, url, favicon)
                        searchViewModel.onPageStarted(url, view?.title)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        super.onReceivedError(view, request, error)
                        // Network errors and HTTP error responses both go to the same view model
                        // callback.
                        searchViewModel.onReceivedError()
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?,
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                        searchViewModel.onReceivedError()
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        // A request with no URL is left to the WebView's own handling.
                        val uri = request.url ?: return false
                        val scheme = uri.scheme

                        return when {
                            scheme.equals("http", ignoreCase = true) ||
                                scheme.equals("https", ignoreCase = true) -> {
                                // Subframe navigations return false so the frame loads them
                                // itself; only main-frame http and https loads are re-issued
                                // through loadUrl and reported as handled.
                                if (!request.isForMainFrame) return false
                                view.loadUrl(uri.toString())
                                true
                            }

                            else -> {
                                // Hand non-web schemes to an external app
                                try {
                                    // A mailto: or tel: link, for example, opens in whichever app
                                    // handles ACTION_VIEW for that URI.
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    val logger = Timber.Forest
                                    logger.tag("BrowserSearchFragment")
                                    logger.d("Özel şema için uygulama bulunamadı: $scheme")
                                }
                                // Returns true even when no app was found, so the WebView never
                                // tries to load the non-web URI itself.
                                true
                            }
                        }
                    }
                }
            webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(
                        view: WebView?,
                        newProgress: Int,
                    ) {
                        super.onProgressChanged(view, newProgress)
                        // WebView progress runs from 0 to 100 and is copied straight into the bar.
                        binding.progressBar.progress = newProgress
                    }

                    override fun onShowCustomView(
                        view: View,
                        callback: CustomViewCallback,
                    ) {
                        // A second show request while one view is attached hides the current one
                        // and drops the new view without storing its callback.
                        if (customView != null) {
                            onHideCustomView()
                            return
                        }
                        customView = view

                        (activity?.window?.decorView as? ViewGroup)?.addView(
                            customView,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            ),
                        )

                        customViewCallback = callback
                    }

                    override fun onHideCustomView() {
                        (activity?.window?.decorView as? ViewGroup)?.removeView(customView)
                        customView = null
                        // Telling the callback lets the WebView leave fullscreen mode.
                        customViewCallback?.onCustomViewHidden()
                        customViewCallback = null
                    }
                }
        }
    }

    /**
     * Shows a CustomSnackbar for 1000 ms anchored to the fragment's view; requireView and
     * requireContext throw IllegalStateException when the fragment has no view or is detached.
     */
    fun showToastMessage(message: String) {
        CustomSnackbar
            .Builder(requireView())
            .setMessage(message)
            .setIcon(requireContext().getDrawable(tr.com.sytavex.common.R.drawable.applock_logo))
            .setBackgroundColor(
                requireContext().getColor(
                    tr.com.sytavex.common.R.color.surface_container_high,
                ),
            ).setTextColor(requireContext().getColor(tr.com.sytavex.common.R.color.tertiary))
            .setDuration(1000)
            .show()
    }

    /**
     * Returns true when it consumed the back press: closing a fullscreen view comes first, then
     * stepping back in the WebView history, and false lets the caller handle back itself.
     */
    fun handleBackPress(): Boolean {
        if (customView != null) {
            (activity?.window?.decorView as? ViewGroup)?.removeView(customView)
            customView = null
            customViewCallback?.onCustomViewHidden()
            return true
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }
}
