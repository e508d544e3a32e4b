/*
 * Vault albums screen: it keeps its binding across view re-creation, asks for media-read
 * permission only when the layout was freshly inflated, and wires click targets and four LiveData
 * observers to a VaultViewModel scoped to the activity. onViewCreated puts up a shimmer
 * placeholder, starts the album load in a coroutine, and showAlbumsContent later swaps the list
 * in. An import banner depends on two settings flags; accepting the vault attention dialog stores
 * the new flag and redraws the banner. onCreateView must run before onViewCreated, because it sets
 * both binding and viewRestored.
 */
package com.sytavex.evraria.features.album.presentation.fragment

import adapters.AlbumsAdapter
import album.ui.AlbumActionClickListener
import album.ui.AlbumsEventHandler
import album.ui.InitAlbumsSuspendLambda
import app.vault.VaultViewModel
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import bindings.AlertInIncorrectBinding
import com.sytavex.evraria.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import dagger.hilt.android.AndroidEntryPoint
import evraria.ui.VaultAttentionListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.albumdetail.FunctionObserver
import app.albumdetail.ResultCallback
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.snackBarWithAction
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.fragment.ActionDispatcher
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class AlbumsFragment :
    Hilt_AlbumsFragment(),
    VaultAttentionListener {
    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so it is the same instance other
     * screens of that activity get.
     */
    lateinit var albumsViewModel: VaultViewModel
    /**
     * Never reset to null here, so a later onCreateView reuses the same root view instead of
     * inflating again.
     */
    var binding: AlertInIncorrectBinding? = null

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * Built once per fragment instance with an empty list, so it outlives any single view.
     */
    val adapter = AlbumsAdapter().apply { this.items = arrayListOf() }
    /**
     * False when onCreateView inflated a new layout, true when it returned the kept root;
     * onViewCreated reads it to decide whether to ask for permission.
     */
    var viewRestored = false

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered while the fragment is being created, before it starts.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ResultCallback(this, 16)::onActivityResult,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate with the fragment as lifecycle owner, so there is one callback per
        // fragment instance and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, onBackPressed = AlbumsEventHandler(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (binding == null) {
            viewRestored = false
            // Inflate the layout and make sure every required child view is present
            val view = inflater.inflate(2131558747, container, false)
            // Same first-missing-id pattern as the other binding checks: ten children are checked
            // in order, the one at 2131363229 is only checked for presence, and the first one
            // absent names the exception.
            var missingId = 2131362802
            val ivOptionTwo = ViewBindings.findChildViewById(view, missingId) as ImageView?
            if (ivOptionTwo != null) {
                missingId = 2131362810
                val ivOptionOne = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (ivOptionOne != null) {
                    missingId = 2131363207
                    val llMedia = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                    if (llMedia != null) {
                        missingId = 2131363224
                        val llFiles = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                        if (llFiles != null) {
                            missingId = 2131363229
                            if (ViewBindings.findChildViewById(view, missingId) as LinearLayout? != null) {
                                missingId = 2131363232
                                val importBanner = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
                                if (importBanner != null) {
                                    missingId = 2131363472
                                    val cardView = ViewBindings.findChildViewById(view, missingId) as CardView?
                                    if (cardView != null) {
                                        missingId = 2131363789
                                        val rvAlbums = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
                                        if (rvAlbums != null) {
                                            missingId = 2131363858
                                            val shimmerAlbums =
                                                ViewBindings.findChildViewById(view, missingId) as ShimmerFrameLayout?
                                            if (shimmerAlbums != null) {
                                                missingId = 2131364178
                                                val tvImportHint =
                                                    ViewBindings.findChildViewById(view, missingId) as TextView?
                                                if (tvImportHint != null) {
                                                    val root = view as LinearLayout
                                                    binding = AlertInIncorrectBinding(
                                                        root,
                                                        ivOptionTwo,
                                                        ivOptionOne,
                                                        llMedia,
                                                        llFiles,
                                                        importBanner,
                                                        cardView,
                                                        rvAlbums,
                                                        shimmerAlbums,
                                                        tvImportHint,
                                                        7,
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Marks the reuse so onViewCreated does not ask for permission a second time.
        viewRestored = true
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        analyticsFacade.visitScreen("Vault Albums Screen")

        albumsViewModel = ViewModelProvider(requireActivity())[VaultViewModel::class.java]

        // Ask for media access only on a freshly inflated view
        if (!viewRestored) {
            // From API 33, image access is granted through READ_MEDIA_IMAGES instead of
            // READ_EXTERNAL_STORAGE, so the requested permission depends on the platform level.
            if (Build.VERSION.SDK_INT >= 33) {
                permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES")
            } else {
                permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
            }
        }

        val viewBinding = binding!!
        // Runs on every onViewCreated, including for a reused view; setOnClickListener replaces
        // any earlier listener, so none pile up.
        viewBinding.tvImportHint.setOnClickListener(AlbumActionClickListener(this, 0))
        viewBinding.ivOptionOne.setOnClickListener(AlbumActionClickListener(this, 1))
        viewBinding.ivOptionTwo.setOnClickListener(AlbumActionClickListener(this, 2))
        viewBinding.llFiles.setOnClickListener(AlbumActionClickListener(this, 3))
        viewBinding.llMedia.setOnClickListener(AlbumActionClickListener(this, 4))

        // Bound to viewLifecycleOwner, so when the old view lifecycle is destroyed its observers
        // are removed and a reused view is not observed twice.
        albumsViewModel.importStatus.observe(viewLifecycleOwner, FunctionObserver(17, AlbumsEventHandler(this, 0)))
        albumsViewModel.mediaLiveData.observe(viewLifecycleOwner, FunctionObserver(17, AlbumsEventHandler(this, 1)))
        albumsViewModel.renameStatus.observe(viewLifecycleOwner, FunctionObserver(17, AlbumsEventHandler(this, 5)))
        albumsViewModel.deleteStatus.observe(viewLifecycleOwner, FunctionObserver(17, AlbumsEventHandler(this, 6)))

        // Shows the shimmer and hides the list before loading starts; showAlbumsContent reverses
        // this once albums are ready.
        val loadingBinding = binding!!
        val shimmer = loadingBinding.shimmerAlbums
        shimmer.visible()
        loadingBinding.rvAlbums.gone()
        shimmer.startShimmer()
        loadAlbums()
        // The shared instance is only used once the purchases SDK reports it is configured, so
        // nothing touches it before setup.
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfoWith(
                onSuccess = AlbumsEventHandler(this, 4),
            )
        }
        adsHolder.loadInAppInterstitial()

        updateImportBanner()
    }

    fun loadAlbums() {
        // Runs in the fragment's lifecycleScope, on the main dispatcher, and is cancelled when the
        // fragment, not just its view, is destroyed.
        lifecycleScope.launch { InitAlbumsSuspendLambda(this@AlbumsFragment)() }
    }

    /**
     * Updates the import banner's visibility and promo text.
     * Promo text uses bold + underline style for the trailing hint only.
     */
    fun updateImportBanner() {
        val hasImported = settingsDataManager.isVaultImportUsed
        val dialogAccepted =
            settingsDataManager.isVaultAttentionDialogAcceptedWithShowAgain

        // The accepted flag wins: the banner is hidden whatever the import flag says. If neither
        // flag is set, the method returns without changing visibility, so the banner keeps its
        // current state.
        if (dialogAccepted) {
            binding!!.importBanner.gone()
            return
        }

        if (!hasImported) return

        binding!!.importBanner.visible()

        val pkg = requireContext().packageName
        // Both the second known package and any other package get the same label.
        val brand =
            when (pkg) {
                "com.torlelix.applocker" -> "AppLock Lite"
                "com.sampledev.applockpro" -> "AppLock Pro"
                else -> "AppLock Pro"
            }

        val full = getString(R.string.you_have_tried_brand, brand)
        val suffix = getString(R.string.import_external_vault_hint)

        val spannable =
            SpannableStringBuilder(full).apply {
                // Styles the last suffix.length characters of full, on the assumption that the
                // formatted text ends with the hint; for example, a length of 40 with a
                // 12-character suffix styles 28 to 40, and a suffix longer than full gives a
                // negative start and no styling.
                val suffixStart = full.length - suffix.length
                if (suffixStart >= 0) {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        suffixStart,
                        full.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(
                        UnderlineSpan(),
                        suffixStart,
                        full.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

        binding!!.tvImportHint.text = spannable
    }

    fun showPermissionSnackbar() {
        // Inside with, this is the Context, so the fragment has to be passed as
        // this@AlbumsFragment.
        with(requireContext()) {
            binding!!.root.snackBarWithAction(
                getString(R.string.safe_message_permission),
                getString(R.string.out_action_ok),
                ActionDispatcher(7, this, this@AlbumsFragment)::invoke,
            )
        }
    }

    /**
     * The flag is saved before updateImportBanner reads it back, so passing true hides the banner
     * right away.
     */
    override fun onVaultAttentionAccepted(showAgain: Boolean) {
        settingsDataManager.isVaultAttentionDialogAcceptedWithShowAgain = showAgain
        updateImportBanner()
        val context = requireContext()
        Analytics.instance().vaultAttentionApproved(context)
    }

    /**
     * Called once albums are loaded: it hides the placeholder, shows the list, then stops the
     * shimmer animation, which no longer needs to run.
     */
    fun showAlbumsContent() {
        val contentBinding = binding!!
        val shimmer = contentBinding.shimmerAlbums
        shimmer.gone()
        contentBinding.rvAlbums.visible()
        shimmer.stopShimmer()
    }
}
