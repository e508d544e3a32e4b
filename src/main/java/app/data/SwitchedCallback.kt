/*
 * Implements a single Function1 whose behavior is fixed by caseId at construction. Invoke casts
 * target and its argument o to the types that case expects, then either performs a side effect and
 * returns Unit or returns a built value such as a view, a rendering, a timestamp or a query
 * result. The cases cover conversation fetch events, premium and purchase screens, tab switching,
 * native ad containers, retry screens and retry configuration, database helpers, image tiling,
 * recomposition shutdown and a locked-app query. caseId is a val, so one instance always runs the
 * same branch.
 */
package app.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomConnectionManager
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import app.actions.SwitchedAction
import app.ads.NativeAdsScreen
import app.chat.SwitchedActivityAction
import app.collection.IndexedMap
import app.collection.ObjectSet
import app.completion.SwitchedCompletionHandler
import app.conversation.model.ButtonSource
import app.conversation.model.Carousel
import app.conversation.model.Conversation
import app.conversation.model.Image
import app.conversation.model.LocationRequest
import app.conversation.model.Postback
import app.conversation.model.Reply
import app.conversation.model.WebView2
import app.database.LockedAppDaoImpl
import app.functions.SwitchedLambda
import app.handlers.SwitchedHandler
import app.http.HeadersBuilder
import app.kit.ConversationReceived
import app.kit.OutcomeFailure
import app.kit.OutcomeSuccess
import app.main.MainTabState
import app.messaging.MessageActionMapper
import app.model.LockedAppWithRelations
import app.network.ExceptionRetry
import app.network.RetryConfiguration
import app.policy.RetryPolicy
import app.premium.PremiumViewModel
import app.purchase.PurchaseErrorCallback
import app.retry.RetryRendering
import app.retry.RetryState
import app.runtime.CompositionObserver
import app.runtime.RecompositionScheduler
import app.runtime.SchedulerState
import app.snapshot.TrackedStateObject
import app.state.ValueHolder
import app.text.FontRequest
import app.text.FontResolver
import app.time.Timestamp
import app.util.ErrorConverter
import app.util.MapHelper
import com.google.android.material.tabs.TabLayout
import com.jallania.applockpro.features.apps.data.model.LockedApps
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity
import com.ironsource.z8_2
import com.revenuecat.purchases.PurchasesError
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.native_ads.NativeAdsType
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** One function object shared by many small callbacks; [caseId] selects which one runs. */
class SwitchedCallback(
    val target: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Discards vast and keeps only adapter as target with caseId 22, so invoke later passes its
     * list argument together with adapter to E_2.a.
     */
    constructor(
        vast: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.E_2,
        adapter: com.moloco.sdk.common_adapter_internal.a_2,
    ) : this(adapter, 22)

    /**
     * Each branch casts target, and most also cast o, without checks, so a caseId paired with the
     * wrong target or argument type throws at the first cast that fails.
     */
    override fun invoke(o: Any?): Any? = when (caseId) {
        // Adds exactly one event per success or failure: a success wraps the fetched conversation
        // in ConversationReceived, and a failure passes the whole outcome to SwitchedFactory case
        // 3 and adds what it builds.
        0 -> {
            val builder = o as EventsBuilder
            // The success value is later cast to Conversation, so a success carrying any other
            // type throws instead of adding an event.
            val result = (target as ConversationFetchResult).result
            val events = builder.events
            when (result) {
                is OutcomeSuccess -> events.add(ConversationReceived(result.value as Conversation))
                is OutcomeFailure -> events.add(SwitchedFactory(result, 3).invoke())
            }
            Unit
        }

        // Ignores o and only sets the view model's loading flag to false.
        1 -> {
            (target as PremiumViewModel).isLoading.value = false
            Unit
        }

        // Hands the purchase error to the stored callback and returns Unit rather than the
        // callback's own result.
        2 -> {
            (target as PurchaseErrorCallback).invoke(o as PurchasesError)
            Unit
        }

        // Returns the text of the button source for the six listed types and an empty string for
        // any other source type.
        3 -> {
            target as MessageActionMapper
            when (val w0 = o as ButtonSource) {
                is Reply -> w0.text
                is Postback -> w0.text
                is Image -> w0.text
                is WebView2 -> w0.text
                is LocationRequest -> w0.text
                is Carousel -> w0.text
                else -> ""
            }
        }

        // Acts only when o is true: it selects the tab at index 2 and then clears the shared
        // switchRequested flag. getTabAt returns null when there are fewer than three tabs, so no
        // tab is selected, but the flag is still cleared. A false o changes nothing.
        4 -> {
            if (o as Boolean) {
                val fragment = target as MainFragment
                (fragment.binding.tabLayout as TabLayout).getTabAt(2)?.select()
                MainTabState.switchRequested.value = false
            }
            Unit
        }

        // Ignores o, sets RESULT_OK with a boolean extra closed set to true as the activity
        // result, then finishes the activity.
        5 -> {
            val activity = target as PremiumComposeActivity
            val intent = Intent()
            intent.putExtra("closed", true)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            Unit
        }

        6 -> {
            val context = o as Context
            val layout = FrameLayout(context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container fills the parent's
            // width and sizes its height to its content; the same layout handed to loadNativeAds
            // is the value returned.
            layout.layoutParams = FrameLayout.LayoutParams(-1, -2)
            (target as NativeAdsScreen).adsManager.loadNativeAds(layout, NativeAdsType.MEDIUM)
            layout
        }

        7 -> {
            val rendering = o as RetryRendering
            // Starts from the incoming rendering's builder, replaces d and c, and returns a new
            // RetryRendering built from that builder.
            val builder = rendering.toBuilder()
            val activity = target as MessagingActivity
            val theme = activity.p
            val errorText = activity.getString(2132019394)
            val retryTheme = activity.p
            val retryText = activity.getString(2132019396)
            // RetryState.create receives the retry color and retry text before the error color and
            // error text, and both colors are read from activity.p.
            builder.d = RetryState.create(retryTheme.accentColor, theme.accentColor, retryText, errorText)
            builder.c = SwitchedActivityAction(activity, 2)
            RetryRendering(builder)
        }

        8 -> target as ImageView

        // Cases 9 to 14 only adapt a two-argument static helper to this one-argument shape: target
        // and o are cast and passed on, and the helper's result is returned unchanged.
        9 -> CoroutinesRoom.Companion.a(target as Callable<*>, o as SQLiteConnection)

        10 -> RoomConnectionManager.a(target as RoomConnectionManager, o as SupportSQLiteDatabase)

        11 -> RoomSQLiteQuery.a(target as RoomSQLiteQuery, o as SQLiteStatement)

        12 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(target as Locale, o as SupportSQLiteDatabase)

        13 -> com.ironsource.sdk.controller.v_2.e(target as com.ironsource.sdk.controller.v_2, o as z8_2)

        14 -> com.bumptech.glide.d_2.h(target as com.moloco.sdk.acm.db.g_2, o as Continuation<*>)

        15 -> {
            // Passes the cast argument to the target's b and returns Unit whatever b yields.
            val button = o as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
            (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2).b(button)
            Unit
        }

        16 -> {
            // The target's value is read on every call and wrapped in a new Timestamp.
            val value = (target as com.moloco.sdk.internal.publisher.k0_2).l_2.a()
            Timestamp(value)
        }

        17 -> {
            val headers = o as HeadersBuilder
            // The token is read from the holder on each call, so later invocations use whatever
            // value the holder has by then; a value of another type throws here.
            val token = (target as ValueHolder).value as com.moloco.sdk.internal.services.bidtoken.h_2
            io.bidmachine.z0_2.R(headers, token.b, null)
            Unit
        }

        // Repeats the image over the whole canvas
        18 -> {
            val drawScope = o as DrawScope
            val image = target as ImageBitmap
            val bitmap: Bitmap = image.asAndroidBitmap()
            // Each loop step advances by one tile size, so the bitmap needs a positive width and
            // height for both loops to end.
            val tileWidth = bitmap.width.toFloat()
            val tileHeight = bitmap.height.toFloat()
            val width = drawScope.size.width
            val height = drawScope.size.height
            // Draws column by column from the origin while a tile's start is inside the canvas. A
            // 100 by 50 bitmap on a 250 by 120 canvas draws at x 0, 100 and 200 and at y 0, 50 and
            // 100, which makes nine tiles, and the last column and row reach past the edge. A
            // zero-size canvas draws nothing.
            var x = 0f
            while (x < width) {
                var y = 0f
                while (y < height) {
                    drawScope.drawImage(image, Offset(x, y))
                    y += tileHeight
                }
                x += tileWidth
            }
            Unit
        }

        19 -> {
            val url = o as String
            val tracker = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2).f
            val clickThrough = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.u_2.ClickThrough
            @Suppress("UNCHECKED_CAST")
            val block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.r_2(
                tracker,
                clickThrough,
                null,
            ) as suspend CoroutineScope.() -> Unit
            // launch returns without waiting for the block, so the call on e with the url can run
            // before the block does; when e is null, only the coroutine is started.
            tracker.c.launch(block = block)
            tracker.e?.a(url)
            Unit
        }

        // Configures the passed retry settings in place. It sets a retry condition built from
        // SwitchedLambda case 16, an ExceptionRetry built with true, at most 10 retries, a delay
        // from SwitchedHandler case 9 and a request modifier from SwitchedAction case 14 bound to
        // target.
        20 -> {
            val config = o as RetryConfiguration
            val condition = SwitchedLambda(16)
            config.retryCondition = RetryPolicy(true, condition)
            config.exceptionRetry = ExceptionRetry(true)
            val delay = SwitchedHandler(9)
            config.maxRetries = 10
            config.delay = delay
            config.requestModifier = SwitchedAction(target, 14)
            Unit
        }

        // Same settings as case 20, except that the condition uses SwitchedLambda case 17 and the
        // modifier uses SwitchedAction case 15.
        21 -> {
            val config = o as RetryConfiguration
            val condition = SwitchedLambda(17)
            config.retryCondition = RetryPolicy(true, condition)
            config.exceptionRetry = ExceptionRetry(true)
            val delay = SwitchedHandler(9)
            config.maxRetries = 10
            config.delay = delay
            config.requestModifier = SwitchedAction(target, 15)
            Unit
        }

        22 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.E_2.a(
            o as List<*>,
            target as com.moloco.sdk.common_adapter_internal.a_2,
        )

        23 -> {
            val enabled = o as Boolean
            val controller = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
            // With o true and a zero position, nothing happens; with o false, only the
            // controller's b is called.
            if (enabled) {
                val seekState = controller.z
                // The position is unsigned; seek only when it is past zero
                if (seekState.position > 0u) {
                    seekState.seekTo(seekState.position.toLong())
                }
            } else {
                controller.b()
            }
            Unit
        }

        24 -> {
            val error = o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2
            val adShowListener = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.P0_2).adShowListener
            // When adShowListener is null, the safe call skips the whole call, so the error is
            // neither converted nor reported.
            adShowListener?.k(ErrorConverter.convert(error))
            Unit
        }

        // o is passed to the observer without any cast, so a value of any type reaches recordRead.
        25 -> {
            (target as CompositionObserver).recordRead(o)
            Unit
        }

        26 -> {
            val scheduler = target as RecompositionScheduler
            // A null o is allowed, and the cancellation then has no cause.
            val cause = o as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed", cause)
            // Holding the lock keeps the runnerJob check and the state change together, so other
            // code that takes scheduler.lock never sees one without the other.
            synchronized(scheduler.lock) {
                val runnerJob = scheduler.runnerJob
                // With a running job, the scheduler only moves to ShuttingDown here and the last
                // step is left to the completion handler; without a job, it goes straight to
                // ShutDown and keeps the cancellation as closeCause.
                if (runnerJob != null) {
                    scheduler.state.value = SchedulerState.ShuttingDown
                    runnerJob.cancel(cancellation)
                    scheduler.pendingWork = null
                    // If runnerJob has already completed, invokeOnCompletion runs the handler at
                    // once, still inside the lock; otherwise the handler runs when the cancelled
                    // job finishes. It receives the original cause, not the wrapping cancellation.
                    runnerJob.invokeOnCompletion(SwitchedCompletionHandler(15, scheduler, cause))
                } else {
                    scheduler.closeCause = cancellation
                    scheduler.state.value = SchedulerState.ShutDown
                }
            }
            Unit
        }

        27 -> {
            // Only TrackedStateObject values are marked, but every o, of any type, is added to the
            // set.
            if (o is TrackedStateObject) {
                o.markRead(4)
            }
            (target as ObjectSet).add(o)
            Unit
        }

        28 -> {
            val dao = target as LockedAppDaoImpl
            val connection = o as SQLiteConnection
            // Loads every locked_app row with its related items in two passes over one statement,
            // which the finally block closes even when a step or the relation load throws.
            val statement = connection.prepare("SELECT * FROM locked_app")
            try {
                // Throws when the result has no packageName column, before any row is read.
                val packageNameIndex = getColumnIndexOrThrow(statement, "packageName")
                val relations = IndexedMap<String, ArrayList<Any?>>(0)
                // The first pass gathers each distinct packageName as a key with an empty list, so
                // repeated names produce a single entry.
                while (statement.step()) {
                    val key = statement.getText(packageNameIndex)
                    if (!relations.containsKey(key)) {
                        relations.put(key, ArrayList())
                    }
                }
                // Rewinds the statement so the second pass reads the same rows again from the
                // start.
                statement.reset()
                // The keyed lists are filled here, after all keys are known and before any row is
                // paired with its list.
                dao.loadRelations(connection, relations)
                val result = ArrayList<LockedAppWithRelations>()
                while (statement.step()) {
                    val packageName = statement.getText(packageNameIndex)
                    val apps = LockedApps(packageName)
                    // Each row builds its own LockedApps but looks up its list by packageName, so
                    // rows a, b and a give two keys yet three results.
                    val related = MapHelper.getValue(statement.getText(packageNameIndex), relations) as List<*>
                    result.add(LockedAppWithRelations(apps, related))
                }
                result
            } finally {
                statement.close()
            }
        }

        else -> {
            // Reached for every caseId outside 0 to 28. It resolves a copy of the request whose
            // first field is null, keeping weight, style, synthesis and cacheKey, and returns the
            // resolved value.
            val request = o as FontRequest
            val weight = request.weight
            val fallbackRequest = FontRequest(null, weight, request.style, request.synthesis, request.cacheKey)
            (target as FontResolver).resolve(fallbackRequest).value
        }
    }
}
