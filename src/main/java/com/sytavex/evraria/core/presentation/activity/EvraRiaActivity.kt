/*
 * Hosts the vault screen. onCreate inflates the layout, logs an analytics event and publishes the
 * monetization flag. It requests customer info once the purchases SDK is set up and starts the
 * album load, whose status is observed. The static overlayPending flag links the lifecycle
 * callbacks: onStop sets it, and the next onStart shows the lock overlay unless
 * PreventDismissHelper.evraRiaPreventDismiss is set. onStart then always clears that prevent flag.
 */
package com.sytavex.evraria.core.presentation.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.sytavex.evraria.R
import com.sytavex.evraria.databinding.ActivityEvraRiaBinding
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.evraria.presentation.EvraRiaEventHandler
import app.permission.biometric.DelegatingObserver
import app.vault.VaultViewModel
import app.vault.getAllAlbumsIn
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.listener.ShowOverlayListener
import ui.export.MonetizationState

@AndroidEntryPoint
class EvraRiaActivity : Hilt_EvraRiaActivity() {
    lateinit var binding: ActivityEvraRiaBinding
    lateinit var albumsViewModel: VaultViewModel

    @Inject
    lateinit var premiumManager: PremiumManager

    companion object {
        // Set when the activity goes to the background; shows the lock overlay on return
        var overlayPending = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEvraRiaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Analytics.instance().vaultCardClicked(this)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController

        val bottomNavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val drawerEnabled =
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_VAULT_MONETIZATION)
        // The flag value is posted right away. Premium state follows later and only if the
        // purchases SDK is configured.
        MonetizationState.vaultMonetization.postValue(drawerEnabled)
        // The purchases SDK throws if sharedInstance is read before it is configured, so the
        // customer-info request is skipped until then.
        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfoWith(
                onSuccess = EvraRiaEventHandler(this, 1),
            )
        }

        // Scoped to this activity, so a fragment that calls ViewModelProvider(requireActivity())
        // gets this same instance.
        albumsViewModel = ViewModelProvider(this).get(VaultViewModel::class)

        // The load runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            albumsViewModel.getAllAlbumsIn()
        }

        // The album list load: an error shows a snackbar, an empty list creates the default album.
        albumsViewModel.exportStatus.observe(this, DelegatingObserver(14, EvraRiaEventHandler(this, 0)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag lives in the companion object and outlives this instance, so it is reset here
        // to keep a new activity from showing the overlay on its first start.
        overlayPending = false
    }

    override fun onStart() {
        super.onStart()
        // Example: the user leaves, so onStop sets the flag to true. If evraRiaPreventDismiss was
        // set for that trip, no overlay is shown and overlayPending stays true. Otherwise the
        // overlay is requested and the flag is cleared.
        if (overlayPending && !PreventDismissHelper.evraRiaPreventDismiss) {
            ShowOverlayListener.setShowOverlayValue(true)
            overlayPending = false
        }
        // Cleared on every start, so a prevent request covers only a single return.
        PreventDismissHelper.evraRiaPreventDismiss = false
    }

    override fun onStop() {
        super.onStop()
        // Every stop, including a configuration change, arms the overlay for the next start.
        overlayPending = true
    }
}
