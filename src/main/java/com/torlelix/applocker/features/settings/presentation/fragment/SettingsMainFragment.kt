/*
 * Shows the settings screen: onCreate inflates and binds the layout, builds the settings item list
 * with the injected SettingsDataManager, attaches it to a RecyclerView through
 * SettingsParentAdapter and tells the data manager whether AppLockService is running. onCreateView
 * registers a premium-purchase observer and returns the root view built in onCreate. onResume
 * shows the host activity's bottom sheet and installs gesture and touch listeners, and
 * onDestroyView hides the bottom sheet again. Because binding is created in onCreate, onCreateView
 * and onResume depend on it already existing. The host activity must be a MainActivity, or the
 * casts in onResume and onDestroyView throw.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import G0.CallbackObserver
import J1.SetupViewModel
import R7.DialogHelper
import X7.SettingsDataManager
import a2.SettingsParentAdapter
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import b2.ClickListener
import b2.ItemCallback
import b2.LaunchSettingsListener
import b2.PurchaseObserver
import b2.TouchListener
import b8.PurchaseLiveDataHolder
import com.torlelix.applocker.features.main.presentation.activity.MainActivity
import com.torlelix.applocker.features.service.AppLockService
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import f2.SettingsListBuilder
import m4.SettingsMainBinding
import u1.GestureListener
import java.util.ArrayList
import javax.inject.Inject

/**
 * Hilt field injection runs when the fragment attaches, so settingsDataManager is ready before
 * onCreate reads it.
 */
@AndroidEntryPoint
class SettingsMainFragment : Hilt_SettingsMainFragment() {
    lateinit var binding: SettingsMainBinding
    lateinit var parentAdapter: SettingsParentAdapter
    /**
     * The same list instance built in onCreate is handed to parentAdapter, so the adapter reads it
     * directly.
     */
    lateinit var parentList: ArrayList<Any>

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Caches the root view so that a repeated onCreateView returns the same view instance.
     */
    var scrollView: NestedScrollView? = null
    /**
     * Reassigned on every onResume. Reading it before the first resume throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gestureDetector: GestureDetector

    /**
     * Passes the fragment's tag, which is null when the fragment was added without one.
     */
    fun openTaggedDialog() {
        DialogHelper.show(requireActivity(), null, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val setupViewModel = ViewModelProvider(this).get(SetupViewModel::class)

        // Bind the layout's views; fails with the resource name of the first missing one
        val view = layoutInflater.inflate(2131558567, null, false)
        // Each lookup first records the id it is about to check, so the exception below names the
        // first view that was not found.
        var missingId = 2131361856
        binding =
            run {
                val button = ViewBindings.findChildViewById<View>(view, 2131361856) as Button?
                if (button != null) {
                    missingId = 2131362015
                    val imageView = ViewBindings.findChildViewById<View>(view, 2131362015) as ImageView?
                    if (imageView != null) {
                        missingId = 2131363176
                        val card = ViewBindings.findChildViewById<View>(view, 2131363176) as MaterialCardView?
                        if (card != null) {
                            missingId = 2131363222
                            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363222) as RecyclerView?
                            if (recyclerView != null) {
                                // The inflated root is cast to NestedScrollView and passed twice,
                                // as the root and as the nestedScroll field. A root of any other
                                // type throws ClassCastException.
                                val nestedScroll = view as NestedScrollView
                                missingId = 2131363416
                                val textView = ViewBindings.findChildViewById<View>(view, 2131363416) as TextView?
                                if (textView != null) {
                                    return@run SettingsMainBinding(
                                        nestedScroll,
                                        button,
                                        imageView,
                                        card,
                                        recyclerView,
                                        nestedScroll,
                                        textView,
                                        2,
                                    )
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId),
                )
            }

        SettingsMainBinding.inflate(layoutInflater, null)

        // Built once per onCreate from the context and the settings manager.
        parentList = SettingsListBuilder(requireContext(), settingsDataManager)
            .items

        (binding.recyclerView as RecyclerView).let {
            // Lets the RecyclerView skip a layout pass when its content changes.
            it.setHasFixedSize(true)

            parentAdapter =
                SettingsParentAdapter(
                    parentList,
                    settingsDataManager,
                    ItemCallback(this, 1),
                )

            // Uses the fragment's context, which is non-null after attach.
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = parentAdapter
        }

        (binding.card as MaterialCardView).setOnClickListener(ClickListener(this, 1))

        (binding.button as Button).setOnClickListener(ClickListener(this, 1))

        parentAdapter.onSettingsClick = LaunchSettingsListener(this)

        // Whether the lock service is currently running
        val isSystemUIRunning =
            requireContext().getSystemService(Context.ACTIVITY_SERVICE)
                .let { it as ActivityManager }
                .getRunningServices(Int.MAX_VALUE)
                .firstOrNull {
                    // Int.MAX_VALUE places no limit on the list length. Services are matched by
                    // fully qualified class name, and an empty list gives false.
                    AppLockService::class.java.name == it.service.className
                } != null

        // The result is passed with the string key exactly as written.
        settingsDataManager.updateSystemStatus(isSystemUIRunning, "IS_SYSTEM_STATUS_1")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Each onCreateView call adds a new one.
        PurchaseLiveDataHolder.purchasePremiumLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(20, PurchaseObserver(this, 1)),
        )

        // Only the first call reads binding.root. Later calls return the cached view.
        return scrollView ?: (binding.root as NestedScrollView).also { scrollView = it }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onResume() {
        super.onResume()

        (requireActivity() as MainActivity).showBottomSheet()

        (requireActivity() as MainActivity).bottomSheet?.setBottomSheetPeek(
            "SettingsMain",
        )

        (binding.recyclerView as RecyclerView).isNestedScrollingEnabled = false

        // A new detector is created on each resume, replacing the earlier one.
        gestureDetector =
            GestureDetector(requireContext(), GestureListener(this, 2))

        (binding.nestedScroll as NestedScrollView).setOnTouchListener(TouchListener(this, 0))

        (binding.recyclerView as RecyclerView).setOnTouchListener(TouchListener(this, 1))
    }

    /**
     * The bottom sheet is hidden before super.onDestroyView, while requireActivity still returns
     * the host.
     */
    override fun onDestroyView() {
        (requireActivity() as MainActivity).hideBottomSheetAndBackground()

        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
