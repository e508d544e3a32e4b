/*
 * Shows the contents of one vault album in a three-column grid and lets the user move or export
 * its images. onCreateView inflates and binds the layout once and keeps the binding. onViewCreated
 * then reads the album id from the arguments and attaches click listeners and LiveData observers,
 * each a callback object given the fragment and an integer tag, before it starts loading the album
 * on the IO dispatcher. Both view models are scoped to the host activity, so their state is shared
 * with other screens of that activity. The attention banner is rebuilt from stored settings when
 * the view is set up and again whenever the user accepts the attention dialog.
 */
package com.sytavex.evraria.features.album_detail.presentation.fragment

import ads.mrec.ImageAdapter
import app.albumdetail.AlbumDetailCallback
import app.albumdetail.AlbumDetailClickListener
import app.albumdetail.AlbumSpanSizeLookup
import app.albumdetail.FunctionObserver
import app.media2.LoadAlbumStart
import app.media2.VaultViewModel as AlbumDetailViewModel
import app.media2.moveImagesToAlbum
import app.databinding.SetLockBinding
import entity.Album
import app.vault.VaultViewModel
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.evraria.R
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import evraria.ui.AlbumMoveListener
import evraria.ui.ProgressType
import evraria.ui.VaultAttentionListener
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class AlbumDetailFragment : Hilt_AlbumDetailFragment(), AlbumMoveListener, VaultAttentionListener {

    /**
     * Stays null when the fragment has no arguments, and then loadAlbum and the picker result
     * callback do nothing.
     */
    var albumId: Long? = null
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a later call
     * returns the same root view instead of a new one.
     */
    var binding: SetLockBinding? = null
    lateinit var albumDetailViewModel: AlbumDetailViewModel
    lateinit var albumsViewModel: VaultViewModel

    /**
     * Created together with the fragment, so it outlives each view just as binding does.
     */
    val adapter = ImageAdapter()
    var progressDialog: ProgressDialogFragment? = null
    var pendingAction: Album? = null

    val images = mutableListOf<Image>()

    var pendingIds = ArrayList<Image>()
    var selectedItems = ArrayList<Image>()

    /**
     * Registered in a field initializer because result launchers have to be registered before the
     * fragment reaches the started state.
     */
    val pickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Reloads after every result, whatever its result code, but only when an album id is
            // known.
            albumId?.let { loadAlbum() }
        }

    @Inject lateinit var settingsDataManager: SettingsDataManager
    @Inject lateinit var premiumManager: PremiumManager
    @Inject lateinit var adIdConfig: AdIdConfig
    @Inject lateinit var analyticsFacade: AnalyticsFacade
    override fun onVaultAttentionAccepted(showAgain: Boolean) {
        // The setting is written before the banner is refreshed because updateVaultAttentionBanner
        // reads this same value to decide visibility.
        settingsDataManager.isVaultAttentionDialogAcceptedWithShowAgain = showAgain

        updateVaultAttentionBanner()

        Analytics.instance().vaultAttentionApproved(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            // Views are looked up one by one; the first lookup that returns null leaves the run
            // block early, which leaves binding unset.
            val view = inflater.inflate(2131558746, container, false)
            // Bind every required view; the first one missing is reported by its resource name
            var missingId = 2131362810
            run bind@{
                val backButton = ViewBindings.findChildViewById(view, 2131362810) as ImageView? ?: return@bind
                missingId = 2131362856
                val moreButton = ViewBindings.findChildViewById(view, 2131362856) as ImageView? ?: return@bind
                missingId = 2131363207
                val layoutA = ViewBindings.findChildViewById(view, 2131363207) as LinearLayout? ?: return@bind
                missingId = 2131363208
                val layoutB = ViewBindings.findChildViewById(view, 2131363208) as LinearLayout? ?: return@bind
                missingId = 2131363216
                val layoutC = ViewBindings.findChildViewById(view, 2131363216) as LinearLayout? ?: return@bind
                missingId = 2131363218
                val layoutD = ViewBindings.findChildViewById(view, 2131363218) as LinearLayout? ?: return@bind
                missingId = 2131363226
                val layoutE = ViewBindings.findChildViewById(view, 2131363226) as LinearLayout? ?: return@bind
                missingId = 2131363232
                val vaultAttentionBanner =
                    ViewBindings.findChildViewById(view, 2131363232) as LinearLayout? ?: return@bind
                missingId = 2131363468
                val cardA = ViewBindings.findChildViewById(view, 2131363468) as CardView? ?: return@bind
                missingId = 2131363472
                val cardB = ViewBindings.findChildViewById(view, 2131363472) as CardView? ?: return@bind
                missingId = 2131363791
                val recyclerView = ViewBindings.findChildViewById(view, 2131363791) as RecyclerView? ?: return@bind
                missingId = 2131363857
                val shimmerLayout =
                    ViewBindings.findChildViewById(view, 2131363857) as ShimmerFrameLayout? ?: return@bind
                missingId = 2131364114
                val textView = ViewBindings.findChildViewById(view, 2131364114) as TextView? ?: return@bind
                missingId = 2131364126
                // These two text views are only checked for presence; they are not handed to the
                // binding.
                ViewBindings.findChildViewById(view, 2131364126) as TextView? ?: return@bind
                missingId = 2131364177
                ViewBindings.findChildViewById(view, 2131364177) as TextView? ?: return@bind
                missingId = 2131364178
                val bannerText = ViewBindings.findChildViewById(view, 2131364178) as TextView? ?: return@bind
                binding = SetLockBinding(
                    view as FrameLayout,
                    backButton,
                    moreButton,
                    layoutA,
                    layoutB,
                    layoutC,
                    layoutD,
                    layoutE,
                    vaultAttentionBanner,
                    cardA,
                    cardB,
                    recyclerView,
                    shimmerLayout,
                    textView,
                    bannerText,
                    5
                )
            }
            // Binding is still null only when a lookup failed, and missingId then holds the ID of
            // the view that failed.
            if (binding == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Vault Album Detail Screen")
        // Using requireActivity as the owner gives the instance shared by every fragment of the
        // same activity, not one private to this screen.
        albumDetailViewModel = ViewModelProvider(requireActivity())[AlbumDetailViewModel::class]
        albumsViewModel = ViewModelProvider(requireActivity())[VaultViewModel::class]

        binding!!.apply {

            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            // Keeps up to 100 off-screen item views ready, so scrolling back does not rebind them.
            recyclerView.setItemViewCacheSize(100)

            // Three columns; AlbumSpanSizeLookup receives this fragment and decides how many
            // columns each item takes.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = AlbumSpanSizeLookup(this@AlbumDetailFragment)
            }

            arguments?.let {
                // Bundle.getLong returns 0 when the key is absent, so a bundle without "albumId"
                // yields 0, not null.
                albumId = it.getLong("albumId")
            }

            // The placeholder is shown and the grid hidden before any album data has arrived.
            shimmerLayout.visible()
            recyclerView.gone()
            shimmerLayout.startShimmer()

            // Purchases.sharedInstance is reached only after isConfigured is true, so an
            // unconfigured SDK is skipped rather than touched.
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.getCustomerInfoWith(
                    onSuccess = AlbumDetailCallback(this@AlbumDetailFragment, 0)
                )
            }


            bannerText.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 0))

            backButton.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 1))

            cardA.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 2))

            layoutE.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 3))

            layoutC.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 4))

            layoutA.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 5))

            layoutB.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 6))

            moreButton.setOnClickListener(AlbumDetailClickListener(this@AlbumDetailFragment, 7))

            // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and the next onViewCreated does not stack duplicates.
            albumDetailViewModel.importState.observe(
                viewLifecycleOwner,
                FunctionObserver(0, AlbumDetailCallback(this@AlbumDetailFragment, 4))
            )

            albumsViewModel.albumLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(0, AlbumDetailCallback(this@AlbumDetailFragment, 1))
            )

            albumDetailViewModel.moveResult.observe(
                viewLifecycleOwner,
                FunctionObserver(0, AlbumDetailCallback(this@AlbumDetailFragment, 6))
            )

            albumDetailViewModel.exportResult.observe(
                viewLifecycleOwner,
                FunctionObserver(0, AlbumDetailCallback(this@AlbumDetailFragment, 3))
            )

            albumsViewModel.createStatus.observe(
                viewLifecycleOwner,
                FunctionObserver(0, AlbumDetailCallback(this@AlbumDetailFragment, 2))
            )

            // With no arguments albumId is null, and -1 is passed to the load instead.
            val safeAlbumId = albumId ?: -1L
            // Launched in the view model's scope, so the load continues if this fragment's view
            // goes away and ends only when the view model is cleared.
            albumsViewModel.viewModelScope.launch(Dispatchers.IO) {
                albumsViewModel.loadAlbum(safeAlbumId)
            }

            updateVaultAttentionBanner()
        }
    }

    /**
     * Unlike the load in onViewCreated, this goes through the detail view model and the fragment's
     * lifecycleScope.
     */
    fun loadAlbum() {
        albumId?.let { id ->
            lifecycleScope.launch {
                LoadAlbumStart(albumDetailViewModel, id).run()
            }
        }
    }

    fun updateVaultAttentionBanner() {
        val showBanner = settingsDataManager.isVaultImportUsed
        // Three outcomes: accepted hides the banner; not accepted with import used shows and fills
        // it; not accepted without import used leaves the banner's visibility and text unchanged.
        if (settingsDataManager.isVaultAttentionDialogAcceptedWithShowAgain) {
            binding!!.vaultAttentionBanner.gone()
        } else {
            if (showBanner) {
                binding!!.vaultAttentionBanner.visible()
                // Picks a display name from the package name; any package not listed gets the same
                // name as the second case.
                val appName = when (requireContext().packageName) {
                    "com.torlelix.applocker" -> "AppLock Lite"
                    "com.example.applockpro" -> "AppLock Pro"
                    else -> "AppLock Pro"
                }


                val messageText = getString(R.string.vault_attention_message, appName)
                val dontShowAgainText = getString(R.string.vaultAttention_checkbox_text)
                val spannable = SpannableStringBuilder(messageText)
                // The trailing checkbox text is assumed to end the message: with a 40-character
                // message and a 12-character checkbox text the index is 28, and characters 28 to
                // 40 are made bold and underlined.
                val dontShowIndex = messageText.length - dontShowAgainText.length

                // If the checkbox text is longer than the message the index is negative, so no
                // spans are set and the plain message is shown.
                if (dontShowIndex >= 0) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        dontShowIndex,
                        messageText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannable.setSpan(
                        UnderlineSpan(),
                        dontShowIndex,
                        messageText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding!!.bannerText.text = spannable
            }
        }
    }


    override fun moveToAlbum(targetAlbumId: Long) {
        // IDs are taken from every entry in images, and entries with a null id are dropped.
        val selectedImageIds = images
            .mapNotNull { it.id }
        Analytics.instance().vaultMediaMoved(requireContext())

        lifecycleScope.launch {
            // IDs are passed as strings, and the call runs in the fragment's lifecycleScope, so it
            // is tied to the fragment's lifecycle rather than the view model's.
            albumDetailViewModel.moveImagesToAlbum(targetAlbumId, selectedImageIds.map { it.toString() })
        }
    }

    companion object {

        /**
         * Needs albumDetailViewModel to be set, so it can only run after onViewCreated; the
         * progress dialog is shown with a count equal to the selection size before the background
         * export is started, and an empty selection gives a count of 0.
         */
        @JvmStatic
        fun exportImages(fragment: AlbumDetailFragment, selectedItems: ArrayList<Image>) {
            fragment.progressDialog =
                ProgressDialogFragment(ProgressType.EXPORT).also {
                    fragment.progressDialog = it
                    it.show(fragment.childFragmentManager, "ProgressDialogFragment")
                    it.progressCount = selectedItems.size
                    fragment.albumDetailViewModel.exportImagesInBackground(
                        fragment.requireContext(),
                        selectedItems
                    )
                }
        }
    }

}
