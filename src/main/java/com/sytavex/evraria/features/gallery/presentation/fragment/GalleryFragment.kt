/*
 * Lists the device's images and videos in a three-column grid after it checks that media read
 * permission has been granted. On each start it either requests the missing permissions or shows a
 * shimmer placeholder and launches a GalleryLoader coroutine, and showGalleryContent later swaps
 * the placeholder for the grid. Data moves through view models scoped to the activity, which
 * outlive this fragment, so onDestroy resets the gallery view model's state. Leaving through the
 * attention flow either pops the back stack at once, if the user accepted earlier with the flag
 * set, or shows a dialog whose acceptance records the settings and then pops.
 */
package com.sytavex.evraria.features.gallery.presentation.fragment

import app.media2.VaultViewModel as AlbumDetailViewModel
import evraria.ui.VaultAttentionListener
import androidx.core.content.ContextCompat
import gallery.ui.GalleryActionClickListener
import gallery.ui.GalleryEventHandler
import gallery.ui.GalleryLoader
import gallery.ui.GalleryResultCallback
import gallery.ui.GalleryScrollListener
import gallery.adapter.GalleryAdapter
import gallery.GalleryViewModel
import gallery.model.GalleryItem
import androidx.navigation.fragment.NavHostFragment
import app.albumdetail.FunctionObserver
import app.vault.VaultViewModel
import androidx.viewbinding.ViewBindings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import android.net.Uri
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sytavex.evraria.core.presentation.fragment.AttentionDialogFragment
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.sytavex.evraria.databinding.FragmentGalleryBinding

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(), VaultAttentionListener {
    /**
     * Survives view recreation because onCreateView fills it only once; later methods dereference
     * it with !!, so they must run after onCreateView.
     */
    var binding: FragmentGalleryBinding? = null
    /**
     * Starts with an empty list so the grid has an adapter to attach before any data arrives.
     */
    val galleryAdapter = GalleryAdapter(0).apply { items = ArrayList<GalleryItem>() }
    /**
     * Stays -1 unless onViewCreated finds fragment arguments.
     */
    var albumId: Long? = -1L
    lateinit var galleryViewModel: GalleryViewModel
    lateinit var albumDetailViewModel: AlbumDetailViewModel
    lateinit var vaultViewModel: VaultViewModel
    val selectedItems = ArrayList<Uri>()
    /**
     * Launchers are registered during construction, before the fragment starts; both route results
     * to GalleryResultCallback, told apart by its integer argument.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), GalleryResultCallback(this, 1))
    val pickerLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), GalleryResultCallback(this, 2))
    /**
     * Assigned in onViewCreated, so it cannot be launched before the view exists.
     */
    lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Set to true by both attention paths that pop the back stack.
     */
    var vaultImportUsed = false
    var progressDialog: ProgressDialogFragment? = null
    var pendingCount = 0

    /**
     * Injected dependencies
     */
    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created once and reused when the view is recreated
        if (binding == null) {
            val view = inflater.inflate(2131558772, container, false)
            // Holds the ID of the view being looked up, so a failed lookup reports that view's
            // name.
            var missingId = 2131362810
            val importButton = ViewBindings.findChildViewById(view, 2131362810) as ImageView?
            if (importButton != null) {
                missingId = 2131362854
                val backButton = ViewBindings.findChildViewById(view, 2131362854) as ImageView?
                if (backButton != null) {
                    missingId = 2131363684
                    val progressBar = ViewBindings.findChildViewById(view, 2131363684) as ProgressBar?
                    if (progressBar != null) {
                        missingId = 2131363792
                        val recyclerView = ViewBindings.findChildViewById(view, 2131363792) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131363860
                            val shimmerLayout = ViewBindings.findChildViewById(view, 2131363860) as ShimmerFrameLayout?
                            if (shimmerLayout != null) {
                                // The binding is assigned only when all five views were found, and
                                // the root must be a LinearLayout.
                                binding = FragmentGalleryBinding(view as LinearLayout, importButton, backButton, progressBar, recyclerView, shimmerLayout)
                            }
                        }
                    }
                }
            }
            // For example, if only the recycler view lookup returns null, missingId still holds
            // that recycler's ID and the exception names it.
            if (binding == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        return binding!!.root
    }

    /**
     * The gallery view model is activity-scoped and outlives this fragment, so its data, item
     * lists and running flags are reset here; a later instance then starts empty.
     */
    override fun onDestroy() {
        super.onDestroy()
        galleryViewModel.apply {
            galleryData.postValue(null)
            loadedItems.clear()
            pendingItems.clear()
            isStopped = true
            isRunning = false
        }
    }

    /**
     * The check runs on every start, so coming back from the permission prompt or from settings
     * checks again.
     */
    override fun onStart() {
        super.onStart()
        loadGalleryWithPermissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsFacade.visitScreen("Vault Gallery Screen")

        // Getting these from the activity shares them with the activity's other fragments.
        galleryViewModel = ViewModelProvider(requireActivity())[GalleryViewModel::class.java]
        albumDetailViewModel = ViewModelProvider(requireActivity())[AlbumDetailViewModel::class.java]
        vaultViewModel = ViewModelProvider(requireActivity())[VaultViewModel::class.java]

        binding!!.apply {
            backButton3.setOnClickListener(GalleryActionClickListener(this@GalleryFragment, 0))
            backButton2.setOnClickListener(GalleryActionClickListener(this@GalleryFragment, 1))
        }
        binding!!.recyclerView12.apply {
            adapter = galleryAdapter
            // Keeps up to 100 off-screen item views cached, so rows scrolled back into view are
            // reused rather than rebound.
            setItemViewCacheSize(100)
            setLayoutManager(GridLayoutManager(requireContext(), 3))
            addOnScrollListener(GalleryScrollListener(this@GalleryFragment))
        }

        // Bundle.getLong returns 0 for an absent key, so if arguments exist without "albumId" the
        // value becomes 0; only null arguments keep -1.
        arguments?.getLong("albumId")?.let { albumId = it }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        galleryViewModel.galleryData.observe(viewLifecycleOwner, FunctionObserver(4, GalleryEventHandler(this, 0)))

        albumDetailViewModel.albumResult.observe(viewLifecycleOwner, FunctionObserver(4, GalleryEventHandler(this, 1)))

        intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), GalleryResultCallback(this, 0))
    }

    /**
     * Runs when the dialog shown by checkAttentionDialog is accepted: it stores the show-again
     * choice, marks vault import as used and leaves the screen.
     */
    override fun onVaultAttentionAccepted(showAgain: Boolean) {
        settingsDataManager.apply {
            isVaultAttentionDialogAcceptedWithShowAgain = showAgain
            isVaultImportUsed = true
        }
        NavHostFragment.findNavController(this).popBackStack()
        vaultImportUsed = true
    }

    /** Skips the attention dialog once it was accepted, otherwise shows it */
    fun checkAttentionDialog() {
        // When the user accepted earlier with this flag set, the result is the same as accepting
        // without the dialog.
        if (settingsDataManager.isVaultAttentionDialogAcceptedWithShowAgain) {
            settingsDataManager.isVaultImportUsed = true
            NavHostFragment.findNavController(this).popBackStack()

            vaultImportUsed = true
        } else {
            AttentionDialogFragment().also {
                it.listener = this
            }.show(childFragmentManager, "AttentionDialogFragment")
        }
    }

    /**
     * API 33 and above needs separate image and video permissions, while older versions need
     * READ_EXTERNAL_STORAGE; if any one is missing, the whole array is requested.
     */
    fun loadGalleryWithPermissions() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val context = requireContext()
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }) {
            permissionLauncher.launch(permissions)
        } else {
            // With permission granted, the grid is hidden behind the shimmer and the loader runs
            // in lifecycleScope, which cancels it when the fragment is destroyed.
            val currentBinding = binding!!
            val shimmerLayout = currentBinding.shimmerLayout4
            shimmerLayout.isVisible = true
            currentBinding.recyclerView12.isVisible = false
            shimmerLayout.startShimmer()
            lifecycleScope.launch(block = GalleryLoader(this))
        }
    }

    /**
     * Undoes the loading state set in loadGalleryWithPermissions: the shimmer is hidden and
     * stopped and the grid shown.
     */
    fun showGalleryContent() {
        val currentBinding = binding!!
        val shimmerLayout = currentBinding.shimmerLayout4
        shimmerLayout.isVisible = false
        currentBinding.recyclerView12.isVisible = true
        shimmerLayout.stopShimmer()
    }
}
