/*
 * Holds one deferred call to be run later on whatever thread runs it. The constructors store a
 * target object, an argument, an integer and a type code. run() casts the target and argument to
 * the classes that type code expects and then makes the call. The integer is passed along as a
 * listener flag, a list position, a request code or an error code, depending on the branch.
 * Nothing is checked ahead of time, so a type code that does not match the stored objects shows up
 * as a ClassCastException when run() executes.
 */
package app.runtime

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricFragmentAccess
import androidx.media3.common.util.ListenerSet
import androidx.recyclerview.widget.LinearLayoutManager
import client.BayeuxClient
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.bj_2
import com.inmobi.media.e2_2
import com.inmobi.media.va_2
import com.inmobi.media.xi_2
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import delegates.ValueDelegate
import listeners.ListenerHolder
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

internal class EventRunnable : Runnable {
    /**
     * obj1 is the receiver or collection the call acts on, and param is its single argument; param
     * may be null where the branch casts to a nullable type.
     */
    val obj1: Any?
    val param: Any?
    val id: Int
    val type : Int

    /**
     * The two constructors differ only in the order of id and param, and both store the same four
     * fields.
     */
    constructor(obj1: Any?, id: Int, param: Any?, type : Int) {
        this.obj1 = obj1
        this.id = id
        this.param = param
        this.type = type
    }

    constructor(obj1: Any?, param: Any?, id: Int, type : Int) {
        this.obj1 = obj1
        this.param = param
        this.id = id
        this.type = type
    }

    // The type selects which deferred call this runnable carries out.
    override fun run() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj1 as CopyOnWriteArraySet<Media3ListenerHolder<Any>>

                // Iterating a CopyOnWriteArraySet walks a snapshot, so subscribers added or
                // removed while an event is being invoked do not change this pass.
                for (listener in list) {
                    // Released holders are skipped. An id of -1 records no flag; any other id is
                    // added to the holder's flags before the event is invoked on its subscriber.
                    if (!listener.released) {
                        if (id != -1) {
                            listener.flags.add(id)
                        }
                        listener.pendingIterationFinished = true
                        @Suppress("UNCHECKED_CAST")
                        (param as ListenerSet.Event<Any>).invoke(listener.subscriber)
                    }
                }
            }

            1 -> {
                e2_2.a(obj1 as e2_2, param as xi_2, id)
            }

            2 -> {
                va_2.a(obj1 as xi_2, param as va_2, id)
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj1 as CopyOnWriteArraySet<ListenerHolder<Any>>

                // The loop is the same as type 0, but it is used for holders of the
                // com.google.android.exoplayer2 ListenerSet event type.
                for (listener in list) {
                    if (!listener.released) {
                        if (id != -1) {
                            listener.flags.add(id)
                        }
                        listener.pendingIterationFinished = true
                        @Suppress("UNCHECKED_CAST")
                        (param as com.google.android.exoplayer2.util.ListenerSet.Event<Any>).invoke(listener.subscriber)
                    }
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                com.vungle.ads.internal.util.j_2.a(
                    obj1 as Function1<Any, Any>,
                    param as Bitmap?,
                    id
                )
            }

            5 -> {
                (obj1 as LinearLayoutManager).apply {
                    // findViewByPosition returns null when the item at that adapter position is
                    // not laid out, and then nothing scrolls.
                    findViewByPosition(id)
                        ?.let {
                            // The offset is measured from the top, so the item's bottom lines up
                            // with the bottom of the message log; for example, a log 1000 px tall
                            // and an item 200 px tall give an offset of 800.
                            scrollToPositionWithOffset(
                                id,
                                (param as MessageLogView).measuredHeight - it.measuredHeight
                            )
                        }
                }
            }

            // The client's delegate must be a ValueDelegate, and id and the optional Serializable
            // value are handed to deliver unchanged.
            6 -> {
                (obj1 as BayeuxClient).apply {
                    (delegate as ValueDelegate).deliver(
                        id,
                        param  as Serializable?
                    )
                }
            }

            7 -> {
                (obj1 as bj_2).onGreatestScrollPercentageIncreased(
                    id,
                    param as Bundle?,
                )
            }

            8 -> {
                MaxAdPlacer.b(obj1 as MaxAdPlacer, id, param as Collection<*>?)
            }

            9 -> {
                SdkProperties.d(obj1 as InitializationListener, id, param as String?)
            }

            10 -> {
                // dispatchResult drops a request code with no stored key; with no registered
                // callback the result is kept as a pending result instead of being delivered.
                (obj1 as ActivityResultRegistry).dispatchResult(
                    id, (param as ActivityResultContract.SynchronousResult<*>).value
                )
            }

            // Result code 0 is Activity.RESULT_CANCELED. The caller registered under request code
            // id therefore receives a cancelled intent-sender result, and its extra carries the
            // SendIntentException, which may be null.
            11 -> {
                (obj1 as ActivityResultRegistry).dispatchResult(
                    id, 0, Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            param as IntentSender.SendIntentException?
                        )
                )
            }

            // Same as type 0.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj1 as CopyOnWriteArraySet<Media3ListenerHolder<Any>>
                for (listener in list) {
                    if (!listener.released) {
                        if (id != -1) {
                            listener.flags.add(id)
                        }
                        listener.pendingIterationFinished = true
                        @Suppress("UNCHECKED_CAST")
                        (param as ListenerSet.Event<Any>).invoke(listener.subscriber)
                    }
                }
            }

            else -> {
                // Any type code not listed above, including negative ones, ends here; id and param
                // are passed to sendErrorAndDismiss as the error code and the message.
                BiometricFragmentAccess.sendErrorAndDismiss(obj1 as BiometricFragment, id, param as CharSequence?)
            }
        }
    }

}
