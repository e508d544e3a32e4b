/*
 * Shows a searchable list of apps. onCreate builds the view hierarchy, binding, activity-shared
 * SetupViewModel, a tooltip balloon and the adapter wiring, so onCreateView only returns the
 * finished root. onViewCreated styles the shimmer and list, picks an item animator from the
 * "whichLayout" argument and observes setupResult. onResume starts the shimmer, turns off nested
 * scrolling on the list and installs a gesture detector plus touch listeners on the scroll view
 * and the list. onPause stops the shimmer, and onDestroy dismisses the balloon that the adapter
 * holds as its fastScroller.
 */
package com.torlelix.applocker.features.apps.presentation.fragment

import adapter.AppsAdapter
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import animator.GridItemAnimator
import animator.LinearItemAnimator
import appsupport.AppsAction
import appsupport.AppsQueryListener
import appsupport.AppsTouchListener
import binding.AppsBinding
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.TextForm
import com.torlelix.applocker.R
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import extensions.ViewUtils
import gesture.GestureListener
import observer.CallbackObserver
import kotlin.math.roundToInt
import viewmodel.SetupViewModel

@AndroidEntryPoint
class AppsFragment : Hilt_AppsFragment() {

    /**
     * Built once per fragment instance in onCreate. Each call to onCreateView therefore returns
     * this same hierarchy.
     */
    lateinit var binding: AppsBinding
    /**
     * Scoped to the activity's ViewModelProvider, so other fragments of that activity asking for
     * SetupViewModel get the same instance.
     */
    lateinit var viewModel: SetupViewModel

    /**
     * Created along with the fragment. onCreate attaches it to the list and sets its fastScroller
     * and actionHandler.
     */
    val adapter = AppsAdapter()
    /**
     * Null until the first onResume, which replaces it with a new detector each time.
     */
    var gestureDetector: GestureDetector? = null

    /**
     * The same Balloon given to the adapter, kept here so onDestroy can dismiss it.
     */
    var fastScroller: Balloon? = null

    companion object {
        const val defaultLayout = 0
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558530, null, false)
        // Each required child view must be present in the inflated layout
        val searchView = ViewBindings.findChildViewById<SearchView>(view, 2131361963)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361963))
        val appsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131361993)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361993))
        val scrollView = view as NestedScrollView
        val shimmerFrameLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131363314)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363314))
        binding = AppsBinding(scrollView, searchView, appsRecyclerView, scrollView, shimmerFrameLayout, 2)
        viewModel = ViewModelProvider(requireActivity())[SetupViewModel::class]
        binding.searchView.setOnQueryTextListener(
            AppsQueryListener(this)
        )

        // widthRatio 0.6 makes the balloon 60% of the screen width. Sizes are converted from dp
        // with the system display metrics; at density 2.0, for example, the 8dp padding becomes
        // 16px and the 10dp arrow 20px.
        val scroller = Balloon.Builder(requireContext()).apply {
            widthRatio = 0.6f
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Int.MIN_VALUE.toFloat(), Resources.getSystem().displayMetrics).roundToInt()
            textForm = TextForm.Builder(requireContext()).apply {
                text = requireContext().getString(R.string.text_unknown_app)
                textColor = ContextCompat.getColor(requireContext(), R.color.app_bg_200)
                textSize = 12f
            }.build()
            arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
            arrowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics).roundToInt()
            arrowPosition = 0.5f
            paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, Resources.getSystem().displayMetrics).roundToInt()
            paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, Resources.getSystem().displayMetrics).roundToInt()
            paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, Resources.getSystem().displayMetrics).roundToInt()
            paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, Resources.getSystem().displayMetrics).roundToInt()
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
            // With a preferenceName, the Balloon library persists how often it has shown under
            // that name. showTimes = 1 then limits it to a single showing, even across launches.
            preferenceName = "bubble_tip"
            showTimes = 1
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.positive_100)
            balloonAnimation = BalloonAnimation.ELASTIC

        }.build()
        fastScroller = scroller

        binding.appsRecyclerView.apply {
            // this@AppsFragment is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AppsFragment.adapter.also {
                it.fastScroller = scroller
                // AppsAction is bound to this fragment and built with 0 here, while the
                // setupResult observer in onViewCreated uses 1.
                it.actionHandler = AppsAction(this@AppsFragment, 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view was already inflated in onCreate, so this only hands back the root scroll view.
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        fastScroller?.dismiss()
    }

    override fun onPause() {
        // Stopped before super.onPause, so the animation does not run while the fragment is not
        // resumed; onResume starts it again.
        binding.shimmerFrameLayout.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.shimmerFrameLayout.startShimmer()
        // With nested scrolling off, the enclosing NestedScrollView does the scrolling, so the
        // list moves together with the search field.
        binding.appsRecyclerView.isNestedScrollingEnabled = false
        gestureDetector = GestureDetector(requireContext(), GestureListener(this, 1))

        // One AppsTouchListener class serves both views, built with 0 for the scroll view and 1
        // for the list.
        binding.scrollView.setOnTouchListener(AppsTouchListener(this, 0))
        binding.appsRecyclerView.setOnTouchListener(AppsTouchListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.applyShimmerStyle(binding.shimmerFrameLayout)
        ViewUtils.applyRecyclerStyle(binding.appsRecyclerView)

        // Bundle.getInt returns 0 for a missing key, which selects the linear animator. Null
        // arguments give null instead, which matches no branch.
        val whichLayout = arguments?.getInt("whichLayout")

        // 1 picks GridItemAnimator and 0 picks LinearItemAnimator. Any other value, or null,
        // leaves the list's current animator in place.
        when (whichLayout) {
            1 -> {
                binding.appsRecyclerView.itemAnimator = GridItemAnimator()
            }
            0 -> {
                binding.appsRecyclerView.itemAnimator = LinearItemAnimator()
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and resumes
        // it for a new view.
        viewModel.setupResult.observe(viewLifecycleOwner, CallbackObserver(9, AppsAction(this, 1)))
    }
}
