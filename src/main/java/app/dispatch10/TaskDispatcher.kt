/*
 * Runs one of 22 small deferred jobs: the integer kind picks a branch, and the target is cast to
 * the type that branch expects. The branches cover a cached ad response, collapsing a long text
 * view behind a colored suffix, rebuilding a toolbar menu, and starting a due job on a camera
 * worker thread. Others release playback and preview resources, scale a texture view to crop a
 * preview, step an MRAID view out of its resized, expanded or default state, bind a remote
 * service, fade out overlay controls, or tick a progress counter. A kind paired with a target of
 * the wrong type throws ClassCastException when run. Only the final progress branch posts itself
 * again.
 */
package app.dispatch10

import actionbar.ToolbarMenuHost
import app.util3.NativeAdLoader
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.TextureView
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.biometric.FingerprintDialogFragment
import auth.AuthenticationCallback
import auth.AuthenticationHolder
import callbacks.MenuPresenterCallback
import camera.CameraController
import com.google.android.material.textfield.TextInputLayout
import com.jallania.applockpro.core.presentation.view.SeeMoreTextview
import completion.CompletionCallback
import deferred.DeferredAction
import diagnostics.IgniteLog
import drawables.StateDrawable
import errors.RequestErrors
import extract.ContainerExtractor
import handlers.MenuCallback
import ignite.IgniteServiceConnector
import io.bidmachine.AdRequest
import io.bidmachine.n0_2
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Job
import jobs.JobQueue
import logging.CameraLogger
import mraid.MraidController
import mraid.MraidViewState
import network.NetworkTask
import network.TaskState
import overlay.ControlsOverlay
import overlay.ProgressTicker
import overlay.ViewUtils
import playback.PlaybackSource
import preview.PreviewReleaseTask
import preview.TexturePreview
import refresh.RefreshScheduler
import relay.JobTask
import reporting.ErrorCategory
import reporting.ErrorCode
import reporting.ErrorReporter
import reports.ReportPayload
import results.ResultCallback
import seemore.ExpandState
import size.AspectRatio
import views.Base64Codec

// Runs one of several small tasks on [target], chosen by [kind].
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Each call runs exactly one branch. Most branches return early or do nothing when their
     * preconditions are not met.
     */
    override fun run() {
        when (kind) {
            0 -> (target as LoaderCallbackTarget).onLoaderReleased()
            1 -> {
                // The request's parameters are looked up in a cache. A hit is delivered as
                // success; a miss reports noResponse and cancels the request.
                val cache = n0_2.a().e((target as AdRequest).adRequestParameters)
                if (cache != null) {
                    (target as AdRequest).processApiRequestSuccess(cache)
                } else {
                    (target as AdRequest).processApiRequestFail(RequestErrors.noResponse, false)
                    (target as AdRequest).cancel()
                }
            }
            2 -> {
                // Guards: skip when the view is invisible, the text already fits, the view is
                // expanded, the text is null, or the collapsed text is already showing. Without
                // the last check the view would truncate its own truncated text.
                if ((target as SeeMoreTextview).visibility == View.INVISIBLE) return
                if (target.lineCount <= target.maxLines) return
                if (target.state == ExpandState.EXPANDED) return
                if (target.text == null) return
                if (target.text == target.collapsedText) return
                // Set expandedText
                target.expandedText = target.text
                val maxLines: Int = target.maxLines
                val seeMoreString = target.seeMoreText
                // Determine the number of characters to remove
                var adjustLengthBy = -1
                try {
                    val startPos = target.layout.getLineVisibleEnd(maxLines - 1 - 1) + 1
                    val endPos = target.layout.getLineVisibleEnd(maxLines - 1)
                    val lastLineString = target.text.subSequence(startPos, endPos).toString()
                    val bounds = Rect()
                    target.paint.getTextBounds(lastLineString, 0, lastLineString.length, bounds)
                    // Drops one trailing character per pass until the shortened last line plus the
                    // suffix is no wider than the view. If three characters must go, the loop ends
                    // with adjustLengthBy at 3.
                    do {
                        adjustLengthBy++
                        val newLine = lastLineString.substring(0, lastLineString.length - adjustLengthBy) + seeMoreString
                        target.paint.getTextBounds(newLine, 0, newLine.length, bounds)
                    } while (bounds.width() > target.width)
                } catch (e: Exception) {
                }
                // If the measuring above threw, adjustLengthBy keeps the last value it reached,
                // which is -1 when the throw came before the loop.
                val endPos = target.layout.getLineVisibleEnd(target.maxLines - 1)
                // The cut point is endPos - 1 - adjustLengthBy. For example, endPos 120 and
                // adjustLengthBy 5 keep the first 114 characters.
                val subString = target.expandedText.subSequence(0, endPos - 1 - adjustLengthBy).toString()
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(subString)
                val foregroundColorSpan = ForegroundColorSpan(target.seeMoreColor)
                spannableStringBuilder.append(target.seeMoreText)
                // The color span covers only the appended suffix, not the kept text.
                spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length - target.seeMoreText.length, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Stored so the guard above can recognize the collapsed text on the next run.
                target.collapsedText = SpannedString(spannableStringBuilder)
                target.text = target.collapsedText
            }
            3 -> {
                val onPanelOpenedListener = (target as ToolbarMenuHost).windowCallback
                val toolbar = target.decorToolbar
                // The menu callbacks are installed once, and the flag stops them from being
                // replaced on later rebuilds.
                if (!target.menuCallbackSet) {
                    toolbar.setMenuCallbacks(MenuPresenterCallback(0, target), MenuCallback(target, 9))
                    target.menuCallbackSet = true
                }
            
                val menu = toolbar.menu
                val menuBuilder = if (menu is MenuBuilder) menu else null
                // Item-change notifications are paused during the rebuild. The finally block
                // restarts them even if a window callback throws.
                menuBuilder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // If either creating or preparing the panel reports false, the menu is left
                    // empty rather than half-built.
                    if (!onPanelOpenedListener.onCreatePanelMenu(0, menu)) {
                        menu.clear()
                    } else if (!onPanelOpenedListener.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder?.startDispatchingItemsChanged()
                }
            }
            4 -> {
                var dueJob: Job? = null
                // Under the lock, the first job whose startTime has passed is taken, but only
                // while nothing is running. Setting running inside the lock keeps another run from
                // picking a second job at the same time.
                synchronized((target as JobQueue).lock) {
                    if (!target.running) {
                        val now = System.currentTimeMillis()
                        for (candidate in target.jobs) {
                            if (candidate.startTime <= now) {
                                dueJob = candidate
                                break
                            }
                        }
                        if (dueJob != null) target.running = true
                    }
                }
                val job = dueJob
                if (job != null) {
                    val dispatcher2: JobQueue = target
                    val cameraView = (dispatcher2.engine.controller as CameraController).workerHandler
                    val runnable = JobTask(dispatcher2, job, cameraView, false, 17)
                    val cameraHandlerThread = cameraView.thread
                    // execute immediately if already on the worker thread
                    if (Thread.currentThread() == cameraHandlerThread) {
                        runnable.run()
                    } else {
                        // otherwise post on the worker's handler
                        cameraView.handler.post(runnable)
                    }
                }
            }
            5 -> {
                (target as StateDrawable).updateState(true)
                // Invalidation after the state update makes the drawable redraw with the new
                // state.
                target.invalidateSelf()
            }
            6 -> {
                (target as RefreshScheduler).scheduled = false
                target.refresh()
            }
            7 -> {
                // Clean up
                for (queueItem in (target as PlaybackSource).sampleQueues) {
                    queueItem.reset(true)
                    queueItem.session?.let {
                        it.release(queueItem.eventDispatcher)
                        queueItem.session = null
                        queueItem.format = null
                    }
                }
                val audioRenderer = target.extractorHolder
                (audioRenderer.extractor as ContainerExtractor?)?.let {
                    // The extractor is released and dropped before the input is cleared, so a
                    // repeat run finds nothing to release.
                    it.release()
                    audioRenderer.extractor = null
                }
                audioRenderer.input = null
            }
            8 -> {
                val editText = (target as TextInputLayout).d.h
                // The click is followed by jumping drawables to their current state, which skips
                // the state-change animations.
                editText.performClick()
                editText.jumpDrawablesToCurrentState()
            }
            // Releases one count of the latch that a waiting thread blocks on.
            9 -> (target as CountDownLatch).countDown()
            10 -> (target as ResultCallback).onResult(null)
            11 -> {
                val task = target as NetworkTask
                // The task is marked completed before the callback runs. A canceled task or a null
                // callback gets no result delivered.
                NetworkTask.markCompleted(task)
                // Let the callback know the result
                if (!task.isCanceled && task.callback != null) {
                    if (task.currentState == TaskState.Success) {
                        task.callback.onSuccess(task.requestResult)
                    } else {
                        task.callback.onFail(task.errorResult)
                    }
                }
            }
            // Any exception from the delegate is swallowed.
            12 -> try {
                (target as NativeAdLoader).delegate.execute()
            } catch (ignore: Exception) {
            }
            13 -> {
                // A callback is created on demand so the failure notice always has a receiver.
                if ((target as AuthenticationHolder).callback == null) {
                    target.callback = AuthenticationCallback()
                }
                target.callback.onAuthenticationFailed()
            }
            14 -> {
                (target as FingerprintDialogFragment).context?.let {
                    target.e.w(1)
                    target.e.v(it.getString(2132017915))
                }
            }
            15 -> {
                val renderer = (target as PreviewReleaseTask).owner.renderer
                val surfaceTexture = renderer.surfaceTexture
                if (surfaceTexture != null) {
                    // The frame listener is removed before release so no frame callback reaches a
                    // released texture. Fields are set to null so a second run does nothing.
                    surfaceTexture.setOnFrameAvailableListener(null)
                    renderer.surfaceTexture.release()
                    renderer.surfaceTexture = null
                }
                val texture = renderer.texture
                if (texture != null) {
                    texture.release()
                    renderer.texture = null
                }
            }
            16 -> {
                target as TexturePreview
            
                // Do nothing until both sizes are known.
                if (target.previewHeight == 0 || target.previewWidth == 0) return
                if (target.viewHeight == 0 || target.viewWidth == 0) return
            
                // The actual view size:
                val viewAspectRatio = AspectRatio.of(target.viewWidth, target.viewHeight)
            
                // The preview stream size:
                val previewAspectRatio = AspectRatio.of(
                    target.previewWidth,
                    target.previewHeight
                )
                val viewRatio = viewAspectRatio.toFloat()
                val previewRatio = previewAspectRatio.toFloat()
                val scaleX: Float
                val scaleY: Float
                // The axis whose ratio falls short is stretched. With viewRatio 1.5 and
                // previewRatio 1.2, scaleY becomes 1.25 and scaleX stays 1.0. With the ratios
                // swapped, scaleX becomes 1.25 and scaleY stays 1.0.
                if (viewRatio >= previewRatio) {
                    // We must scale up the Y to fill the view.
                    scaleX = 1.0f
                    scaleY = viewAspectRatio.toFloat() / previewAspectRatio.toFloat()
                } else {
                    // We must scale up the X to fill the view.
                    scaleX = previewAspectRatio.toFloat() / viewAspectRatio.toFloat()
                    scaleY = 1.0f
                }
            
                // Apply scale.
                (target.view as TextureView).scaleX = scaleX
                (target.view as TextureView).scaleY = scaleY
            
                // Apply whether crop was applied.
                target.cropping = scaleX > 1.02f || scaleY > 1.02f
            
                CameraLogger.log(1, "crop:", "applied scaleX=", scaleX)
                CameraLogger.log(1, "crop:", "applied scaleY=", scaleY)
            }
            17 -> (target as CompletionCallback).onComplete(null)
            18 -> (target as DeferredAction).action.perform()
            19 -> {
                val ad = (target as MraidController)
                val mraidViewState = ad.mraidView.getMraidViewState()
                // A resized view gets its web view moved back into its own container and returns
                // to DEFAULT. An expanded view loses its separate container and gets its
                // orientation restored. A view in any other state is hidden when allowed, and the
                // listener is told.
                if (mraidViewState == MraidViewState.RESIZED) {
                    val webView = ad.mraidView.webViewHolder.webView
                    try {
                        // Errors while removing child views are ignored so the web view is still
                        // reattached.
                        ad.mraidView.removeAllViews()
                    } catch (e: Throwable) {
                    }
                    Base64Codec.attach(webView, ad.mraidView, null, -1)
                    ad.mraidView.setViewState(MraidViewState.DEFAULT)
                } else if (mraidViewState == MraidViewState.EXPANDED) {
                    ad.expandedContainer?.let {
                        it.removeAllViews()
                        ViewUtils.detach(it)
                    }
                    ad.expandedContainer = null
                    // The orientation is restored only when both an activity and a saved value
                    // exist. The saved value is then cleared so it is not applied twice.
                    ad.findActivity()?.let { activity ->
                        ad.savedOrientation?.let {
                            activity.requestedOrientation = it
                            ad.savedOrientation = null
                        }
                    }
                    ad.mraidView.onCollapsed()
                } else {
                    if (ad.mraidView.canHide()) {
                        ad.mraidView.setViewState(MraidViewState.HIDDEN)
                        // notify the listener
                        ad.listener?.onHide((ad))
                    }
                }
            }
            // The whole bind attempt runs under the connector's lock, and the connector itself
            // receives the connection callbacks.
            20 -> synchronized((target as IgniteServiceConnector).lock) {
                val rawServiceIntent = Intent()
                rawServiceIntent.setClassName(target.servicePackage, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                try {
                    target.context?.bindService(rawServiceIntent, target, Context.BIND_AUTO_CREATE)
                } catch (t: Throwable) {
                    IgniteLog.instance.logger?.e("Failed to bind IgniteRemoteService", t)
                    // Every bind failure is logged. It is also reported unless its message
                    // mentions too many bind requests; a null message is reported.
                    if (t.message == null || t.message?.contains("Too many bind requests") != true) {
                        ErrorReporter.report(
                            ErrorCategory.ONE_DT_GENERAL_ERROR,
                            ReportPayload.of(t, ErrorCode.IGNITE_SERVICE_UNAVAILABLE)
                        )
                    }
                }
            }
            21 -> {
                (target as ControlsOverlay).shown = false
                target.controlsView?.let {
                    if (target.container == null) return
                    it.animate().alpha(0.0f).setDuration(400L).setListener(target.hideListener).withLayer()
                }
            }
            else -> {
                // Elapsed time advances by 16 ms per run, capped at duration, but only while the
                // view is shown. With duration 10000 and elapsed 4992, elapsed becomes 5008,
                // percent is 50.08, position is 5 and duration is 10, since seconds come from
                // integer division.
                if ((target as ProgressTicker).view.isShown) {
                    (target).elapsed = Math.min(
                        (target).duration,
                        (target).elapsed + 16L
                    )
                    val elapsed = (target).elapsed

                    // Calculate progress
                    val percent = 100F * elapsed / (target).duration
                    val duration = ((target).duration / 1000).toInt()
                    val position = ((target).elapsed / 1000).toInt()
                    val nativeVideo = (target).listener.b as MraidController
                    nativeVideo.controls?.updateProgress(percent, position, duration)
                }

                // Post update counter
                if ((target).elapsed >= (target).duration) {
                    val nativeVideo = (target).listener.b as MraidController
                    nativeVideo.controls?.complete()
                    if (!nativeVideo.mraidView.destroyed.get() && nativeVideo.autoCloseEnabled && nativeVideo.autoCloseDelay > 0) {
                        nativeVideo.handleCompletion()
                    }
                } else {
                    (target).view.postDelayed(this, 16L)
                }
            }
        }
    }
}
