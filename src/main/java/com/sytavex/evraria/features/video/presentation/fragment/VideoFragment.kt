/*
 * Plays the video given by the "videoPath" argument with standard media controls, or shows a short
 * snackbar when that argument is missing. onCreateView builds the binding once from a card view
 * and a video view, and onViewCreated wires the card's click to ClickHandler and starts playback.
 */
package com.sytavex.evraria.features.video.presentation.fragment

import bindings.AllowNotificationDialogBinding
import app.dranenia.ClickHandler
import androidx.viewbinding.ViewBindings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView

import com.google.android.material.card.MaterialCardView

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.shortSnackbar

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment() {
    /**
     * Kept across view recreation; firstChild holds the card and secondChild holds the video view,
     * so both are cast before use.
     */
    var binding: AllowNotificationDialogBinding? = null

    /**
     * Injected dependencies
     */
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created once and reused when the view is recreated
        if (binding == null) {
            val view = inflater.inflate(2131558803, container, false)
            // Tracks the ID of the view being looked up, so the exception below names whichever
            // view is missing.
            var missingId = 2131363471
            val cardView = ViewBindings.findChildViewById(view, 2131363471) as MaterialCardView?
            if (cardView != null) {
                missingId = 2131364346
                val videoView = ViewBindings.findChildViewById(view, 2131364346) as VideoView?
                if (videoView != null) {
                    binding = AllowNotificationDialogBinding(view as FrameLayout, cardView, videoView, 28)
                }
            }
            if (binding == null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        return binding!!.root as FrameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsFacade.visitScreen("Vault Video Screen")

        (binding!!.firstChild as MaterialCardView).setOnClickListener(ClickHandler(this, 12))

        // With null arguments nothing happens, neither playback nor a snackbar.
        arguments?.let {
            val videoPath = it.getString("videoPath")
            if (videoPath != null) {
                val videoUri = Uri.parse(videoPath)
                (binding!!.secondChild as VideoView).setVideoURI(videoUri)
                // Anchoring the controller to the video view places the controls over it, and
                // playback starts at once without waiting for user input.
                val mediaController = MediaController(requireContext())
                mediaController.setAnchorView(binding!!.secondChild as VideoView)
                (binding!!.secondChild as VideoView).setMediaController(mediaController)
                (binding!!.secondChild as VideoView).start()
            } else {
                // The message comes from a string resource and is shown on the fragment's root
                // view.
                requireView().shortSnackbar(requireContext().getString(2132019269))
            }
        }
    }
}
