/*
 * Shows an album's images in a full-size pager and wires up its toolbar actions. The view binding
 * and popup menu are created once and kept when the view is recreated. viewInitialized records
 * whether onCreateView reused them, so onViewCreated reads the fragment arguments only the first
 * time. Both view models are scoped to the activity, so their state is shared with other screens
 * in that activity. Button clicks and LiveData updates go to handler objects that receive this
 * fragment plus a numeric code. moveToAlbum and exportImage act on whichever image the pager
 * currently shows.
 */
package com.sytavex.evraria.features.full_size.presentation.fragment

import app.ads.feed.FeedAdapter
import app.ads.feed.ClickDispatcher
import vault.fullsize.ActivityResultHandler
import app.media2.moveImagesToAlbum
import vault.fullsize.ExportImageCoroutine
import vault.fullsize.FullSizeEventHandler
import vault.fullsize.FullSizeClickListener
import app.databinding.ScreenBinding
import dialog.AllowNotificationDialogBinding
import evraria.ui.AlbumMoveListener
import app.media2.LoadAlbumStart
import app.media2.VaultViewModel
import app.vault.removeAlbumCoroutine
import app.vault.VaultViewModel as AlbumsVaultViewModel

import android.widget.PopupWindow

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.premium.PremiumManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FullSizeFragment : Hilt_FullSizeFragment(), AlbumMoveListener {

    /**
     * Once inflated it is never cleared here, so a returning view reuses the same layout and
     * popup.
     */
    private var _binding: ScreenBinding? = null
    /**
     * True when onCreateView returned an already inflated binding; onViewCreated then skips
     * re-reading the arguments.
     */
    private var viewInitialized = false
    lateinit var albumDetailViewModel: VaultViewModel
    lateinit var albumsViewModel: AlbumsVaultViewModel
    /**
     * Throws if it is read before onCreateView has inflated the layout.
     */
    val binding get() = _binding!!
    var albumId: Long? = null
    var startPosition: Int? = null
    var pendingPosition: Int? = null
    lateinit var menuBinding: AllowNotificationDialogBinding
    lateinit var menuPopup: PopupWindow
    var progressDialog: ProgressDialogFragment? = null

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adIdConfig: AdIdConfig

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    val helper = FeedAdapter()
    val pendingImages = ArrayList<Image>()
    /**
     * Indexed by pager position. Null entries and out-of-range positions make moveToAlbum and
     * exportImage return without doing anything.
     */
    var images = ArrayList<Image?>()

    /**
     * Registered in a field initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(0))

    /**
     * Moves only the image at the pager's current position. It logs the move first, then launches
     * the view model call in the fragment's lifecycle scope, with the ids converted to strings.
     */
    override fun moveToAlbum(albumId: Long) {
        val position = binding.pixelsExtractor.currentItem
        val image = images.getOrNull(position) ?: return
        // A missing id is passed on as -1 rather than dropping the move.
        val imageIds = listOf(image.id ?: -1)

        Analytics.instance().vaultMediaMoved(requireContext())

        lifecycleScope.launch { albumDetailViewModel.moveImagesToAlbum(albumId, imageIds.map { it.toString() }) }
    }

    fun exportImage() {
        val currentPosition = binding.pixelsExtractor.currentItem
        val currentDetails = images.getOrNull(currentPosition) ?: return

        Analytics.instance().vaultMediaExported(requireContext())

        lifecycleScope.launch { ExportImageCoroutine(this@FullSizeFragment, currentDetails).invokeSuspend() }
    }

    /**
     * Picks a content provider authority from the running app's package name; any other package
     * gets null.
     */
    fun getProviderAuthority(): String? {
        val packageName = requireContext().packageName
        return when (packageName) {
            "com.torlelix.applocker" ->
                "com.sytavex.evraria.provider_lite"

            "com.sampledev.applockpro" ->
                "com.sytavex.evraria.provider_pro"

            else -> null
        }
    }

    /**
     * Runs on the IO dispatcher in the view model's scope, so loading can continue after the
     * fragment's view is gone; a null albumId is sent as -1.
     */
    fun loadAlbum() {
        val viewModel = albumDetailViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadAlbumStart(viewModel, albumId ?: -1L).run() }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // On the first call everything is inflated and viewInitialized is false. After returning
        // from the back stack the binding still exists, so the same root is returned and
        // viewInitialized becomes true.
        if (_binding == null) {
            viewInitialized = false
            _binding = ScreenBinding.inflate(inflater, container, false)
            menuBinding = AllowNotificationDialogBinding.inflate(layoutInflater)
            menuPopup = PopupWindow(
                menuBinding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            viewInitialized = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsFacade.visitScreen("Vault Full Size Screen")

        // Using requireActivity() as the owner gives the same instances that other fragments of
        // this activity receive.
        albumDetailViewModel = ViewModelProvider(requireActivity())[VaultViewModel::class]
        albumsViewModel = ViewModelProvider(requireActivity())[AlbumsVaultViewModel::class]


        // Arguments are only read when the view was created for the first time
        if (!viewInitialized) {
            arguments?.let {
                // getLong and getInt return 0 when a key is absent, so albumId is never null once
                // arguments exist, and the block below always runs.
                albumId = it.getLong("albumId")
                startPosition = it.getInt("position")
                albumId?.let { lafId ->
                    val viewModel = albumsViewModel
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.removeAlbumCoroutine(lafId) }
                }
            }
        }


        // Guards sharedInstance, which the RevenueCat SDK only provides after it has been
        // configured.
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfoWith(onSuccess = FullSizeEventHandler(this, 5))
        }


        binding.apply {
            // The menu button uses a different dispatcher that also receives the binding. The
            // other buttons share one listener type, told apart by the number passed.
            menuButton.setOnClickListener(ClickDispatcher(1, this@FullSizeFragment, this))

            shareButton.setOnClickListener(FullSizeClickListener(this@FullSizeFragment, 2))

            deleteButton.setOnClickListener(FullSizeClickListener(this@FullSizeFragment, 3))

            infoButton.setOnClickListener(FullSizeClickListener(this@FullSizeFragment, 4))

            moveButton.setOnClickListener(FullSizeClickListener(this@FullSizeFragment, 5))

            backButton.setOnClickListener(FullSizeClickListener(this@FullSizeFragment, 6))


            // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed and registered again on each onViewCreated without piling up.
            albumDetailViewModel.importState.observe(
                viewLifecycleOwner,
                FullSizeEventHandler(this@FullSizeFragment, 1)
            )

            albumsViewModel.albumLiveData.observe(
                viewLifecycleOwner,
                FullSizeEventHandler(this@FullSizeFragment, 6)
            )

            albumDetailViewModel.exportResult.observe(
                viewLifecycleOwner,
                FullSizeEventHandler(this@FullSizeFragment, 0)
            )
        }
    }
}
