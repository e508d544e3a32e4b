/*
 * Collects unrelated static helpers in one companion object. They cover binding and laying out
 * chat message views, slicing text around a text-field selection, a packed Long duration format
 * with an ISO-style parser, unsigned number conversions, device and network queries on Context,
 * and a countdown timer written directly against the Compose Composer. Most helpers are stateless
 * and independent of each other. The one shared state is the view tag under a fixed key, which
 * getOrCreateViewTag creates and disposeCompositions reads. The duration helpers form a chain:
 * parseIsoDuration feeds parseLongSafely into durationOfLong and durationOfDouble, which end in
 * durationFromNanos, durationFromMillis or encodeInfiniteDuration.
 */
package app.chat.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlinx.serialization.json.Json
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import Ef.u0_2
import Gi.G_2
import Q0.Y0_2
import Q0.c1_2
import Q0.t0_2
import Ro.p1_2
import T.N_2
import Tm.S_2
import Z.i1_2
import a1.P_2
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.applovin.impl.D_2
import com.explorestack.protobuf.adcom.ConnectionType
import com.moloco.sdk.internal.publisher.A_2
import com.moloco.sdk.publisher.AdFormatType
import d0.a0_2
import d0.x_2
import e1.u_2
import e1.z_2
import F.s_2
import g1.w_2
import app.conversation.model.G0_2
import app.conversation.model.K0_2
import app.conversation.model.K1_2
import app.conversation.model.N0_2
import app.conversation.model.Q0_2
import app.conversation.model.U0_2
import app.conversation.model.X0_2
import app.conversation.model.a1_2
import app.conversation.model.d1_2
import app.conversation.model.e1_2
import app.conversation.model.g0_2
import app.conversation.model.m0
import app.conversation.model.p0_2
import app.conversation.model.v0_2
import app.conversation.model.w0_2
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

abstract class ChatViewUtils {
    companion object {
        const val STATE_A = 0
        const val STATE_B = 0
        const val STATE_C = 0
        const val STATE_D = 0

        /**
         * Gets or creates the tag object stored on this view.
         */
        @JvmStatic
        fun getOrCreateViewTag(view: View): a2.a_2 {
            // The nullable cast throws ClassCastException if an object of another type already
            // sits under this tag key. Because the tag is created on first access, callers always
            // get a non-null holder, and every view passed here ends up carrying one.
            var tag = view.getTag(2131363669) as a2.a_2?
            if (tag == null) {
                tag = a2.a_2()
                view.setTag(2131363669, tag)
            }
            return tag
        }

        @JvmStatic
        fun getScreenBrightness(context: Context): Double? {
            // Settings.System.getInt throws SettingNotFoundException when the setting is absent;
            // the catch turns that, and any other failure, into null.
            val brightness = try {
                Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                )
            } catch (e: Exception) {
                null
            }
            // The raw setting is divided by 255 and rounded to two decimals: 128 gives 128 / 255 =
            // 0.50196, times 100 rounds to 50, so 0.5; 255 gives 1.0.
            return brightness?.let { value ->
                (Math.round(value / 255.0 * 100.0) / 100.0)
            }
        }

        @JvmStatic
        fun getSelectedText(fieldValue: w_2): a1.g_2 {
            val text = fieldValue.a
            val selection = fieldValue.b
            // The slice runs from the bound P_2.e returns to the one P_2.d returns, the same two
            // bounds that getTextBeforeCursor and getTextAfterCursor pivot on.
            return text.subSequence(P_2.e(selection), P_2.d(selection))
        }

        @JvmStatic
        fun getAppSignatureHash(context: Context, hashType: String): String? {
            return try {
                // Only the first signature is hashed, so any further signers do not change the
                // result. hashType must be a MessageDigest algorithm name such as SHA-256; an
                // unknown name throws NoSuchAlgorithmException, which the catch turns into null.
                val signatures =
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES,
                    ).signatures
                if (signatures.isEmpty()) return null

                val signature = signatures[0].toByteArray()
                val md = MessageDigest.getInstance(hashType)
                val digest = md.digest(signature)
                // qi.j_2.o turns the digest bytes into the returned String.
                qi.j_2.o(digest)
            } catch (t: Throwable) {
                // Any Throwable, whether from a missing package, an absent signature array or the
                // digest, is handed to qi.a_2.i, and the method returns null instead of throwing.
                qi.a_2.i(t)
                null
            }
        }

        @JvmStatic
        fun getTextAfterCursor(fieldValue: w_2, count: Int): a1.g_2 {
            val selection = fieldValue.b
            // The end is clamped to the text length, so count may run past the remaining text:
            // with P_2.d at 8, count 5 and length 10, the slice is 8 until 10.
            return fieldValue.a.subSequence(
                P_2.d(selection),
                minOf(P_2.d(selection) + count, fieldValue.a.c.length),
            )
        }

        @JvmStatic
        fun getTextBeforeCursor(fieldValue: w_2, count: Int): a1.g_2 {
            val selection = fieldValue.b
            // The start is clamped at zero: with P_2.e at 3 and count 5, the slice is 0 until 3,
            // which is the three characters before that bound.
            return fieldValue.a.subSequence(
                maxOf(0, P_2.e(selection) - count),
                P_2.e(selection),
            )
        }

        /**
         * A null annotation list gives false. Otherwise the result is true as soon as one
         * annotation's item is an a1.o_2 and a1.i_2.b accepts its b and c against the whole-text
         * range 0 until length.
         */
        @JvmStatic
        fun containsUrlAnnotation(text: a1.g_2): Boolean =
            text.b?.any {
                it.a is a1.o_2 &&
                    a1.i_2.b(
                        0,
                        text.c.length,
                        it.b,
                        it.c,
                    )
            } ?: false

        @JvmStatic
        fun isFeatureEnabled(key: String): Boolean {
            // Each element is cast to p4.c_2, so a set member of any other p4.d_2 type throws
            // ClassCastException here.
            val features: Collection<p4.d_2> = Collections.unmodifiableSet(p4.c_2.c)
            val matching = HashSet<p4.d_2>()
            for (feature in features) {
                if ((feature as p4.c_2).a == key) {
                    matching.add(feature)
                }
            }
            // A key with no registered feature throws instead of reading as disabled, so callers
            // must pass only keys that exist in the set.
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $key")
            }
            // When several features share a key, one whose a() or b() is true is enough; the
            // result is false only when every match reports false for both.
            for (feature in matching) {
                val candidate = feature as p4.c_2
                if (candidate.a() || candidate.b()) {
                    return true
                }
            }
            return false
        }

        /**
         * The infix and binds more loosely than + and *, so the steps are: round, times 16, plus
         * 1, then clear bit 0. The product is even, so clearing bit 0 only undoes the +1. For
         * value 100 and scale 1.5, 150 / 16 = 9.375 rounds to 9, then 9 * 16 + 1 = 145, and 145
         * and -2 = 144. roundToInt throws on NaN.
         */
        @JvmStatic
        fun alignToSixteen(value: Double, scale: Double): Int = (value * scale / 16).roundToInt() * 16 + 1 and 1.inv()

        /**
         * Every bit of source must be set in the event's source, not just one of them: an event
         * source of 0x5002 matches 0x1002, because 0x5002 and 0x1002 is 0x1002, but it does not
         * match 0x1003.
         */
        @JvmStatic
        fun hasInputSource(event: MotionEvent, source: Int): Boolean =
            (event.source and source) == source

        /**
         * A null conversation produces a placeholder with empty strings, nulls, zeros and u0_2(16)
         * as the click action, so callers always receive an Sq.b_2. Otherwise the conversation's
         * fields are copied in a fixed order, with the background and click action built here
         * inserted as the fifth and eighth arguments.
         */
        @JvmStatic
        fun createConversationItem(
            conversation: op.a_2?,
            parentView: View,
            callback: Function1?,
        ): Sq.b_2 =
            conversation?.let { lastMessage ->
                val avatarUrl = lastMessage.h
                // Only a non-empty avatar string builds a styled background. Starting from a
                // default Aq.b_2, the five nested Aq.b_2.a calls pass, innermost first: a color
                // read from resources, no new values, CIRCLE, the parsed avatar Uri, and then a
                // fixed resource id. Each call carries its own trailing integer.
                val background = if (avatarUrl.isNotEmpty()) {
                    Aq.b_2.a(
                        Aq.b_2.a(
                            Aq.b_2.a(
                                Aq.b_2.a(
                                    Aq.b_2.a(
                                        Aq.b_2(),
                                        null,
                                        0,
                                        parentView.context.getColor(2131101028),
                                        null,
                                        23,
                                    ),
                                    null,
                                    0,
                                    null,
                                    null,
                                    29,
                                ),
                                null,
                                0,
                                null,
                                Aq.d_2.CIRCLE,
                                15,
                            ),
                            Uri.parse(avatarUrl),
                            0,
                            null,
                            null,
                            30,
                        ),
                        null,
                        2131166364,
                        null,
                        null,
                        27,
                    )
                } else {
                    // An empty avatar string falls back to a plain default Aq.b_2, so Uri.parse
                    // never receives an empty string.
                    Aq.b_2()
                }
                // The click action is built from callback, which may be null, together with this
                // conversation.
                val clickAction = Cf.b_2(28, callback, lastMessage)
                Sq.b_2(
                    lastMessage.f,
                    lastMessage.g,
                    lastMessage.i,
                    lastMessage.j,
                    background,
                    lastMessage.e,
                    lastMessage.k,
                    clickAction,
                    lastMessage.l_2,
                    lastMessage.m,
                    lastMessage.n,
                    lastMessage.o,
                    lastMessage.p,
                    lastMessage.q,
                    lastMessage.r,
                    lastMessage.s,
                )
            } ?: Sq.b_2(
                "",
                "",
                "",
                null,
                null,
                "",
                0,
                u0_2(16),
                "",
                0,
                0,
                0,
                0,
                0,
                0,
                0,
            )

        /**
         * Everything under apply is written into the Bundle that D_2.i returns, and that Bundle is
         * then set as the fragment's arguments. D_2.i starts the Bundle with the credentials
         * envelope and the conversation id under their keys.
         */
        @JvmStatic
        fun newConversationFragment(
            envelope: String?,
            conversationId: String?,
            pushNotificationsNotificationId: Int?,
            messagingScreenNavigationLogic: Lo.o_2?,
            shouldStartDefaultConversation: Boolean?,
        ): ConversationFragment = ConversationFragment().apply {
            this.arguments = D_2.i(
                "ConversationFragment.ARG_CREDENTIALS",
                envelope,
                "ConversationFragment.ARG_CONVERSATION_ID",
                conversationId,
            ).apply {
                // A null flag is stored as false, so this key is always present.
                this.putBoolean(
                    "ConversationFragment.ARG_SHOULD_START_DEFAULT_CONVERSATION",
                    shouldStartDefaultConversation ?: false,
                )
                // The navigation logic is stored as JSON text, encoded by kotlinx.serialization
                // with the serializer of Lo.o_2. When the logic is null, the key is written with a
                // null value, so readers must expect null.
                this.putString(
                    "ConversationFragment.ARG_MESSAGING_SCREEN_NAVIGATION_LOGIC",
                    messagingScreenNavigationLogic?.let {
                        Json.Default.encodeToString(
                            Lo.o_2.Companion.serializer(),
                            it,
                        )
                    },
                )
                // The notification id is written only when it is given, so readers must treat
                // NOTIFICATION_ID as optional rather than expect a default value.
                pushNotificationsNotificationId?.let { notificationId ->
                    putInt("NOTIFICATION_ID", notificationId)
                }
            }
        }

        /**
         * Accepts an optional leading + or - and otherwise leaves the work to Kotlin's
         * String.toLong, which throws NumberFormatException for empty or non-numeric input. For
         * example, "-0042" skips the clamp check, keeps its sign and parses to -42.
         */
        @JvmStatic
        fun parseLongSafely(s: String): Long {
            val length = s.length
            val hasSign = length > 0 && s[0] in "+-"
            val start = if (hasSign) 1 else 0

            // Values with more than 16 significant digits are clamped instead of parsed
            run overflowCheck@{
                // Only strings longer than 16 characters after the sign are examined. Leading
                // zeros are not counted, so "000000000000000001" (18 characters) has one
                // significant digit and falls through to a normal parse.
                if (length - start > 16) {
                    var nonZeroStart = start
                    for (i in start until length) {
                        val ch = s[i]
                        if (ch == '0') {
                            if (nonZeroStart == i) nonZeroStart++
                        } else if (ch !in '1'..'9') {
                            // A character that is not a digit stops the check early and leaves the
                            // string to toLong, which then throws.
                            return@overflowCheck
                        }
                    }
                    if (length - nonZeroStart > 16) {
                        // The first character only selects the bound: 17 significant digits after
                        // a leading - return Long.MIN_VALUE, and after + or no sign they return
                        // Long.MAX_VALUE.
                        return if (s[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                    }
                }
            }

            // A + is stripped only when a digit follows it, so "+7" is passed on as "7", while "+"
            // alone or "+-7" reach toLong unchanged.
            val sanitized = if (s.startsWith("+") && length > 1 && s[1] in '0'..'9') {
                s.substring(1)
            } else {
                s
            }

            return sanitized.toLong()
        }

        /**
         * Gives block one ByteBuffer over head.a from start up to head.c, then skips in buffer
         * exactly as many bytes as block advanced that ByteBuffer's position. An empty buffer
         * throws IllegalArgumentException before block runs.
         */
        @JvmStatic
        fun readBufferBlock(source: Cm.i_2, block: Function1) {
            val buffer = source.buffer
            if (buffer.exhausted()) {
                throw IllegalArgumentException("Buffer is empty")
            }

            // head is whatever buffer.b holds after the exhausted check; the !! throws
            // NullPointerException if it is null.
            val head = buffer.b!!
            val start = head.b
            // The wrap leaves the position at start, so the position minus start after block runs
            // is the number of bytes read. For example, start 10 with four bytes read gives
            // position 14 and bytesRead 4.
            val buf = ByteBuffer.wrap(head.a, start, head.c - start)
            block.invoke(buf)
            val bytesRead = buf.position() - start

            // A block that reads nothing leaves buffer untouched. Otherwise check throws
            // IllegalStateException if the count is negative or larger than head.a(); only after
            // both checks does buffer.skip drop the bytes.
            if (bytesRead != 0) {
                check(bytesRead >= 0) { "Returned negative read bytes count" }
                check(bytesRead <= head.a()) { "Returned too many bytes" }
                buffer.skip(bytesRead.toLong())
            }
        }

        /**
         * The checks run in this order: content without displayable text hides the avatar; a
         * FULL_WIDTH message hides it; a truncatedId shows it; without an id, inbound messages
         * become INVISIBLE, which keeps the avatar's layout space, and outbound ones become GONE.
         */
        @JvmStatic
        fun bindAvatar(
            avatarView: AvatarImageView,
            truncatedId: String?,
            messageContent: e1_2,
            messageSize: bq.o_2,
            messageDirection: op.f_2,
            messagingTheme: bq.q_2,
        ) {
            // Visibility is set from hasDisplayableText first, and the next line repeats the same
            // check to return early, so an avatar hidden here stays GONE.
            avatarView.visibility = if (hasDisplayableText(messageContent)) View.VISIBLE else View.GONE

            if (!hasDisplayableText(messageContent)) return

            if (bq.o_2.FULL_WIDTH == messageSize) {
                avatarView.visibility = View.GONE
                return
            }

            truncatedId?.let {
                avatarView.a(Am.d_2(17, it, messagingTheme))
                avatarView.visibility = View.VISIBLE
            } ?: run {
                // Only INBOUND keeps the space reserved; every other direction collapses the
                // avatar entirely.
                avatarView.visibility = if (messageDirection == op.f_2.INBOUND) View.INVISIBLE else View.GONE
            }
        }

        /**
         * Shows truncatedUserName only when the message has displayable text and the name is
         * non-empty; a null name and an empty name both hide the label.
         */
        @JvmStatic
        fun bindLabel(
            labelView: TextView,
            truncatedUserName: String?,
            messageContent: e1_2,
            messagingTheme: bq.q_2,
        ) {
            labelView.visibility = if (hasDisplayableText(messageContent)) View.VISIBLE else View.GONE

            if (hasDisplayableText(messageContent)) {
                labelView.text = truncatedUserName
                labelView.visibility = if (truncatedUserName.isNullOrEmpty()) View.GONE else View.VISIBLE
                labelView.setTextColor(Yb.a_2.j(0.65f, messagingTheme.l))
            }
        }

        /**
         * The receipt is hidden when the content has no displayable text or receiptStatus is null.
         * Otherwise it is bound through an Lp.a_2 model built from the theme, the status, the
         * grouping and avatar flags and the direction. It is then shown and aligned by direction.
         */
        @JvmStatic
        fun bindReceipt(
            receiptView: MessageReceiptView,
            receiptStatus: bq.n_2?,
            direction: op.f_2,
            status: K1_2,
            groupEnd: Boolean,
            showAvatar: Boolean,
            messageContent: e1_2,
            messagingTheme: bq.q_2,
        ) {
            receiptView.visibility = if (hasDisplayableText(messageContent)) View.VISIBLE else View.GONE

            if (hasDisplayableText(messageContent)) {
                val receiptViewModel = receiptStatus?.let {
                    Lp.a_2(
                        messagingTheme,
                        it,
                        groupEnd,
                        direction,
                        status,
                        showAvatar,
                        0,
                    )
                }

                if (receiptViewModel == null) {
                    receiptView.visibility = View.GONE
                    return
                }

                receiptView.a(receiptViewModel)
                receiptView.visibility = View.VISIBLE
                // The cast requires the receipt's layout params to be FrameLayout.LayoutParams;
                // any other type throws ClassCastException. Assigning the params back below is
                // what makes the view apply the new gravity.
                val params = receiptView.layoutParams as FrameLayout.LayoutParams
                // The when expression must cover every op.f_2 constant, so adding a direction
                // makes this line fail to compile instead of silently falling through.
                params.gravity = when (direction) {
                    op.f_2.INBOUND -> Gravity.START
                    op.f_2.OUTBOUND -> Gravity.END
                }
                receiptView.layoutParams = params
            }
        }

        /**
         * Returns false in exactly one case: content is an a1_2 whose d is null or empty and whose
         * e list holds at least one p0_2. An a1_2 with d = "" and a p0_2 in e gives false; the
         * same with d = "hi" gives true; every other content type gives true.
         */
        @JvmStatic
        fun hasDisplayableText(content: e1_2): Boolean {
            val textContent = content as? a1_2
            return !(
                textContent?.d.isNullOrEmpty() &&
                    textContent?.e?.any { it is p0_2 } == true
                )
        }

        /**
         * The value first goes through sa.q_2.m with NANOSECONDS as the target, and NaN throws. A
         * rounded result within plus or minus MAX_NANOS is stored as nanoseconds. Otherwise the
         * value is converted again through sa.q_2.m to MILLISECONDS, and durationFromMillis clamps
         * and tags it. Infinite input passes the NaN check, and roundToLong saturates it to the
         * Long bounds, so it takes the millisecond path.
         */
        @JvmStatic
        fun durationOfDouble(value: Double, unit: DurationUnit): Long {
            val valueInNs = sa.q_2.m(value, unit, DurationUnit.NANOSECONDS)
            if (valueInNs.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")

            val rounded = valueInNs.roundToLong()
            if (rounded in -MAX_NANOS..MAX_NANOS) {
                return durationFromNanos(rounded)
            }

            val valueInMs = sa.q_2.m(value, unit, DurationUnit.MILLISECONDS)
            return durationFromMillis(valueInMs.roundToLong())
        }

        @JvmStatic
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            // Relies on DurationUnit being ordered from finest to coarsest unit. Int.MAX_VALUE seconds
            // is about 2.1e18 ns, which is below MAX_NANOS, so these units never need the range
            // check.
            if (unit <= DurationUnit.SECONDS) {
                return durationFromNanos(sa.q_2.o(value.toLong(), unit, DurationUnit.NANOSECONDS))
            }
            // MINUTES, HOURS and DAYS can exceed the nanosecond range for large Ints, so these
            // units go through the range check in durationOfLong.
            return durationOfLong(value.toLong(), unit)
        }

        /**
         * The bound maxNsInUnit is MAX_NANOS passed through sa.q_2.o from NANOSECONDS to unit, so
         * the range test happens in the caller's unit before any conversion to nanoseconds. Values
         * inside the bound are stored as nanoseconds. Larger ones go to milliseconds through
         * sa.q_2.n, are clamped by I4.f_2.u to plus or minus MAX_MILLIS, and are tagged in the low
         * bit.
         */
        @JvmStatic
        fun durationOfLong(value: Long, unit: DurationUnit): Long {
            val maxNsInUnit = sa.q_2.o(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
            return if (value in -maxNsInUnit..maxNsInUnit) {
                durationFromNanos(sa.q_2.o(value, unit, DurationUnit.NANOSECONDS))
            } else {
                val ms = sa.q_2.n(value, unit, DurationUnit.MILLISECONDS)
                val safe = I4.f_2.u(
                    ms,
                    -MAX_MILLIS,
                    MAX_MILLIS,
                )
                encodeInfiniteDuration(safe)
            }
        }

        /**
         * The largest nanosecond magnitude that is stored exactly. It is below 2^62, so the left
         * shift in durationFromNanos cannot overflow. The limit in durationFromMillis,
         * 4611686018426 ms times 1,000,000, gives 4611686018426000000, which stays inside this
         * bound.
         */
        private const val MAX_NANOS = 4611686018426999999L

        /**
         * Equals 2^62 - 1, the largest magnitude whose left shift by one plus the tag bit still
         * fits in a Long: (2^62 - 1) shl 1 or 1 is exactly Long.MAX_VALUE.
         */
        private const val MAX_MILLIS = 4611686018427387903L

        // Encoded durations keep the value shifted left by one; a set low bit marks milliseconds.
        @JvmStatic
        fun encodeInfiniteDuration(valueMs: Long): Long {
            // For example, 3 ms encodes as 3 shl 1 or 1 = 7, and -3 ms becomes -5, because the
            // shift keeps the sign and or 1 sets bit 0.
            return valueMs shl 1 or 1
        }

        @JvmStatic
        fun durationFromNanos(valueNs: Long): Long {
            // For example, 5 ns becomes 10 and -5 ns becomes -10, both with the low bit clear.
            // Inputs must already lie within plus or minus MAX_NANOS; the callers here ensure this
            // with a range check or, in durationOfInt, through the choice of unit.
            return valueNs shl 1
        }

        /**
         * Millisecond values small enough to stay exact as nanoseconds are multiplied by
         * 1,000,000: 2 ms becomes 2,000,000 ns, which encodes as 4,000,000. Beyond plus or minus
         * 4611686018426 ms, the value is clamped to MAX_MILLIS and tagged as milliseconds instead.
         */
        @JvmStatic
        fun durationFromMillis(valueMs: Long): Long =
            if (valueMs in -4611686018426L..4611686018426L) {
                durationFromNanos(valueMs * 1_000_000)
            } else {
                encodeInfiniteDuration(valueMs.coerceIn(-MAX_MILLIS, MAX_MILLIS))
            }

        /**
         * Visits each View that fm.a_2.x yields from V1.a0_2(view, null). For each one, it
         * disposes every composition listed in that view's tag, starting with the last entry.
         */
        @JvmStatic
        fun disposeCompositions(view: View) {
            val views = fm.a_2.x(V1.a0_2(view, null))
            while (views.hasNext()) {
                // getOrCreateViewTag attaches an empty tag to any visited view that has none, so
                // this pass leaves a tag on every view it reaches. Every list entry must be a
                // Y0_2, or the cast throws.
                val compositions = getOrCreateViewTag(views.next() as View).a
                for (index in compositions.lastIndex downTo 0) {
                    (compositions[index] as Y0_2).a.disposeComposition()
                }
            }
        }

        /**
         * A null list gives null, and an empty list gives an empty ArrayList. p0_2 entries are
         * dropped through mapNotNullTo, so the result can be shorter than the input. g0_2 and v0_2
         * become actions tagged LINK_MESSAGE_ACTION and WEBVIEW_MESSAGE_ACTION, m0 passes only its
         * f and d, and any other type becomes an entry labelled with a string resource.
         */
        @JvmStatic
        fun toMessageActions(context: Context, list: List<w0_2>?): ArrayList<tq.a_2>? = list?.mapNotNullTo(
            ArrayList(),
        ) {
            when (it) {
                is p0_2 -> null // Skipped
                is g0_2 -> tq.a_2(
                    it.f,
                    it.g,
                    null,
                    "LINK_MESSAGE_ACTION",
                    null,
                    null,
                    jj.c_2.r(it.i.value),
                    236,
                )
                is v0_2 -> tq.a_2(
                    it.f,
                    it.g,
                    it.h,
                    "WEBVIEW_MESSAGE_ACTION",
                    null,
                    op.e_2.valueOf(it.k.name),
                    jj.c_2.r(it.l_2.value),
                    104,
                )
                is m0 -> tq.a_2(
                    it.f,
                    null,
                    null,
                    null,
                    it.d,
                    null,
                    null,
                    478,
                )
                else -> tq.a_2(
                    context.getString(2132019443),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    502,
                )
            }
        }

        /**
         * Reads the Int's 32 bits as unsigned. The sign bit is moved to bit 30 and doubled, giving
         * 2147483648, because 1 shl 31 as an Int would be negative; the low 31 bits are then
         * added. So -1 gives 4294967295.0 and Int.MIN_VALUE gives 2147483648.0.
         */
        @JvmStatic
        fun Int.unsignedIntToDouble(): Double =
            (this ushr 31 shl 30) * 2.0 + (this and Int.MAX_VALUE)

        /**
         * Splits the 64 bits into the top 53 bits, which a Double holds exactly, scaled by 2048,
         * plus the low 11 bits. For example, -1L gives (2^53 - 1) * 2048 + 2047, which rounds to
         * 1.8446744073709552E19.
         */
        @JvmStatic
        fun Long.unsignedLongToDouble(): Double =
            (this ushr 11) * 2048.0 + (this and 0x7FF)

        /**
         * Walks the semantics tree depth-first and reports the matching nodes with their depth and bounds.
         */
        @JvmStatic
        fun collectSemanticsNodes(
            node: X0.o_2,
            depth: Int,
            collector: W0.i_2,
        ) {
            // This is the list of pending nodes, with room for 16 at the start. The outer loop
            // adds a batch of children at index stack.d. The inner loop removes the entry at
            // stack.d - 1 through k.
            val stack = f0.e_2(arrayOfNulls<X0.o_2>(16))
            var children = node.i(false, false, false)
            while (true) {
                stack.d(stack.d, children)
                while (true) {
                    var size = stack.d
                    // The walk ends when no pending node is left; each recursive call runs its own
                    // separate stack.
                    if (size == 0) {
                        return
                    }
                    size--
                    val current = stack.k(size) as X0.o_2
                    // Nodes for which X0.r_2.e is true, and nodes whose config holds X0.t_2.i, are
                    // skipped together with their whole subtree, because their children are never
                    // added.
                    if (X0.r_2.e(current)) {
                        continue
                    }
                    val config = current.d
                    val properties = config.b
                    if (properties.c(X0.t_2.i)) {
                        continue
                    }
                    // A node without a coordinator makes the walk throw rather than skip the node.
                    val coordinator = current.d()
                        ?: throw r0.a_2.d("Expected semantics node to have a coordinator.")
                    val boundingBoxFromWindow = fm.a_2.E(N0.i0_2.g(coordinator))

                    // A box whose a is not less than c, or whose b is not less than d, has no
                    // area, so the node and its subtree are skipped.
                    if (boundingBoxFromWindow.a >= boundingBoxFromWindow.c ||
                        boundingBoxFromWindow.b >= boundingBoxFromWindow.d
                    ) {
                        continue
                    }

                    // A node is reported only when its config has an X0.j_2.e action, its
                    // properties have an X0.t_2.u range, and range.b returns a value above 0. If
                    // the action is present but range.b returns 0f, the node is not reported, and
                    // its children are searched at the same depth instead.
                    val action = config.b.g(X0.j_2.e) as Function2?
                    val range = properties.g(X0.t_2.u) as X0.i_2?

                    if (action != null && range != null &&
                        ((range.b as Function0).invoke() as Number).toFloat() > 0f
                    ) {
                        // A reported node is not descended in this loop. Instead, the recursive
                        // call walks its children with depth + 1, so depth counts reported
                        // ancestors, not tree levels: a match under two unreported levels still
                        // gets only depth + 1.
                        val childDepth = depth + 1
                        collector.invoke(W0.j_2(current, childDepth, boundingBoxFromWindow, coordinator))
                        collectSemanticsNodes(current, childDepth, collector)
                        continue
                    }
                    // A node that is not reported adds its children at the current depth; break
                    // returns to the outer loop, which pushes them onto the stack.
                    children = current.i(false, false, false)
                    break
                }
            }
        }

        /**
         * The vararg array is passed to Pl.m_2.W and the result is wrapped in a z_2; with no
         * arguments, an empty array is passed.
         */
        @JvmStatic
        fun combineLayoutParams(vararg parts: u_2): z_2 = z_2(Pl.m_2.W(parts))

        /**
         * The view is built on the application context rather than the caller's context. It is
         * tied to baseAutoSizeView through a layout change listener stored in h.
         */
        @JvmStatic
        fun createDisclaimerView(
            context: Context,
            disclaimerData: G_2,
            baseAutoSizeView: RelativeLayout,
        ): Gi.I_2 {
            return Gi.I_2(context.applicationContext).apply {
                // Uppercasing follows the default locale, so the same text can produce different
                // letters on devices with different locales.
                text = disclaimerData.a.uppercase(Locale.getDefault())
                setPadding(0, 0, 0, 0)
                // Ok.d_2 receives 1 and two colors: fully transparent, then black at alpha
                // DISCLAIMER_BACKGROUND_ALPHA.
                background = Ok.d_2(
                    1,
                    intArrayOf(
                        Color.TRANSPARENT,
                        Color.argb(DISCLAIMER_BACKGROUND_ALPHA, 0, 0, 0),
                    ),
                )
                setTextColor(Color.WHITE)
                letterSpacing = 0f
                setLineSpacing(0f, 1f)
                includeFontPadding = false
                // If the typeface cannot be created, the exception is swallowed and the current
                // typeface stays.
                runCatching { typeface = Typeface.create("sans-serif-light", Typeface.NORMAL) }

                // Detach the previous listener from the view it was attached to
                h?.let { previous ->
                    (previous.d?.get() as View?)?.removeOnLayoutChangeListener(previous)
                }
                h = null

                // The new listener reaches baseAutoSizeView only through a WeakReference, so it
                // does not keep that view reachable. The view itself holds the listener through
                // addOnLayoutChangeListener.
                h = Gi.H_2(this, disclaimerData.b).apply {
                    d = WeakReference(baseAutoSizeView)
                    baseAutoSizeView.addOnLayoutChangeListener(this)
                }
            }
        }

        /**
         * Forwards its arguments to A_2 in the same order and inserts two fixed values after
         * rendererFactory. The first is com.moloco.sdk.internal.ortb.f_2.a.value cast to e_2,
         * which throws ClassCastException if it holds another type; the second is adcom d_2(12).
         */
        @JvmStatic
        fun createMolocoAd(
            component: xl.a_2,
            loaderFactory: Function1,
            adUnitId: String,
            rendererFactory: Function1,
            adFormatType: AdFormatType,
            webViewChecker: com.moloco.sdk.internal.services.l,
            recorder: com.moloco.sdk.acm.recorder.c_2,
            provider: Function0,
        ): A_2 =
            A_2(
                component,
                loaderFactory,
                adUnitId,
                rendererFactory,
                com.moloco.sdk.internal.ortb.f_2.a.value as com.moloco.sdk.internal.ortb.e_2,
                com.explorestack.protobuf.adcom.d_2(12),
                adFormatType,
                webViewChecker,
                recorder,
                provider,
            )

        /**
         * Compiled form of a composable: [composer] and [changed] are supplied by the Compose runtime.
         */
        @JvmStatic
        fun RewardedCountdownTimer(
            backgroundColor: Long,
            foregroundColor: Long,
            modifier: q0.t_2,
            strokeWidth: Float,
            size: Float,
            onTimerFinish: Function0,
            customTimerString: String,
            lifecycleOwner: androidx.lifecycle.A_2,
            totalSeconds: Int,
            secondsLeft: Int,
            composer: Composer,
            changed: Int,
        ) {
            // strokeWidthValue replaces strokeWidth from here on. The defaults branch below can
            // set it to 5f, and the resolved value is what the draw block and the restart lambda
            // receive.
            var strokeWidthValue = strokeWidth
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1415937460)
            // Each parameter owns a three-bit group in changed. When the caller left a group
            // empty, composerImpl.changed fills it in: 4 for backgroundColor if it differs from
            // the stored value, 2 if not. Each later parameter follows the same pattern three bits
            // higher. strokeWidth is never compared; its group is always set to 0xc00.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.changed(backgroundColor)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(foregroundColor)) 32 else 16)
            }
            dirty = (
                if ((changed and 0x180) == 0) {
                    dirty or (if (composerImpl.changed(modifier)) 256 else 128)
                } else {
                    dirty
                }
                ) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(size)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(onTimerFinish)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(customTimerString)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                // lifecycleOwner is never compared either: when the caller left its group empty,
                // it always gets 0x400000.
                dirty = dirty or 0x400000
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(totalSeconds)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(secondsLeft)) 536870912 else 268435456)
            }
            val owner: androidx.lifecycle.A_2
            // The mask keeps bit 0 and the lower bit of each group. The expected value holds
            // exactly the bits set when nothing changed (2, 16, 128, 0x400, 8192, 65536, 524288,
            // 0x400000, 33554432, 268435456) and has bit 0 clear. So the body is skipped only when
            // no compared argument changed and composerImpl.skipping is true.
            if ((dirty and 0x12492493) == 306783378 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                owner = lifecycleOwner
            } else {
                composerImpl.startDefaults()
                val dirtyMasked: Int
                // When bit 0 of changed is set and composerImpl.defaultsInvalid is false, the
                // passed lifecycleOwner and strokeWidth are kept. Otherwise strokeWidth becomes
                // 5f, whatever was passed, and the owner comes from LocalLifecycleOwner, so the
                // lifecycleOwner argument is ignored.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    owner = lifecycleOwner
                    // Clearing the 0x1c00000 bits removes the lifecycleOwner group and bit 24 from
                    // the flags that are passed on later.
                    dirtyMasked = dirty and 0xfe3fffff.toInt()
                } else {
                    strokeWidthValue = 5f
                    owner = composerImpl.consume(LocalLifecycleOwner) as androidx.lifecycle.A_2
                    dirtyMasked = dirty and 0xfe3fffff.toInt()
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceableGroup(-1077278555)
                var sizeState = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // Each remembered slot is compared with the Composer.Empty empty marker. It is created on
                // first composition, or when the inputs checked just before it report a change.
                // Otherwise the stored value is reused.
                if (sizeState === empty) {
                    // measuredSize starts from o1.l(0L). No input is checked here, so it is
                    // created only once; the size observer and the draw block below both receive
                    // this same holder.
                    sizeState = androidx.compose.runtime.d_2.j(o1.l(0L))
                    composerImpl.updateRememberedValue(sizeState)
                }
                val measuredSize = sizeState as a0_2
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceableGroup(-1077276327)
                val ownerChanged = composerImpl.changed(owner)
                var activeState = composerImpl.rememberedValue()
                // isActive starts over at true whenever the owner changes, so state from a
                // previous owner is not carried over.
                if (ownerChanged || activeState === empty) {
                    activeState = androidx.compose.runtime.d_2.j(true)
                    composerImpl.updateRememberedValue(activeState)
                }
                val isActive = activeState as a0_2
                composerImpl.endReplaceGroup()
                val saveableKeys = arrayOf<Any>()
                composerImpl.startReplaceableGroup(-1077272712)
                val secondsChanged = composerImpl.changed(secondsLeft)
                var initializer = composerImpl.rememberedValue()
                // The initializer for remainingState is rebuilt whenever secondsLeft changes.
                // saveableKeys is empty, so no key is passed to n0.k_2.c along with it.
                if (secondsChanged || initializer === empty) {
                    initializer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.a_2(
                        secondsLeft,
                        0,
                    )
                    composerImpl.updateRememberedValue(initializer)
                }
                val initialValue = initializer as Function0
                composerImpl.endReplaceGroup()
                val remainingState = n0.k_2.c(saveableKeys, null, null, initialValue, composerImpl, 0, 6) as a0_2
                composerImpl.startReplaceableGroup(-1077269958)
                var animatable = composerImpl.rememberedValue()
                if (animatable === empty) {
                    // progress is created once, at first composition, from nn.a_2.b(secondsLeft,
                    // totalSeconds). Later changes to either count reach it only through the
                    // effects below, not by rebuilding it.
                    animatable = y.e_2.a(nn.a_2.b(secondsLeft, totalSeconds))
                    composerImpl.updateRememberedValue(animatable)
                }
                val progress = animatable as y.d_2
                composerImpl.endReplaceGroup()
                val timerKey = Ol.v_2(secondsLeft)
                composerImpl.startReplaceableGroup(-1077264621)
                // timerBlock is rebuilt when remainingState, either count, progress or
                // onTimerFinish changes, and is passed to x_2.f together with timerKey, which is
                // built from secondsLeft.
                val timerChanged = composerImpl.changed(remainingState) or composerImpl.changed(secondsLeft) or
                    composerImpl.changed(totalSeconds) or composerImpl.changed(progress) or composerImpl.changed(onTimerFinish)
                var timerEffect = composerImpl.rememberedValue()
                if (timerChanged || timerEffect === empty) {
                    val effect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.f_2(
                        secondsLeft,
                        totalSeconds,
                        progress,
                        onTimerFinish,
                        remainingState,
                        null,
                    )
                    composerImpl.updateRememberedValue(effect)
                    timerEffect = effect
                }
                val timerBlock = timerEffect as Function2
                composerImpl.endReplaceGroup()
                x_2.f(composerImpl, timerBlock, timerKey)
                val active = isActive.value as Boolean
                composerImpl.startReplaceableGroup(-1077230899)
                val activeChanged = composerImpl.changed(isActive) or composerImpl.changed(progress)
                var activeEffect = composerImpl.rememberedValue()
                if (activeChanged || activeEffect === empty) {
                    activeEffect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.g_2(
                        progress,
                        isActive,
                        null,
                    )
                    composerImpl.updateRememberedValue(activeEffect)
                }
                val activeBlock = activeEffect as Function2
                composerImpl.endReplaceGroup()
                x_2.f(composerImpl, activeBlock, active)
                composerImpl.startReplaceableGroup(-1077226486)
                val lifecycleChanged = composerImpl.changed(isActive) or composerImpl.changed(progress) or composerImpl.changed(owner)
                var lifecycleEffect = composerImpl.rememberedValue()
                if (lifecycleChanged || lifecycleEffect === empty) {
                    lifecycleEffect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.b_2(
                        owner,
                        progress,
                        isActive,
                        0,
                    )
                    composerImpl.updateRememberedValue(lifecycleEffect)
                }
                val lifecycleBlock = lifecycleEffect as Function1
                composerImpl.endReplaceGroup()
                // lifecycleBlock captures owner, progress and isActive, is rebuilt whenever any of
                // them changes, and is passed to x_2.c along with the owner.
                x_2.c(owner, lifecycleBlock, composerImpl)
                val verticalAlignment = q0.d_2.l
                val spacing = F.l.g(8)
                // From here on the nodes are emitted: an outer node laid out by rowPolicy with
                // F.l.g(8) spacing, which holds the text and a sized container node; the container
                // holds the drawn indicator filling it. Every start call must stay paired with its
                // end call in this order, or the groups the composer records no longer match.
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = F.m0.a(spacing, verticalAlignment, composerImpl, 54)
                composerImpl.startReplaceableGroup(-1323940314)
                val densityLocal = t0_2.h
                val density = composerImpl.consume(densityLocal) as o1.c_2
                val layoutDirectionLocal = t0_2.n
                val layoutDirection = composerImpl.consume(layoutDirectionLocal) as o1.m_2
                val viewConfigurationLocal = t0_2.s
                val viewConfiguration = composerImpl.consume(viewConfigurationLocal) as c1_2
                val nodeFactory = ComposeUiNode.Constructor
                val rowContent = N0.i0_2.l(modifier)
                composerImpl.startNode()
                // A new node is created on first insertion; on later compositions the existing
                // node is reused, and only the setters below update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.y = false
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                val setDensity = P0.i_2.d
                Updater<ComposeUiNode>(composerImpl).set(density, setDensity)
                val setLayoutDirection = P0.i_2.g
                Updater<ComposeUiNode>(composerImpl).set(layoutDirection, setLayoutDirection)
                val setViewConfiguration = P0.i_2.h
                com.mbridge.msdk.dycreator.baseview.a_2.t(
                    0,
                    rowContent,
                    com.mbridge.msdk.dycreator.baseview.a_2.d(composerImpl, viewConfiguration, setViewConfiguration, composerImpl),
                    composerImpl,
                    2058660585,
                )
                composerImpl.startReplaceableGroup(-678309503)
                // secondsLeft is shown as an unsigned 32-bit number: 45 gives "45", while -1 gives
                // "4294967295".
                val countdown = (secondsLeft.toLong() and 0xffffffffL).toString()
                // Every occurrence of the exact token [SECONDS_LEFT] is replaced; a template
                // without the token is shown unchanged.
                val modifiedText = customTimerString.replace("[SECONDS_LEFT]", countdown)
                val fontSize = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.b
                val emptyModifier = Modifier
                composerImpl.startReplaceableGroup(-447505287)
                val textTagChanged = composerImpl.changed("custom_countdown_timer_text")
                var textSemantics = composerImpl.rememberedValue()
                if (textTagChanged || textSemantics === empty) {
                    textSemantics = ao.a_2(20)
                    composerImpl.updateRememberedValue(textSemantics)
                }
                val textSemanticsBlock = textSemantics as Function1
                composerImpl.endReplaceGroup()
                val textModifier = X0.m_2.b(emptyModifier, false, textSemanticsBlock)
                // The third flag comes from dirtyMasked: bits 4 to 6, the foregroundColor group,
                // move to bits 7 to 9, and 0xc00 is added. When foregroundColor changed, dirty
                // holds 32, so 32 shl 3 = 256, and 256 and 0x380 or 0xc00 = 0xd00.
                N_2.c(
                    0,
                    2,
                    dirtyMasked shl 3 and 0x380 or 0xc00,
                    3072,
                    56816,
                    foregroundColor,
                    fontSize,
                    0L,
                    0L,
                    null,
                    composerImpl,
                    null,
                    null,
                    null,
                    null,
                    modifiedText,
                    m1.k_2(5),
                    null,
                    textModifier,
                    false,
                )
                val center = q0.d_2.f
                val sizedModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.l(emptyModifier, size),
                    2,
                )
                composerImpl.startReplaceableGroup(-447492116)
                val sizeChanged = composerImpl.changed(measuredSize)
                var sizeObserver = composerImpl.rememberedValue()
                if (sizeChanged || sizeObserver === empty) {
                    sizeObserver = Qq.w_2(measuredSize, 3)
                    composerImpl.updateRememberedValue(sizeObserver)
                }
                val sizeBlock = sizeObserver as Function1
                composerImpl.endReplaceGroup()
                // The background color x0.u_2.b(0.9f, x0.u_2.f), with shape N.g_2.a, is applied on
                // top of a modifier that already carries the size observer.
                val backgroundModifier = androidx.compose.foundation.a_2.c(
                    androidx.compose.ui.layout.a_2.e(sizedModifier, sizeBlock),
                    x0.u_2.b(0.9f, x0.u_2.f),
                    N.g_2.a,
                )
                composerImpl.startReplaceableGroup(-447486932)
                val containerTagChanged = composerImpl.changed("custom_timer_container")
                var containerSemantics = composerImpl.rememberedValue()
                if (containerTagChanged || containerSemantics === empty) {
                    containerSemantics = ao.a_2(21)
                    composerImpl.updateRememberedValue(containerSemantics)
                }
                val containerSemanticsBlock = containerSemantics as Function1
                composerImpl.endReplaceGroup()
                val containerModifier = X0.m_2.b(backgroundModifier, false, containerSemanticsBlock)
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = s_2.e(center, composerImpl, 6)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxDensity = composerImpl.consume(densityLocal) as o1.c_2
                val boxLayoutDirection = composerImpl.consume(layoutDirectionLocal) as o1.m_2
                val boxViewConfiguration = composerImpl.consume(viewConfigurationLocal) as c1_2
                val boxContent = N0.i0_2.l(containerModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                composerImpl.y = false
                Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(boxDensity, setDensity)
                Updater<ComposeUiNode>(composerImpl).set(boxLayoutDirection, setLayoutDirection)
                com.mbridge.msdk.dycreator.baseview.a_2.t(
                    0,
                    boxContent,
                    com.mbridge.msdk.dycreator.baseview.a_2.d(composerImpl, boxViewConfiguration, setViewConfiguration, composerImpl),
                    composerImpl,
                    2058660585,
                )
                composerImpl.startReplaceableGroup(-2137368960)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                composerImpl.startReplaceableGroup(-1178257690)
                // The draw block is rebuilt when either color, measuredSize, the resolved
                // strokeWidthValue or progress changes. The stroke width it draws with is
                // therefore the resolved value, which is 5f after the defaults branch.
                val drawChanged = composerImpl.changed(backgroundColor) or composerImpl.changed(measuredSize) or
                    composerImpl.changed(strokeWidthValue) or composerImpl.changed(progress) or composerImpl.changed(foregroundColor)
                var drawBlock = composerImpl.rememberedValue()
                if (drawChanged || drawBlock === empty) {
                    val draw = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.c_2(
                        backgroundColor,
                        strokeWidthValue,
                        progress,
                        foregroundColor,
                        measuredSize,
                    )
                    composerImpl.updateRememberedValue(draw)
                    drawBlock = draw
                }
                val drawLambda = drawBlock as Function1
                composerImpl.endReplaceGroup()
                qm.a_2.a(fillMaxSize, drawLambda, composerImpl, 6)
                i1_2.b(composerImpl, false, false, true, false)
                i1_2.b(composerImpl, false, false, false, true)
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
            }
            // A non-null scope lets the runtime run this call again on its own. scope.d receives a
            // d_2 built from the same arguments, using owner and strokeWidthValue as resolved
            // above and the original changed flags.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.d_2(
                    backgroundColor,
                    foregroundColor,
                    modifier,
                    strokeWidthValue,
                    size,
                    onTimerFinish,
                    customTimerString,
                    owner,
                    totalSeconds,
                    secondsLeft,
                    changed,
                )
            }
        }

        /**
         * Accepts an optional sign, then P, an optional day part, and after T any of hours,
         * minutes and seconds, as in "PT1H30M" or "-P2DT0.5S". Each part is added to result
         * through mm.b_2.i. Years, weeks, an M before T and any other unit letter throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }

            var index = 0
            val first = value[0]
            if (first == '+' || first == '-') {
                index = 1
            }
            // negative is true only for a leading -; a leading + is skipped and leaves it false.
            val negative = index > 0 && value.startsWith('-')

            if (length <= index) {
                throw IllegalArgumentException("No components")
            }
            if (value[index] != 'P') {
                throw IllegalArgumentException()
            }
            // P must be followed by at least one more character, so "P" and "-P" throw.
            index++
            if (index == length) {
                throw IllegalArgumentException()
            }

            var result = 0L
            var isTime = false
            var prevUnit: DurationUnit? = null

            while (index < length) {
                if (value[index] == 'T') {
                    // A second T, or a T at the very end as in "P1DT", throws; otherwise the loop
                    // continues reading time units.
                    if (isTime || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    isTime = true
                    continue
                }

                // Read number
                var scanIndex = index
                // The number spans digits and any + - . characters. So "PT-5S" reads -5 as its
                // number, while a run such as "1.2.3" is taken whole here and then fails when it
                // is parsed.
                while (scanIndex < value.length &&
                    (value[scanIndex] in '0'..'9' || value[scanIndex] in "+-.")
                ) {
                    scanIndex++
                }

                val number = value.substring(index, scanIndex)
                if (number.isEmpty()) {
                    throw IllegalArgumentException()
                }

                val unitIndex = number.length + index
                // A number that runs to the end of the string, as in "PT5", has no unit and
                // throws.
                if (unitIndex < 0 || unitIndex >= value.length) {
                    throw IllegalArgumentException("Missing unit for value $number")
                }

                val unitCharCode = value[unitIndex]
                index = unitIndex + 1

                val unit = when (isTime) {
                    false -> when (unitCharCode) {
                        'D' -> DurationUnit.DAYS
                        else -> throw IllegalArgumentException(
                            "Invalid or unsupported duration ISO non-time unit: $unitCharCode",
                        )
                    }
                    true -> when (unitCharCode) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitCharCode")
                    }
                }

                // Components must strictly descend by unit (D, H, M, S) with no repeats. This
                // depends on DurationUnit ordinal order. "PT1M1H" and "PT1H1H" throw.
                if (prevUnit != null && prevUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }

                val dotIndex = number.indexOf('.')
                // Only seconds may carry a fraction, and only after at least one digit. "PT1.5S"
                // adds "1" through durationOfLong and ".5" through durationOfDouble. A fraction on
                // another unit, or a leading dot as in "PT.5S", reaches parseLongSafely and fails
                // in toLong.
                result = if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val intPartStr = number.substring(0, dotIndex)
                    val withIntPart = mm.b_2.i(
                        result,
                        durationOfLong(parseLongSafely(intPartStr), unit),
                    )

                    val fracPartStr = number.substring(dotIndex)
                    mm.b_2.i(
                        withIntPart,
                        durationOfDouble(fracPartStr.toDouble(), unit),
                    )
                } else {
                    mm.b_2.i(
                        result,
                        durationOfLong(parseLongSafely(number), unit),
                    )
                }

                // prevUnit carries across the T boundary, so "P1DT1H" passes because HOURS orders
                // below DAYS.
                prevUnit = unit
            }

            // The sign is applied once, to the summed result, through mm.b_2.n; components can
            // still carry their own signs inside that sum.
            return if (negative) mm.b_2.n(result) else result
        }

        /**
         * Chooses layout params for the message group by content type. The first matching branch
         * wins, so a type listed in two branches only ever gets the earlier one. minimumWidth is
         * set for every content type. Types that match no branch keep their existing layout params
         * and contentView gravity.
         */
        @JvmStatic
        fun applyMessageLayoutParams(
            messageGroup: ViewGroup,
            content: e1_2,
            direction: op.f_2,
            contentView: LinearLayout,
        ) {
            val bodyEndMargin = messageGroup.resources.getDimensionPixelSize(2131166387)
            val itemEndMargin = messageGroup.resources.getDimensionPixelSize(2131166331)
            val itemStartMargin = messageGroup.resources.getDimensionPixelSize(2131166332)
            messageGroup.minimumWidth = messageGroup.resources.getDimensionPixelSize(2131166333)

            // An N0_2 is treated as a template layout when its g, lowercased, is in p1_2.a. Such
            // messages get full width below, while any other N0_2 falls through to the
            // wrap-content branch.
            val isExistingTemplateLayout =
                (content as? N0_2)?.let { it.g.lowercase() in p1_2.a } ?: false

            when {
                content is Q0_2 || content is U0_2 -> {
                    messageGroup.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                        .apply { marginEnd = bodyEndMargin }
                }
                // G0_2 gets full width with no margins at all, unlike the other full-width
                // branches.
                content is G0_2 -> {
                    messageGroup.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                }
                // These full-width items still get margins by direction: inbound gets only an end
                // margin, outbound gets a start margin plus the body end margin.
                content is X0_2 || isExistingTemplateLayout -> {
                    messageGroup.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                        .apply {
                            if (direction == op.f_2.INBOUND) {
                                marginEnd = itemEndMargin
                            } else {
                                marginStart = itemStartMargin
                                marginEnd = bodyEndMargin
                            }
                        }
                }
                else -> {
                    // Only these four types get wrap-content width and a gravity on contentView;
                    // any other content leaves both untouched.
                    if (content is K0_2 || content is N0_2 || content is a1_2 || content is d1_2) {
                        messageGroup.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                            .apply {
                                if (direction == op.f_2.INBOUND) {
                                    marginEnd = itemEndMargin
                                } else {
                                    marginStart = itemStartMargin
                                    marginEnd = bodyEndMargin
                                }
                            }
                        // Gravity is END only for OUTBOUND; every other direction aligns to START.
                        contentView.gravity = if (direction == op.f_2.OUTBOUND) {
                            Gravity.END
                        } else {
                            Gravity.START
                        }
                    }
                }
            }
        }

        /**
         * Only the bottom padding is chosen. setPaddingRelative also resets start, top and end to
         * 0, which discards any padding set in the layout. Positions mapped to 1 or 4 get the
         * offset between contents, 2 or 3 get the bottom padding, and any other entry throws
         * K2.I_2(0).
         */
        @JvmStatic
        fun applyItemPadding(itemView: View, position: op.g_2) {
            val bottomPadding = itemView.resources.getDimensionPixelSize(2131166431)
            val verticalOffsetBetweenContents = itemView.resources.getDimensionPixelSize(2131166429)
            val padding = when (Lp.b_2.`$EnumSwitchMapping$0`[position.ordinal]) {
                1, 4 -> verticalOffsetBetweenContents
                2, 3 -> bottomPadding
                else -> throw K2.I_2(0)
            }

            itemView.setPaddingRelative(0, 0, 0, padding)
        }

        /**
         * Below API level 35 nothing is installed and the listeners are ignored. From 35 on, one
         * Ef.C_2 wraps all of them and replaces any insets listener already set on the view.
         */
        @JvmStatic
        fun setWindowInsetsListeners(view: View, vararg listeners: pp.e_2) {
            if (Build.VERSION.SDK_INT >= 35) {
                view.setOnApplyWindowInsetsListener(Ef.C_2(listeners, 1))
            }
        }

        /**
         * Maps the view's visibility to a state code: 2 visible, 4 invisible or fully transparent, 3 gone.
         */
        @JvmStatic
        fun getVisibilityCode(view: View): Int =
            if (view.alpha == 0f && view.visibility == View.VISIBLE) {
                // Transparency counts only for a VISIBLE view: a GONE view with alpha 0 still
                // reports 3.
                4
            } else {
                // Any visibility value other than the three View constants throws, so callers
                // never receive a fallback code.
                when (val visibility = view.visibility) {
                    View.VISIBLE -> 2
                    View.INVISIBLE -> 4
                    View.GONE -> 3
                    else -> throw IllegalArgumentException(P2.l.k(visibility, "Unknown visibility "))
                }
            }

        /**
         * Each direction has its own four drawable ids, chosen by the enum switch table entry for
         * shape; OUTBOUND uses the second set. A shape whose entry is not 1 to 4 throws K2.I_2(0).
         */
        @JvmStatic
        fun getBubbleDrawableRes(shape: op.h_2, direction: op.f_2): Int {
            return if (direction == op.f_2.INBOUND) {
                when (Lp.b_2.`$EnumSwitchMapping$1`[shape.ordinal]) {
                    1 -> 2131232830
                    2 -> 2131232831
                    3 -> 2131232829
                    4 -> 2131232828
                    else -> throw K2.I_2(0)
                }
            } else {
                when (Lp.b_2.`$EnumSwitchMapping$1`[shape.ordinal]) {
                    1 -> 2131232834
                    2 -> 2131232835
                    3 -> 2131232833
                    4 -> 2131232832
                    else -> throw K2.I_2(0)
                }
            }
        }

        /**
         * Alpha for the dark end of the disclaimer background, out of 255; 150 is about 59 percent
         * opacity.
         */
        private const val DISCLAIMER_BACKGROUND_ALPHA = 150

        /**
         * Collects language codes from every enabled keyboard subtype of every enabled input
         * method, plus the default locale's language; the HashSet removes duplicates. Any
         * exception is swallowed, and whatever was collected before it is returned. A missing
         * InputMethodManager returns an empty set.
         */
        @JvmStatic
        fun Context.getEnabledKeyboardLanguages(): HashSet<String> {
            val res = HashSet<String>()
            try {
                val mgr = this.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager?
                    ?: return res
                for (mi in mgr.enabledInputMethodList) {
                    val submi = mgr.getEnabledInputMethodSubtypeList(mi, true)
                    for (mis in submi) {
                        if (mis.mode == "keyboard") {
                            // locale is read only when languageTag is null or empty.
                            var lang: String? = mis.languageTag
                            if (TextUtils.isEmpty(lang)) {
                                lang = mis.locale
                            }
                            if (!TextUtils.isEmpty(lang)) {
                                var language: String = lang!!
                                // Only an underscore splits the code: "en_US" becomes "en", while
                                // "en-US" is kept whole. An underscore at index 0 does not cut
                                // anything.
                                val ul = language.indexOf("_")
                                if (ul > 0) {
                                    language = language.substring(0, ul)
                                }
                                res.add(language)
                            }
                        }
                    }
                }
                // The default locale's language is added even when no keyboard subtype produced
                // one.
                val dlang = Locale.getDefault().language
                if (!TextUtils.isEmpty(dlang)) {
                    res.add(dlang)
                }
            } catch (t: Exception) {
            }
            return res
        }

        /**
         * Reads the sticky battery broadcast without registering a receiver and returns level
         * divided by scale, rounded to two decimals: 57 of 100 gives 0.57 and 1 of 3 gives 0.33. A
         * missing intent, a level below 0, a scale of 0 or less, or any exception gives null.
         */
        @JvmStatic
        fun Context.getBatteryLevel(): Double? {
            val bdata =
                try {
                    val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    // From UPSIDE_DOWN_CAKE on, the sticky intent is read through
                    // com.google.android.gms.common.a_2.f instead of the platform registerReceiver
                    // call.
                    val batteryStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        com.google.android.gms.common.a_2.f(this, ifilter)
                    } else {
                        registerReceiver(null, ifilter)
                    }
                    val level = batteryStatus?.let { intent ->
                        val l = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                        // A missing extra defaults to -1, which the check below turns into null
                        // rather than a negative or divide-by-zero result.
                        val s = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                        Pair(l, s)
                    }
                    level
                } catch (t: Exception) {
                    null
                }
            val res: Double? =
                if (bdata == null || bdata.first < 0 || bdata.second <= 0) {
                    null
                } else {
                    Math.round(bdata.first.toDouble() / bdata.second * 100.0) / 100.0
                }
            return res
        }

        /**
         * Classifies the active network by its NetworkInfo type and subtype. No
         * ConnectivityManager, no active network or a thrown error all yield
         * CONNECTION_TYPE_INVALID; the error is passed to qi.a_2.i.
         */
        @JvmStatic
        fun Context.getConnectionType(): ConnectionType {
            var netInfo: NetworkInfo? = null
            try {
                val connectivityManager = qi.j_2.g(this)

                netInfo = connectivityManager?.activeNetworkInfo
            } catch (t: Throwable) {
                qi.a_2.i(t)
            }
            if (netInfo == null) {
                return ConnectionType.CONNECTION_TYPE_INVALID
            }
            // Network types other than mobile, Wi-Fi and Ethernet, such as Bluetooth or VPN, map
            // to INVALID.
            return when (netInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> when (netInfo.subtype) {
                    0 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN
                    1 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G // GPRS
                    2 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G // EDGE
                    4 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G // CDMA
                    7 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G // 1xRTT
                    11 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G // iDen
                    16 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_2G // GSM
                    3 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // UMTS
                    5 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // EVDO_0
                    6 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // EVDO_A
                    8 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // HSDPA
                    9 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // HSUPA
                    10 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // HSPA
                    12 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // EVDO_B
                    14 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // eHRPD
                    15 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // HSPAP
                    17 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_3G // TD_SCDMA
                    // Only subtype 20 maps to 5G; every mobile subtype not listed here, including
                    // 13, 18 and 19, falls to 4G.
                    20 -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_5G
                    else -> ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_4G
                }

                ConnectivityManager.TYPE_WIFI -> ConnectionType.CONNECTION_TYPE_WIFI
                ConnectivityManager.TYPE_ETHERNET -> ConnectionType.CONNECTION_TYPE_ETHERNET
                else -> ConnectionType.CONNECTION_TYPE_INVALID
            }
        }

        /**
         * Tries three sources in order and returns the first non-empty one: the global device_name
         * setting, the secure bluetooth_name setting, then the Bluetooth adapter name. The adapter
         * name is used when qi.j_2.k(this, BLUETOOTH_CONNECT) returns true and an adapter exists,
         * and it is returned as is, even if empty. Exceptions are swallowed and give null, as does
         * finding nothing.
         */
        @JvmStatic
        fun Context.getDeviceName(): String? {
            try {
                val cr = contentResolver
                val nm = Settings.Global.getString(cr, "device_name")
                if (!TextUtils.isEmpty(nm)) {
                    return nm
                }
                val bnm = Settings.Secure.getString(cr, "bluetooth_name")
                if (!TextUtils.isEmpty(bnm)) {
                    return bnm
                }
                val adp = BluetoothAdapter.getDefaultAdapter()
                if (qi.j_2.k(this, "android.permission.BLUETOOTH_CONNECT") && adp != null) {
                    return adp.name
                }
            } catch (t: Exception) {
            }
            return null
        }

        /**
         * Maps a Double onto the unsigned 32-bit range with saturation. NaN and anything at or
         * below 0.0 give 0. Anything at or above 4294967295.0 gives -1, the Int whose unsigned
         * reading is 4294967295. Fractions are truncated by toInt.
         */
        @JvmStatic
        fun doubleToUnsignedInt(value: Double): Int {
            var result = 0
            if (!value.isNaN() && !(value <= 0.unsignedIntToDouble())) {
                result = -1
                if (!(value >= (-1).unsignedIntToDouble())) {
                    // Up to Int.MAX_VALUE, toInt works directly. Above it, Int.MAX_VALUE is
                    // subtracted first to keep toInt in range, and adding it back wraps into the
                    // negative Ints. For example, 3.0E9 gives 852516353 + 2147483647, which wraps
                    // to -1294967296; read as unsigned, that is 3000000000.
                    result = if (value <= 2.147483647E9) {
                        value.toInt()
                    } else {
                        (value - Int.MAX_VALUE).toInt() + Int.MAX_VALUE
                    }
                }
            }
            return result
        }

        /**
         * Names are matched exactly and case-sensitively, so "tlsv1.2" or "TLSv1.4" throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): S_2 = when (javaName) {
            "TLSv1.1" -> S_2.TLS_1_1
            "TLSv1.2" -> S_2.TLS_1_2
            "TLSv1.3" -> S_2.TLS_1_3
            "TLSv1" -> S_2.TLS_1_0
            "SSLv3" -> S_2.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }

        /**
         * Applies the pattern to url. For example, "/hc/en-us/articles/360-Title" yields locale
         * "en-us" and id 360, and whatever follows the digits is ignored. The locale part allows
         * only lowercase letters and hyphens, so a path segment such as "/hc/en_US/articles/1"
         * does not match there.
         */
        @JvmStatic
        @Throws(Db.v_2::class)
        fun parseArticleUrl(url: String): Cp.c_2 {
            val pattern = Pattern.compile("/hc/([a-z-]+)/articles/(\\d+)(?:[/-]?.*)?$")
            val matcher = pattern.matcher(url)
            val match = android.support.v4.media.session.b_2.f(matcher, 0, url)
            val locale = match?.c?.c(1)?.a
            var articleId: Long? = null
            if (match != null) {
                val idGroup = match.c.c(2)
                if (idGroup != null) {
                    // A digit run too long for a Long makes parseLong throw NumberFormatException
                    // instead of Db.v_2.
                    articleId = java.lang.Long.parseLong(idGroup.a)
                }
            }
            if (locale == null || articleId == null) {
                throw Db.v_2(A3.c_2.l("Url: ", url, " is an invalid article url"), 0)
            }
            // The locale text goes through sa.q_2.I, while the url is kept unchanged in the
            // result.
            val language = sa.q_2.I(locale)
            return Cp.c_2(url, articleId, language)
        }

        /**
         * Only a1_2 and X0_2 content carries actions, read from their e and i lists. Every other
         * content type returns null, just like a null list.
         */
        @JvmStatic
        fun getMessageActions(content: e1_2, context: Context): ArrayList<tq.a_2>? =
            when (content) {
                is a1_2 -> toMessageActions(context, content.e)
                is X0_2 -> toMessageActions(context, content.i)
                else -> null
            }

        @JvmStatic
        fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

        /**
         * Maps by raw ordinal, unlike getBubbleDrawableRes, which goes through the enum switch
         * table; reordering the constants of op.h_2 changes this mapping. Ordinals above 3 throw
         * K2.I_2(0).
         */
        @JvmStatic
        fun getBubbleShape(shape: op.h_2, direction: op.f_2): Jq.a_2 {
            return if (direction == op.f_2.INBOUND) {
                when (shape.ordinal) {
                    0 -> Jq.a_2.INBOUND_SINGLE
                    1 -> Jq.a_2.INBOUND_TOP
                    2 -> Jq.a_2.INBOUND_MIDDLE
                    3 -> Jq.a_2.INBOUND_BOTTOM
                    else -> throw K2.I_2(0)
                }
            } else {
                when (shape.ordinal) {
                    0 -> Jq.a_2.OUTBOUND_SINGLE
                    1 -> Jq.a_2.OUTBOUND_TOP
                    2 -> Jq.a_2.OUTBOUND_MIDDLE
                    3 -> Jq.a_2.OUTBOUND_BOTTOM
                    else -> throw K2.I_2(0)
                }
            }
        }

        /**
         * All three PIN spellings map to TYPE_PIN, and so does any unrecognized string, so no
         * input fails. Matching is exact and case-sensitive, so "type_knock" also becomes
         * TYPE_PIN.
         */
        @JvmStatic
        fun passwordTypeOf(value: String): PasswordType = when (value) {
            "TYPE_PIN_6_DIGIT", "TYPE_PIN", "TYPE_PIN_4_DIGIT" -> PasswordType.TYPE_PIN
            "TYPE_KNOCK" -> PasswordType.TYPE_KNOCK
            "TYPE_PATTERN" -> PasswordType.TYPE_PATTERN
            else -> PasswordType.TYPE_PIN
        }
    }

    /**
     * Every concrete subclass must implement this and setWidth; the first returns a Float width
     * for a ga.l target, and the second writes one.
     */
    abstract fun measureWidth(target: ga.l): Float

    abstract fun setWidth(target: ga.l, value: Float)
}
