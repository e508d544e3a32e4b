package app.task

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.work.Worker
import app.ads.ShowableAd
import app.adsession.AdSessionWrapper
import app.adsession.HtmlAdSessionWrapper
import app.auth.AuthResult
import app.auth.AuthenticationHolder
import app.auth.DefaultAuthCallback
import app.callback.WriteCallback
import app.camera.CameraException
import app.camera.CameraLogger
import app.chat.util.LanguageSplitHelper
import app.chat.util.SplitInstallSessionState
import concurrent.future.ListenableTask
import app.dispatch.FrameDispatchHolder
import app.engine.CameraEngine
import app.engine.CameraSession
import app.engine.CameraSessionRetry
import app.errors.ErrorReporter
import app.files.FileWriteTask
import app.fonts.FontLoaderCallback
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.gesture.Gesture
import app.imaging.ThemeUiEvent
import app.logging.LoggerHolder
import app.omid.OmidPartnerHolder
import app.options.FocusRequest
import app.options.FpsRangeRequest
import app.options.PictureSizeRequest
import app.overlay.callbacks.IntruderCameraListener
import app.overlay.callbacks.IntruderPhotoCoroutine
import app.picture.PictureData
import app.reset.ResetCallback
import app.scheduling.ExpirationTask
import app.scheduling.SchedulerPool
import app.sequential.SerialExecutor
import app.sets.SetHandler
import app.signals.SignalsCallback
import app.text.StringHelper
import app.util.ThreadChecker
import app.views.ViewProvider
import app.widget.DrawListenerHolder
import androidx.work.ForegroundInfo
import androidx.work.impl.utils.futures.SettableFuture
import com.otaliastudios.cameraview.internal.WorkerHandler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration
import com.iab.omid.library.appodeal.adsession.AdSessionContext
import com.iab.omid.library.appodeal.adsession.CreativeType
import com.iab.omid.library.appodeal.adsession.ImpressionType
import com.iab.omid.library.appodeal.adsession.Owner
import com.otaliastudios.cameraview.CameraView
import com.smaato.sdk.ng.NextGenError
import com.smaato.sdk.ng.NextGenErrorCode
import com.smaato.sdk.ng.utils.NGSDKAsyncUtils
import com.smaato.sdk.ng.utils.NGSDKBitmapDownloader
import com.smaato.sdk.ng.utils.NGSDKBitmapLruCache
import com.smaato.sdk.ng.utils.svgparser.SVG
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.logging.Level
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A single Runnable whose behaviour is chosen by kind; what arg and target hold depends on that
 * kind. For kinds 3 and 14, arg is also reused as mutable working storage while run executes.
 */
@Suppress("UNCHECKED_CAST")
class TaskRunnable(val kind: Int, var arg: Any?, val target: Any?):Runnable {

    constructor(target:SerialExecutor):this(3,null,target)
    constructor(target:NGSDKBitmapDownloader):this(14,null,target)

    /**
     * The gesture is not stored; only the point is kept, as arg for kind 10.
     */
    constructor(target:FrameDispatchHolder,arg:PointF,gesture:Gesture?):this(10,arg,target)
    /**
     * The flag is accepted but not stored.
     */
    constructor(target:Any?,arg:Any?,flag:Boolean,kind: Int):this(kind,arg,target)

    // Runs the queued tasks of the serial executor until its queue is empty
    fun workOffQueue() {
        var hasSetRunning = false
        var interruptedDuringTask = false
        try {
            while (true) {
                // The queue's monitor guards both the queue and the executor state, so claiming
                // the worker and polling happen atomically with respect to other threads using
                // that lock.
                synchronized((target as SerialExecutor).queue){
                    if(!hasSetRunning){
                        val executor = target as SerialExecutor
                        // State 4 means another worker already holds the running slot, so this one
                        // returns without touching the queue. The check runs only on the first
                        // pass, before this worker has claimed the slot.
                        if(executor.state==4){
                            return
                        }
                        // The count grows once per worker start, not once per task.
                        executor.count+=1L
                        executor.state=4
                        hasSetRunning = true
                    }
                    arg = (target as SerialExecutor).queue.poll() as Runnable?
                    if (arg == null) {
                        (target as SerialExecutor).state=1
                        return
                    }
                }
                // The interrupt flag is cleared before each task so one task's interrupt does not
                // reach the next. It is only remembered, and restored at the end.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    (arg as Runnable).run()
                } catch (e: RuntimeException) {
                    // Only RuntimeExceptions are swallowed, and the loop goes on with the next
                    // task. An Error ends the loop and is handled by kind 3.
                    SerialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable $arg", e)
                }finally{
                    // Clearing arg makes toString report the executor state instead of a finished
                    // task.
                    arg = null
                }
            }
        }finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Needed for resumeUndispatched in kind 26.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        when(kind){
            // dispatchFrame
            7->{
                val frame = arg as Frame
                CameraLogger.log(0, "dispatchFrame: executing. Passing", frame.time, "to processors.")
                val processors = ((target as FrameDispatchHolder).cameraView as CameraView).t
                for(processor in processors){
                    // every registered processor fails and is logged
                    if (processor != null) {
                        throw ClassCastException()
                    }
                    try{
                        throw NullPointerException()
                    }catch(e:Exception){
                        CameraLogger.log(2, "Frame processor crashed:", e)
                    }
                }
                frame.release()
            }
            8->{//notifyCallbacksCameraError
                for (l in ((target as FrameDispatchHolder).cameraView as CameraView).s) {
                    // each registered listener prints the error
                    print(arg as CameraException)
                }
            }
            9->{//notifyCallbacksPicture
                val picture = (arg as PictureData)
                val callbackStream = (target as FrameDispatchHolder).cameraView as CameraView
                val buffer = picture.data as ByteArray?
                for (callback_ in callbackStream.s) {
                    val activity = (callback_ as IntruderCameraListener).activity
                    // Names have millisecond resolution, so listeners handled within the same
                    // millisecond share one file name.
                    val fileName = StringHelper.withPrefix(System.currentTimeMillis(), "IMG_")
                    val applicationContext: Context = activity.applicationContext
                    val directory = File("${applicationContext.getExternalFilesDir(null)}/intruders/")
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    val pictureFile = File(directory, fileName + ".jpg")
                    if (buffer != null) {
                        val writeCallback = WriteCallback(10)
                        // Handler() binds to the calling thread's Looper, so this kind must run on
                        // a thread that has one.
                        val handler = Handler()
                        val writeTask = FileWriteTask(buffer, pictureFile, handler, writeCallback, 8, false)
                        WorkerHandler.get("FallbackCameraThread").handler.post(writeTask)
                        activity.lifecycleScope.launch(Dispatchers.IO, block = IntruderPhotoCoroutine(activity, pictureFile, null))
                        continue
                    }
                    val logger = LoggerHolder.logger
                    logger.tag("SecretAnswerActivity")
                    logger.log("Picture data is null.")
                }
            }
            10->{
                val focusMarkerLayout = ((target as FrameDispatchHolder).cameraView as CameraView).z
                val locations = arrayOf(arg as PointF)
                // With no view stored under key 1, the marker step is skipped.
                val marker = (focusMarkerLayout.c as HashMap<Any?, Any?>)[1] as View?

                if (marker != null) {
                    marker.clearAnimation()

                    // Centre the marker on the point
                    val location = locations[0]
                    // Subtracting half the marker size centres it on the touch. For example, a
                    // point (300, 400) with a 100×60 marker gives a translation of (250, 370).
                    val x = (location.x - marker.width / 2).toInt()
                    val y = (location.y - marker.height / 2).toInt()
                    marker.translationX = x.toFloat()
                    marker.translationY = y.toFloat()
                }

                val callbackZoom = (target as FrameDispatchHolder).cameraView as CameraView
                val callbacks = callbackZoom.s
                for (callback_ in callbacks) {
                    // the listeners do nothing for this event
                }
            }


            18->{
                val mask = target as CameraSession
                val cameraParams = (mask).camera.parameters
                val changed = (mask).applyFpsRange(cameraParams, arg as FpsRangeRequest)
                // Parameters are written back only when the apply step reports a change, so
                // unchanged settings are not re-sent to the camera.
                if (changed) {
                    mask.camera.parameters = cameraParams
                }
            }
            17 ->{
                val session = target as CameraSession
                val cameraParams = session.camera.parameters
                val changed = session.applyPictureSize(cameraParams, arg as PictureSizeRequest)

                if (changed) {
                    session.camera.parameters = cameraParams
                }
            }
            19->{
                val adView = target as CameraSessionRetry
                val changed = (adView).applyPictureSize(adView.pendingRequest, arg as PictureSizeRequest)
                // The pending request is re-applied only if the new size changed it.
                if (changed) {

                    (adView).applyRequest()
                }
            }
            20->{
                val adView = target as CameraSessionRetry
                val changed =  adView.applyFpsRange(adView.pendingRequest, arg as FpsRangeRequest)
                if (changed) {
                    adView.applyRequest()
                }
            }
            16->{
                val session = target as CameraSession
                val parameters = session.camera.parameters
                val changed = session.applyFocus(parameters, arg as FocusRequest)
                if (changed) session.camera.parameters = parameters

            }


            14->{
                val downloader = target as NGSDKBitmapDownloader

                try {
                    val serverPath = URL(NGSDKBitmapDownloader.c(downloader))
                    // Only the connection kept in arg is disconnected in the finally block.
                    arg = serverPath.openConnection() as HttpURLConnection

                    // Bounds only
                    var inputStream = serverPath.openConnection().getInputStream()

                    BitmapFactory.decodeStream(
                        inputStream, Rect(),
                        NGSDKBitmapDownloader.d(downloader, true))

                    inputStream.close()

                    // SVG or Bitmap
                    inputStream = serverPath.openConnection().getInputStream()
                    var bitmap: Bitmap? = null
                    // The match is exact, so a content type carrying parameters after the media
                    // type goes to BitmapFactory.
                    if (serverPath.openConnection().contentType.equals("image/svg+xml")) {
                        val image =
                            SVG.getFromInputStream(inputStream)
                        val picture = image.renderToPicture()
                        // For example, a rendered picture of 0 width makes createBitmap throw
                        // IllegalArgumentException, which is reported as INTERNAL_ERROR.
                        bitmap = Bitmap.createBitmap(
                            picture.width,
                            picture.height, Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        canvas.drawPicture(picture)
                    } else {
                        bitmap = BitmapFactory.decodeStream(
                            inputStream, null,
                            NGSDKBitmapDownloader.d(downloader, false)
                        )
                    }

                    inputStream.close()

                    // Save bitmap to cache
                    NGSDKBitmapLruCache.addBitmapToMemoryCache(
                        NGSDKBitmapDownloader.c(downloader), bitmap)

                    downloader.a(bitmap)

                } catch (e: RuntimeException) {
                    downloader.a(
                        NextGenError(
                            NextGenErrorCode.INTERNAL_ERROR,
                            e
                        )
                    )
                } catch (oom: OutOfMemoryError) {
                    downloader.a(
                        NextGenError(
                            NextGenErrorCode.RESOURCE_EXHAUSTION,
                            oom
                        )
                    )
                } catch (e: Exception) {
                    downloader.a(
                        NextGenError(
                            NextGenErrorCode.INTERNAL_ERROR,
                            e
                        )
                    )
                } finally {
                    (arg as HttpURLConnection?)?.disconnect()
                }
            }


            15->{
                val injectedActivityCallback = (target as ResetCallback).ad
                val currentActivity = arg as Activity
                (injectedActivityCallback as ShowableAd).show(currentActivity)
            }



            23->{
                (arg as io.bidmachine.b0_2).onComplete(target as Task<Any?>)
            }


            4->{
                val continuation = arg as CancellableContinuation<Any?>
                try {
                    continuation.resumeWith(Result.success((target as ListenableTask<*>).get()))
                } catch (t:Throwable) {
                    // Try fetching cause to use with failure, otherwise using the throwable itself.
                    val cause = t.cause ?: t
                    // Cancellation cancels the continuation
                    if(t is CancellationException) {
                        continuation.cancel(cause)
                    }else {
                        // Otherwise, resume exceptionally
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }


            6->{
                // A null file means the write did not produce one.
                val file = arg as File?
                if (file != null) {
                    print(file)
                } else {
                    val logger = LoggerHolder.logger
                    logger.tag("SecretAnswerActivity")
                    logger.log("Error while writing file.")
                }
            }


            22->{
                val pool = target as SchedulerPool
                val task = arg as ExpirationTask
                try {
                    pool.scheduled.remove(task) as Future<*>?
                } catch (ignored: Throwable) {
                    // the task runs even if it could not be unscheduled
                }
                // The task runs whether or not it was removed from the scheduled set.
                task.run()
            }


            5->{
                val callback = arg as SettableFuture<ForegroundInfo>
                try{
                    // A failure reading foregroundInfo reaches the caller through the callback,
                    // not as a thrown exception.
                    callback.set((target as Worker).getForegroundInfo())
                }catch(t:Throwable){
                    callback.setException(t)
                }
            }

            24->{
                val bridge = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2)
                val signalsHashMap = bridge.c as HashMap<Any?, Any?>
                val listener = (arg as SignalsCallback)
                // A non-empty map is sent as a JSON string. An empty map with no failure message
                // still counts as success, with an empty string.
                if(signalsHashMap.size>0)  listener.onSignalsCollected(JSONObject(signalsHashMap).toString())
                else {
                    val failure = bridge.d as String?
                    if (failure == null) listener.onSignalsCollected("")
                    else listener.onSignalsCollectionFailed(failure)
                }
            }


            12->{
                val adView = target as AdSessionWrapper
                try {
                    val session = adView.adSession
                    // Without an active session nothing is registered. Any failure is reported and
                    // never rethrown.
                    if (session != null) {
                        session.registerAdView(arg as ViewGroup?)
                        (adView).logEvent("registerView")
                    }
                } catch (th2: Throwable) {
                    ErrorReporter.report(th2)
                }
            }


            26->{
                with(target as CancellableContinuation<Unit>) {
                    (arg as CoroutineDispatcher).resumeUndispatched(Unit)
                }
            }

            2->{
                val config = ThemeUiEvent.getInstance()
                // Must run on the main thread; the draw listener is removed after the first draw,
                // so this fires once.
                ThreadChecker.assertMainThread()
                config.enabled.set(true)
                (target as DrawListenerHolder).frameState.drawn = true
                val viewTreeObserver = (target as DrawListenerHolder).view.getViewTreeObserver()
                viewTreeObserver.removeOnDrawListener(arg as DrawListenerHolder)


                (target as DrawListenerHolder).frameState.callbacks.clear()}
            1->(arg as ResultConsumer).accept(target)
            0->(arg as FontLoaderCallback).onTypefaceLoaded(target as Typeface)
            3->{
                try {
                    // If an Error escapes, the state is reset to 1 under the queue lock before
                    // rethrowing. Otherwise it would stay at 4, and every later worker would
                    // return at once, leaving the queue unserved.
                    workOffQueue()
                } catch (e: Error) {
                    synchronized((target as SerialExecutor).queue) {
                        (target as SerialExecutor).state = 1
                    }
                    throw e
                }
            }
            11->{
                val wrapper = target as HtmlAdSessionWrapper
                try {
                    val partner = OmidPartnerHolder.partner
                    // A session is started only once a partner exists and none is running, so
                    // repeated runs do not create a second session.
                    if (partner != null && wrapper.adSession == null) {
                        val owner = Owner.NATIVE
                        // Under the OMID configuration, both impressions and media events are
                        // owned natively, and verification scripts are not isolated.
                        wrapper.startSession(
                            AdSessionConfiguration.createAdSessionConfiguration(
                                CreativeType.HTML_DISPLAY,
                                ImpressionType.BEGIN_TO_RENDER,
                                owner,
                                owner,
                                false
                            ),
                            AdSessionContext.createHtmlAdSessionContext(partner, arg as WebView?, "", "")
                        )
                    }
                } catch (th: Throwable) {
                    ErrorReporter.report(th)
                }
            }
            13->{
                // The target array is spread as the task's parameters.
                val executor = NGSDKAsyncUtils.a()
                (arg as AsyncTask<Any?, Any?, Any?>).executeOnExecutor(executor, *(target as Array<Any?>))
            }
            21->{
                // A null error is not a CameraException, so it takes the unexpected path and is
                // wrapped in a RuntimeException.
                val error = arg as Throwable?
                val engine = target as CameraEngine
                if (error is CameraException) {
                    val reason = error.reason
                    // For these reasons the engine is destroyed with false, and the error still
                    // goes to the callback afterwards.
                    if (reason == 1 || reason == 2 || reason == 3) {
                        CameraLogger.log(3, "EXCEPTION:",
                            "Got CameraException. Since it is unrecoverable, executing destroy(false).")
                        engine.destroy(0, false)
                    }
                    CameraLogger.log(3, "EXCEPTION:", "Got CameraException. Dispatching to callback.")
                    engine.callback.dispatchError(error)
                    return
                }
                CameraLogger.log(3, "EXCEPTION:", "Unexpected error! Executing destroy(true).")
                engine.destroy(0, true)
                CameraLogger.log(3, "EXCEPTION:", "Unexpected error! Throwing.")
                if (error is RuntimeException) {
                    throw error
                }
                // Checked exceptions and Errors are wrapped, so callers only ever receive a
                // RuntimeException.
                throw RuntimeException(error)
            }
            25->{
                // Exceptions are dropped, but Errors still propagate.
                try {
                    (target as SetHandler).handle(arg as HashSet<*>?)
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
            27->{
                val listener = (target as LanguageSplitHelper).listener
                val request = arg as com.moloco.sdk.internal.publisher.nativead.model.g_2
                val moduleNames = request.c as ArrayList<String>
                val languages = LanguageSplitHelper.languagesOf(request.d as ArrayList<*>)
                val bundle = Bundle()
                // Fixed values are sent: status 5, zero ids, codes and byte counts. The list keys
                // are left out when empty, and the lists are copied into the bundle.
                bundle.putInt("session_id", 0)
                bundle.putInt("status", 5)
                bundle.putInt("error_code", 0)
                if (!moduleNames.isEmpty()) {
                    bundle.putStringArrayList("module_names", ArrayList(moduleNames))
                }
                if (!languages.isEmpty()) {
                    bundle.putStringArrayList("languages", ArrayList(languages))
                }
                bundle.putLong("total_bytes_to_download", 0L)
                bundle.putLong("bytes_downloaded", 0L)
                listener.onStateUpdate(SplitInstallSessionState.fromBundle(bundle))
            }
            28->{
                val holder = arg as AuthenticationHolder
                // A default callback is installed lazily, so success is always delivered to some
                // callback.
                if (holder.callback == null) {
                    holder.callback = DefaultAuthCallback()
                }
                holder.callback!!.onAuthenticationSucceeded(target as AuthResult)
            }
            else->{
                val view = (target as ViewProvider).getView()
                val parent = view.parent
                // A view without a ViewGroup parent is left as is.
                if (parent is ViewGroup) {
                    // Completing the TaskCompletionSource a second time throws
                    // IllegalStateException, so this kind must run only once per source.
                    parent.removeView(view)
                }
                (arg as TaskCompletionSource<Any?>).setResult(null)
            }
        }
    }
    override fun toString(): String {
        return when(kind){
            3-> {
                // A non-null arg means a task is running right now, so that task is shown instead
                // of the state.
                val a1 = arg as Runnable?

                val STOPPED = 1
                val STARTING = 2
                val RUNNING = 4

                when(a1!=null){
                    true->{"SequentialExecutorWorker{running=$a1}"}
                    false->{
                        val stateValue = when((target as SerialExecutor).state) {
                            STOPPED -> "IDLE"
                            STARTING -> "QUEUING"
                            3 -> "QUEUED"
                            RUNNING -> "RUNNING"
                            else -> "null"
                        }
                        "SequentialExecutorWorker{state=$stateValue}".toString()
                    }
                }
            }
            else-> { super.toString() }
        }
    }
}
