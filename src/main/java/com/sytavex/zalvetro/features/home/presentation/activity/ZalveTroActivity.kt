/*
 * Shows the app blocker home screen: it inflates and binds the layout by hand, gets
 * BlockedAppsViewModel, fills a RecyclerView through AppListAdapter, and hands button clicks, list
 * clicks and the add/edit dialog to handler objects that take this activity. The app list is
 * collected in a lifecycleScope coroutine on the IO dispatcher, and the view model's completion
 * events go to BlockedAppsReloadHandler. onCreate has a fixed order: the binding comes before
 * initUI, and initUI comes before anything touches adapter. The companion flag isInBackground is
 * shared by every instance and links the pause and stop callbacks to onStart, where coming back
 * from the background raises the overlay.
 */
package com.sytavex.zalvetro.features.home.presentation.activity

import navigation.BackPressCallback
import app.permission.biometric.DelegatingObserver
import blockerhome.ZalveTroButtonListener
import app.blocker.home.BlockedAppsReloadHandler
import app.blocker.home.ZalveTroClickHandler
import app.blocker.home.AppUsageLimitDeleteHandler
import app.blocker.home.AppUsageLimitSaveHandler
import app.blocker.home.observeAppList
import app.list.AppListAdapter
import app.ads.feed.ItemDiffCallback
import blockedapps.BlockedAppsViewModel

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.blocker.model.ZalveTroLocalModel
import androidx.recyclerview.widget.RecyclerView

import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import com.sytavex.zalvetro.databinding.ActivityZalveTroBinding
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.extension.invisible
import tr.com.sytavex.common.utils.ProjectName
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

@AndroidEntryPoint
class ZalveTroActivity : Hilt_ZalveTroActivity() {

    companion object {
        /**
         * This flag is shared across all instances. onPause and onStop set it, and onStart clears
         * it when it triggers the overlay; onDestroy also clears it.
         */
        var isInBackground = false
    }

    lateinit var binding: ActivityZalveTroBinding
    lateinit var viewModel: BlockedAppsViewModel
    /**
     * adapter is assigned in initUI. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AppListAdapter
    /**
     * Each activity gets its own dialog: the one the fragment manager restored (after a rotation
     * or a process restore), else a new one. First read in onCreate, after the restore.
     */
    val addEditDialog by lazy { supportFragmentManager.findFragmentByTag("") as? AddEditBLockedAppsDialog ?: AddEditBLockedAppsDialog() }

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, so its root becomes the content view passed to
        // setContentView below.
        val view = layoutInflater.inflate(2131558429, null, false)
        // Bind the layout's views; a missing required view fails with its resource name
        var missingId = 2131361952
        binding = run bind@{
            val addButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361952)
            if (addButton != null) {
                missingId = 2131362360
                // Some lookups only check that a view is present; their results are not passed to
                // the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362360) != null) {
                    missingId = 2131362781
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362781) != null) {
                        missingId = 2131362810
                        val premiumIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362810)
                        if (premiumIcon != null) {
                            missingId = 2131362835
                            val settingsIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362835)
                            if (settingsIcon != null) {
                                missingId = 2131363195
                                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363195) != null) {
                                    missingId = 2131363579
                                    val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363579)
                                    if (contentLayout != null) {
                                        missingId = 2131363736
                                        val appListRv = ViewBindings.findChildViewById<RecyclerView>(view, 2131363736)
                                        if (appListRv != null) {
                                            missingId = 2131364026
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131364026) != null) {
                                                missingId = 2131364031
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131364031) != null) {
                                                    missingId = 2131364032
                                                    val textView = ViewBindings.findChildViewById<TextView>(view, 2131364032)
                                                    if (textView != null) {
                                                        missingId = 2131364207
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131364207) != null) {
                                                            // Only the seven views passed here can be reached
                                                            // through binding. The cast requires the layout's
                                                            // root to be a ConstraintLayout.
                                                            return@bind ActivityZalveTroBinding(
                                                                view as ConstraintLayout, addButton, premiumIcon,
                                                                settingsIcon, contentLayout, appListRv, textView
                                                            )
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
                }
            }
            // This line is reached only when a lookup returned null. getResourceName turns
            // missingId into its package:type/name form for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        setContentView(view)
        // A ViewModelProvider scoped to this activity returns the same BlockedAppsViewModel across
        // configuration changes.
        viewModel = ViewModelProvider(this)[BlockedAppsViewModel::class.java]
        // This call must come before the adapter.scope assignment below, because initUI is where
        // adapter is assigned.
        initUI()
        binding.setClickActions()
        adapter.scope = ZalveTroClickHandler(this)
        // The save and delete handlers are set on every onCreate. A dialog restored from a
        // previous instance therefore gets handlers built around this activity.
        addEditDialog.currentJob = AppUsageLimitSaveHandler(this)
        addEditDialog.previousJob = AppUsageLimitDeleteHandler(this)
        Analytics.instance().zalveTroOpened(this@ZalveTroActivity)

        observeBlockedApps()
        // The observer is registered with this activity as owner, so it is tied to this activity's
        // lifecycle.
        viewModel.completionEvent.observe(this, DelegatingObserver(7, BlockedAppsReloadHandler(this)))

        // Because this activity is passed as lifecycle owner, the callback is active only while
        // the activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 6))

        // Capturing screen visits for analytics
        if (savedInstanceState == null) {
            // savedInstanceState is null only on a fresh launch, so rotations and restores are not
            // counted as new visits.
            analyticsFacade.visitScreen("ZalveTro App Blocker Screen")
        }
    }

    private fun initUI() {
        // Hide premium icon in APPLOCK_LITE mode
        if (SetClassPackage.PROJECT_NAME == ProjectName.APPLOCK_LITE) {
            binding.premiumIcon.invisible()
        }

        // Initializing RecyclerView's LayoutManager and Adapter
        @Suppress("UNCHECKED_CAST")
        adapter = AppListAdapter(ItemDiffCallback(2) as DiffUtil.ItemCallback<ZalveTroLocalModel>)
        binding.appListRv.layoutManager = LinearLayoutManager(this)
        binding.appListRv.adapter = adapter
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so
        // item updates do not force a full relayout.
        binding.appListRv.setHasFixedSize(true)
        binding.appListRv.parent.requestLayout()
    }

    // Setting click listeners for various buttons in the UI
    private fun ActivityZalveTroBinding.setClickActions() {
        // The three listeners are built the same way and differ only in the integer passed with
        // the activity.
        premiumIcon.setOnClickListener(
            ZalveTroButtonListener(this@ZalveTroActivity, 0)
        )
        settingsIcon.setOnClickListener(
            ZalveTroButtonListener(this@ZalveTroActivity, 1)
        )
        addButton.setOnClickListener(
            ZalveTroButtonListener(this@ZalveTroActivity, 2)
        )
    }

    // Runs the app list job on the IO dispatcher
    fun observeBlockedApps() {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            observeAppList(this@ZalveTroActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isInBackground = false
    }

    override fun onPause() {
        super.onPause()
        isInBackground = true
    }

    // When coming back from the background, show the overlay unless dismissing is prevented
    override fun onStart() {
        super.onStart()
        // Pressing Home and then returning runs onPause and onStop, which set the flag, and then
        // onStart. onStart sees true, shows the overlay once and clears the flag. If
        // zalveTroPreventDismiss is true, the flag stays set, and the overlay fires at the next
        // onStart where it is false.
        if (isInBackground && !PreventDismissHelper.zalveTroPreventDismiss) {
            ShowOverlayListener.setShowOverlayValue(true)
            isInBackground = false
        }
    }

    override fun onStop() {
        super.onStop()
        isInBackground = true
    }
}
