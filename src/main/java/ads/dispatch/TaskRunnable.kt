/*
 * Runs one of many small deferred actions picked by an integer code, so a single Runnable type can
 * be posted to handlers or executors for all of them. The constructor fixes the receiver and the
 * code. run() casts the receiver to the type that code expects, then either forwards it to a
 * static helper or does the work inline. Inline work includes recreating an activity, two
 * synchronized countdowns, recording a network type change, view redraws and fades, unregistering
 * a receiver and generating an audio session id. Codes not listed fall through to a message log
 * view that adjusts scrolling and accessibility state.
 */
package ads.dispatch

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.lock.service.CallbackDispatcher

import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.otaliastudios.cameraview.CameraView
import com.smaato.sdk.ng.location.NextGenLocationManager
import com.smaato.sdk.ng.network.NGSDKHttpClient
import com.smaato.sdk.ng.network.PendingRequest
import com.vungle.ads.internal.ui.view.g_2

import app.conversation.model.G0_2
import app.conversation.model.K0_2
import app.conversation.model.X0_2
import app.conversation.model.a1_2
import app.conversation.model.p0_2

import java.util.Locale

import net.pubnative.lite.sdk.location.HyBidLocationManager

import p.haeg.dashboard.n1_2
import p.haeg.dashboard.rd_2
import p.haeg.dashboard.t_2
import p.haeg.dashboard.vh_2
import p.haeg.dashboard.wc_2

import com.google.common.base.Ascii
import kotlinx.coroutines.Job
import timber.log.Timber

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * target must have the exact type that kind selects; a mismatch throws ClassCastException only
 * when run() executes, not at construction.
 */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    // Counts down the pending work of the latch and finishes it once nothing is left.
    private fun countDown() {
        // Every read and write of m, n and o happens under the lock b, so each concurrent caller's
        // decrement is counted exactly once.
        val latch = target as P2.c_2
        synchronized(latch.b) {
            // While n is true, calls change nothing.
            if (!latch.n) {
                latch.m -= 1L
                val remaining = latch.m
                if (remaining <= 0L) {
                    // Example: m of 1 drops to 0 and a() runs; if n is still false, a later call
                    // drops m to -1 and stores an IllegalStateException in o instead of calling
                    // a() again.
                    if (remaining < 0L) {
                        val error = IllegalStateException()
                        // JVM monitors are re-entrant, so taking b again inside the outer block
                        // does not block.
                        synchronized(latch.b) {
                            latch.o = error
                        }
                    } else {
                        latch.a()
                    }
                }
            }
        }
    }

    override fun run() {
        when (kind) {
            // Codes 0 through 7 only hand the receiver to a static helper of its own type; their
            // effects are in those helpers.
            0 -> n1_2.Q(target as n1_2)
            1 -> n1_2.b.a(target as n1_2.b)
            2 -> rd_2.K(target as rd_2)
            3 -> rd_2.b.b(target as rd_2.b)
            4 -> t_2.a(target as t_2)
            5 -> vh_2.K(target as vh_2)
            6 -> wc_2.a.a(target as wc_2.a)
            7 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)

            // --- Activity.recreate() dispatch ---
            8 -> {
                val activity = target as Activity
                // A finishing activity is skipped, so it is not relaunched after finish().
                if (!activity.isFinishing) {
                    // androidx.core's ActivityRecreator (the reflective relaunch below API 28) is not
                    // public; ActivityCompat.recreate runs it, and from API 28 a plain recreate().
                    ActivityCompat.recreate(activity)
                }
            }

            9 -> {
                val view = target as PinLockView
                view.invalidate()
                // The flag stays true for as long as this runnable is queued and is cleared only
                // after invalidate() has been requested.
                view.invalidatePending = false
            }

            10 -> com.vungle.ads.internal.session.b_2.b(target as com.vungle.ads.internal.session.b_2)

            // The collector's releaseInternal is private; release() posts it to the same handler.
            11 -> (target as DefaultAnalyticsCollector).release()

            12 -> com.vungle.ads.internal.ui.z_2.a(true, target as com.vungle.ads.internal.ui.z_2)

            // --- Network type change: refresh country and restart the estimate ---
            13 -> {
                val task = target as Li.j_2
                // A null result from get() drops the change without touching any state.
                val handler = task.a.get() as fj.e_2?
                if (handler != null) {
                    // The new type is read from task.c before state's lock is taken.
                    val networkType = task.c.s()
                    val state = handler.a
                    synchronized(state) {
                        val current = state.n
                        // Proceeds only when no type is recorded yet (0) or e is set, and the type
                        // differs or no country is cached; e.g. current 2, new 2 with o set does
                        // nothing.
                        if ((current == 0 || state.e) && (current != networkType || state.o == null)) {
                            state.n = networkType
                            // Types 0, 1 and 8 update n but skip the country lookup and the reset
                            // below.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country is looked up once and cached in o for later changes.
                                if (state.o == null) {
                                    val context = state.a
                                    val telMgr = if (context != null) {
                                        // "phone" is Context.TELEPHONY_SERVICE; with no context
                                        // the locale fallback below is used.
                                        context.getSystemService("phone") as TelephonyManager?
                                    } else {
                                        null
                                    }
                                    val country = telMgr?.networkCountryIso
                                    // An empty or missing network country falls back to the
                                    // default locale's country; Guava Ascii upper-cases without
                                    // depending on the locale.
                                    state.o = if (!country.isNullOrEmpty()) {
                                        Ascii.toUpperCase(country)
                                    } else {
                                        Ascii.toUpperCase(Locale.getDefault().country)
                                    }
                                }
                                state.l = state.a(networkType)
                                val now = SystemClock.elapsedRealtime()
                                // delta is milliseconds since h, but only when g is positive; e.g.
                                // h 10000 and now 12500 give 2500.
                                val delta = if (state.g > 0) {
                                    (now - state.h).toInt()
                                } else {
                                    0
                                }
                                // b gets the elapsed time, the old i and the new l before i is
                                // reset.
                                state.b(delta, state.i, state.l)
                                // Restarting the window at now and zeroing the counters makes the
                                // next samples count only under the new type.
                                state.h = now
                                state.i = 0L
                                state.k = 0L
                                state.j = 0L
                                // The sample holder is emptied and c set to -1, matching a fresh
                                // start.
                                val samples = state.f
                                samples.a.clear()
                                samples.c = -1
                                samples.d = 0
                                samples.e = 0
                            }
                        }
                    }
                }
            }

            14 -> {
                val pm = target as M2.G_2
                // Below 300000 nothing changes; at or above it Q0 is set on s.c and k0 restarts
                // from 0.
                if (pm.k0 >= 300000L) {
                    (pm.s.c as M2.J_2).Q0 = true
                    pm.k0 = 0L
                }
            }

            // --- androidx ConstraintTrackingWorker startup ---
            // Its setup (the delegate, the constraints tracker, the result future) is private in
            // work-runtime 2.10; the public startWork() runs the same setup and the delegate.
            15 -> (target as ConstraintTrackingWorker).startWork()

            // A null cause cancels with the default CancellationException.
            16 -> (target as Job).cancel(null)

            17 -> {
                val activity = target as SecretAnswerActivity
                // CameraView.takePicture() is asynchronous; the picture reaches the view's
                // listeners, not this call.
                val cameraView = activity.binding.cameraView as CameraView
                cameraView.takePicture()
                // Timber's tag() applies only to the next log call on the same thread, so it must
                // stay directly before d().
                val log = Timber.Forest
                log.tag("ADS_TAG")
                log.d("SECRET ANSWER ACTIVITY - TAKE PHOTO")
            }

            18 -> (target as NextGenLocationManager).stopLocationUpdates()

            19 -> g_2.a(target as g_2)

            // The fade starts after 100 ms and runs 200 ms linearly to alpha 1, beginning from
            // whatever alpha the view has.
            20 -> {
                // Fade the image in
                (target as ImageView).animate()
                    .alpha(1.0f)
                    .setStartDelay(100L)
                    .setDuration(200L)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
            21 -> {
                // text.visibility = VISIBLE on the TextView receiver
                (target as TextView).setVisibility(0)
            }

            // Same countdown as countDown() but on O8.e_2, with lock a, count k, stop flag l and
            // error field m; e.g. k of 1 reaches 0 and calls a().
            22 -> {
                val latch = target as O8.e_2
                synchronized(latch.a) {
                    if (!latch.l) {
                        val remaining = latch.k - 1L
                        latch.k = remaining
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val error = IllegalStateException()
                                synchronized(latch.a) {
                                    latch.m = error
                                }
                            } else {
                                latch.a()
                            }
                        }
                    }
                }
            }

            23 -> NGSDKHttpClient.b(target as PendingRequest)

            24 -> (target as HyBidLocationManager).stopLocationUpdates()

            // countDown() expects a P2.c_2 receiver.
            25 -> countDown()

            // --- BroadcastReceiver unregistration ---
            26 -> {
                // unregisterReceiver throws IllegalArgumentException if e was never registered or
                // is already removed.
                val pair = target as Bi.c_2
                (pair.d as Context).unregisterReceiver(pair.e as Pi.a_2)
            }

            27 -> {
                val receiver = target as Pi.a_2
                // N0(3, false) runs only while receiver.c.c is true.
                if (receiver.c.c) {
                    receiver.a.b.N0(3, false)
                }
            }

            // --- Audio session id generation ---
            28 -> {
                val scheduler = target as Pi.q_2
                // The id is generated on this thread, stored in backgroundValue, then posted
                // through CallbackDispatcher code 24 so the foreground side gets the same value.
                val sessionId: Int = AudioManagerCompat.getAudioManager(scheduler.g).generateAudioSessionId()
                val s = scheduler.H
                s.backgroundValue = sessionId
                val notify = CallbackDispatcher(24, s, sessionId)
                // With no foreground handler, !! throws NullPointerException after backgroundValue
                // has already been written.
                s.foregroundHandler!!.post(notify)
            }

            // --- Message log: keep the list scrolled and announce the latest entry ---
            else -> {
                // Every kind not matched above, including negatives and values above 28, lands
                // here and must carry a MessageLogView.
                val view = target as MessageLogView
                // For an empty list the indices are -1 and -2; lastOrNull and getOrNull then
                // return null instead of throwing.
                val size = view.v.o.a.size
                val lastIndex = size - 1
                val last = view.v.o.a.lastOrNull() as bq.l?
                val secondLastIndex = size - 2
                val secondLast = view.v.o.a.getOrNull(secondLastIndex) as bq.l?
                val rv = view.r
                val lm = rv.layoutManager as? LinearLayoutManager
                // Without a LinearLayoutManager lastVisible is null, so scrolling happens only
                // when o.b is set.
                val lastVisible = lm?.findLastVisibleItemPosition()

                // After a bq.j_2, a newest bq.i_2 counts as any of the last three positions being
                // last visible; e.g. size 10 accepts 9, 8 or 7. Otherwise only size 10 with 8
                // visible scrolls.
                val shouldScroll = if (last is bq.i_2 && secondLast is bq.j_2) {
                    lastVisible != null && (lastVisible == lastIndex ||
                            lastVisible == secondLastIndex ||
                            lastVisible == size - 3)
                } else {
                    lastVisible != null && lastVisible == secondLastIndex
                }

                // A true o.b scrolls whatever the visible position.
                if (shouldScroll || view.v.o.b) {
                    if (lm != null) {
                        lm.scrollToPosition(lastIndex)
                        // The E2.i_2 action with code 5 is posted to run after the immediate
                        // scroll.
                        view.post(E2.i_2(lm, lastIndex, view, 5))
                    }
                    // Once layout has settled, Pp.j_2 runs after 1500 ms; otherwise Pp.k_2 waits
                    // for the next layout change. The scrolling path passes code 0, the other path
                    // 1.
                    if (rv.isLaidOut && !rv.isLayoutRequested) {
                        if (view.v.o.a.isNotEmpty()) {
                            rv.postDelayed(Pp.j_2(view, 0), 1500L)
                        }
                    } else {
                        rv.addOnLayoutChangeListener(Pp.k_2(view, 0))
                    }
                } else {
                    if (rv.isLaidOut && !rv.isLayoutRequested) {
                        val state = view.v.o
                        // Without scrolling, the delayed action is queued only when e is true and
                        // the list has entries.
                        if (state.e && state.a.isNotEmpty()) {
                            rv.postDelayed(Pp.j_2(view, 1), 1500L)
                        }
                    } else {
                        rv.addOnLayoutChangeListener(Pp.k_2(view, 1))
                    }
                }

                // Only these six entry types can be announced; a newer entry of another type is
                // ignored.
                val eventLog = view.v.o.a.filter {
                    it is bq.j_2 || it is bq.e_2 ||
                            it is bq.c_2 || it is bq.d_2 ||
                            it is bq.i_2 || it is bq.b_2
                }
                // Nothing is announced unless o.d is true.
                if (eventLog.isNotEmpty() && view.v.o.d) {
                    when (val latestEvent = eventLog.last() as bq.l) {
                        is bq.j_2 -> {
                            // Only inbound entries are described; outbound ones leave the state
                            // description as it was.
                            if (latestEvent.d == op.f_2.INBOUND) {
                                val msg = latestEvent.h
                                val senderName = msg.b.d
                                // Non-text content passes an empty string to h.
                                val bubbleText = (msg.g as? a1_2)?.d ?: ""
                                view.h(2132019436, senderName, bubbleText)
                            }
                        }
                        is bq.e_2 -> {
                            if (latestEvent.d == op.f_2.INBOUND) {
                                val msg = latestEvent.h
                                val content = msg.g
                                val image = content as? X0_2
                                val author = msg.b
                                val caption = image?.d
                                // A non-empty caption becomes the state description through a
                                // string formatted with author and caption; otherwise h gets the
                                // author and empty text.
                                if (caption != null && caption.length > 0) {
                                    val imgCaption = (content as? X0_2)?.d
                                    val text = rv.context.getString(2132019359, author.d, imgCaption)
                                    ViewCompat.setStateDescription(rv, text)
                                } else {
                                    view.h(2132019361, author.d, "")
                                }
                            }
                        }
                        is bq.c_2 -> {
                            if (latestEvent.d == op.f_2.INBOUND) {
                                val author = latestEvent.i.b.d
                                val description = (latestEvent.i.g as? K0_2)?.e ?: ""
                                view.h(2132019356, author, description)
                            }
                        }
                        is bq.d_2 -> {
                            if (latestEvent.d == op.f_2.INBOUND) {
                                view.h(2132019358, latestEvent.i.b.d, "")
                            }
                        }
                        is bq.i_2 -> {
                            // This branch has no inbound check and builds the description from the
                            // label plus every option.
                            var label = rv.context.getString(2132019365)
                            val optionLabel = rv.context.getString(2132019446)
                            // With a single event the index is -1, getOrNull returns null and no
                            // prefix is added.
                            val prevMessage = eventLog.getOrNull(eventLog.size - 2) as bq.l?
                            if (prevMessage is bq.j_2) {
                                val lastText = (prevMessage.h.g as? a1_2)?.d ?: ""
                                label = lastText + " " + label
                            }
                            // Each option contributes its f and optionLabel; options are joined by
                            // commas and appended to the label with no separator.
                            val options = latestEvent.b.map {
                                "${(it as p0_2).f} $optionLabel"
                            }.joinToString(",")
                            ViewCompat.setStateDescription(rv, label + options)
                        }
                        is bq.b_2 -> {
                            if (latestEvent.d == op.f_2.INBOUND) {
                                val msg = latestEvent.h
                                val content = msg.g
                                if (content is G0_2) {
                                    val resources = view.context.resources
                                    val items = content.d
                                    // getQuantityString picks the plural form by item count and
                                    // formats it with the author and the count; e.g. 3 items use
                                    // the form for 3.
                                    val description = resources.getQuantityString(
                                        2131886081,
                                        items.size,
                                        msg.b.d,
                                        items.size
                                    )
                                    ViewCompat.setStateDescription(rv, description)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
