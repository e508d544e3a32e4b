/*
 * Holds static helpers for Java callers: a stage-number-to-name lookup, two Tink FIPS checks,
 * small integer formulas, a receiver registration, and string-building helpers that append their
 * arguments in a fixed order. Several helpers first run Kotlin null checks on a value passed
 * together with its parameter or expression name. A null value then fails with the standard Kotlin
 * exception carrying that name, before any other work. Other helpers pass each of five integers,
 * or one built string, in order to calls on other objects.
 */
package app.dispatch6

import Im.b_2
import Jm.c0_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.appharbr.sdk.engine.AdSdk
import com.inmobi.media.xi_2
import java.io.File
import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.logging.Logger
import kotlin.jvm.internal.Intrinsics
import p.haeg.dashboard.u1_2

object MiscUtils {
    @JvmStatic
    fun stageName(stage: Int): String {
        // Values outside 1..6 give the text "null", not a null reference: 0 gives "null" and 4
        // gives "SOURCE".
        return when (stage) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }
    }

    // Allowed only while FIPS-only mode is off.
    @JvmStatic
    fun isNonFipsAllowed(mode: Int): Boolean {
        return !TinkFipsUtil.useOnlyFips()
    }

    // In FIPS-only mode, requires a BoringSSL FIPS build of Conscrypt.
    @JvmStatic
    fun isFipsAllowed(mode: Int): Boolean {
        if (TinkFipsUtil.useOnlyFips()) {
            // Conscrypt is reached by reflection, so it need not be present. Any failure, such as
            // a missing class or method, is logged and counts as a non-FIPS build.
            val isFipsBuild: Boolean? = try {
                Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                    .invoke(null) as Boolean?
            } catch (e: Exception) {
                Logger.getLogger(TinkFipsUtil::class.java.name).info("Conscrypt is not available or does not support checking for FIPS build.")
                false
            }
            // A null result from the reflective call makes !! throw NullPointerException.
            if (!isFipsBuild!!) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun subtractProduct(first: Int, second: Int, factor: Int, total: Int): Int {
        // Example: first 2, second 3, factor 4 and total 30 give 30 - (5 * 4) = 10.
        return total - (first + second) * factor
    }

    @JvmStatic
    fun registerReceiverFor(action: String?, context: Context, receiver: BroadcastReceiver?): Intent? {
        // Returns the current sticky broadcast that matches the action, or null when there is
        // none.
        return context.registerReceiver(receiver, IntentFilter(action))
    }

    @JvmStatic
    fun adSdkOf(provider: u1_2, expression: String): AdSdk {
        val sdk = provider.i().j()
        // A null sdk fails here with a message that names expression.
        Intrinsics.checkNotNullExpressionValue(sdk, expression)
        return sdk
    }

    @JvmStatic
    fun bundleValue(bundle: Bundle?, bundleName: String, value: String?, valueName: String, key: String?): Any? {
        // bundleName and valueName appear only in the failure message.
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(value, valueName)
        // Returns the value stored under key, or null when the key is absent.
        return bundle!!.get(key)
    }

    @JvmStatic
    fun concatWithChar(ch: Char, prefix: String, text: String?): String {
        // The order is prefix, then text, then ch; a null text appends the characters "null".
        return StringBuilder(prefix).append(text).append(ch).toString()
    }

    @JvmStatic
    fun trimEnds(fromEnd: Int, fromStart: Int, text: String): String {
        // Example: "abcdef" with fromEnd 1 and fromStart 2 gives "cde". A fromStart larger than
        // length minus fromEnd throws StringIndexOutOfBoundsException.
        return text.substring(fromStart, text.length - fromEnd)
    }

    @JvmStatic
    fun appendPairAndBuild(first: Int, second: Int, separator: String?, suffix: String?, builder: StringBuilder): String {
        // The caller's builder is changed in place, and its whole content is returned, including
        // any text it held before.
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun concatLong(value: Long, prefix: String, suffix: String?): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatFile(file: File?, prefix: String): String {
        // A null file appends "null"; otherwise the file's toString, its path, is appended.
        return StringBuilder(prefix).append(file).toString()
    }

    @JvmStatic
    fun concat(prefix: String, text: String?): String {
        return StringBuilder(prefix).append(text).toString()
    }

    @JvmStatic
    fun checkedConcat(value: String?, expression: String, prefix: String, item: xi_2?): String {
        // Only value is checked, and it does not appear in the result.
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return StringBuilder(prefix).append(item).toString()
    }

    @JvmStatic
    fun concatFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    @JvmStatic
    fun checkedBuilder(value: String?, expression: String, prefix: String, item: xi_2?, suffix: String?): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(value, expression)
        return StringBuilder(prefix).append(item).append(suffix)
    }

    @JvmStatic
    fun applyFive(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        // Each argument goes to a.a_2.c in order, from first to fifth.
        a.a_2.c(first)
        a.a_2.c(second)
        a.a_2.c(third)
        a.a_2.c(fourth)
        a.a_2.c(fifth)
    }

    @JvmStatic
    fun appendPair(first: Int, second: Int, separator: String?, suffix: String?, builder: StringBuilder) {
        builder.append(first)
        builder.append(separator)
        builder.append(second)
        builder.append(suffix)
    }

    @JvmStatic
    fun emitWithInt(value: Int, prefix: String) {
        E2.c_2.w(StringBuilder(prefix).append(value).toString())
    }

    // Throws unless the value is null.
    @JvmStatic
    fun requireNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun emitConcat(prefix: String, text: String?) {
        E2.c_2.w(StringBuilder(prefix).append(text).toString())
    }

    @JvmStatic
    fun appendLong(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
        // A null prefix or suffix appends "null".
        builder.append(prefix)
        builder.append(value)
        builder.append(suffix)
    }

    @JvmStatic
    fun checkedTest(receiver: b_2?, receiverName: String, descriptor: c0_2?, descriptorName: String, target: c0_2): Boolean {
        Intrinsics.checkNotNullParameter(receiver, receiverName)
        Intrinsics.checkNotNullParameter(descriptor, descriptorName)
        return receiver!!.A(target)
    }

    @JvmStatic
    fun scaledMin(first: Int, second: Int, factor: Int, limit: Int): Int {
        // Example: (10 - 4) * 3 = 18 against a limit of 15 gives 15. A negative difference gives a
        // result below any non-negative limit.
        return Math.min((first - second) * factor, limit)
    }

    @JvmStatic
    fun applyFiveSecondary(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        // Each argument goes to Li.s_2.I in order, from first to fifth.
        Li.s_2.I(first)
        Li.s_2.I(second)
        Li.s_2.I(third)
        Li.s_2.I(fourth)
        Li.s_2.I(fifth)
    }

    @JvmStatic
    fun emitSecondaryWithInt(value: Int, prefix: String) {
        Li.a_2.B(StringBuilder(prefix).append(value).toString())
    }

    @JvmStatic
    fun emitSecondaryConcat(prefix: String, text: String?) {
        Li.a_2.B(StringBuilder(prefix).append(text).toString())
    }
}
