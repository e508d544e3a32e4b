/*
 * Collects standalone helpers: checked and saturating Long arithmetic, rounded division and binary
 * GCD, a lifecycle-aware Compose collector for StateFlow, a media-type parser built on Ktor's
 * header types, and an undispatched coroutine starter. The file-wide suppression of invisibility
 * errors is what lets startUndispatched call internal kotlinx.coroutines members such as
 * makeCompletingOnce. parseMediaType and parseParameterValue work together through index pairs:
 * the parser hands over the position after '=' and resumes scanning at the index returned. The
 * arithmetic helpers share no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notify

import android.os.Binder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.http.BadContentTypeFormatException
import io.ktor.http.ContentType
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import ipc.BinderTokens
import java.math.RoundingMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import support.HeaderValueParsing
import support.MathChecks

const val ZERO = 0

fun getBinder(): Binder {
    return BinderTokens.token;
}

/**
 * Overflow is possible only when both operands have the same sign, and it has happened exactly
 * when the result's sign differs from a's. For Long.MAX_VALUE + 1 the xor of the operands is
 * non-negative and the result is negative, so both tests fail and it throws.
 */
fun checkedAdd2(a: Long, b: Long): Long {
    val result = a + b;
    return if (a xor b < 0 || a xor result >= 0) {
        result;
    } else {
        throw ArithmeticException("overflow: checkedAdd($a, $b)");
    }
}

/**
 * Seeds the Compose state with the flow's current value so the first composition has data.
 * Collection runs only while the lifecycle is at least STARTED and is cancelled below that level.
 * repeatOnLifecycle restarts it on each return, and LaunchedEffect restarts everything when the
 * flow or lifecycle changes.
 */
@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle;
    val minActiveState = Lifecycle.State.STARTED;
    val context = EmptyCoroutineContext;

    val currentState = remember { mutableStateOf(this.value) };

    LaunchedEffect(this, lifecycle, minActiveState, context) {
        lifecycle.repeatOnLifecycle(minActiveState) {
            this@collectAsStateWithLifecycle.collect {
                currentState.value = it;
            }
        }
    }

    return currentState;
}

/**
 * Divides with truncation first, then decides whether to move the quotient one step away from
 * zero. A zero divisor throws ArithmeticException from the Long division.
 */
fun Long.divideRounded(b: Long, mode: RoundingMode): Long {
    val a = this;
    var div = a / b;
    val rem = a - b * div;
    if (rem == 0L) {
        return div;
    }

    // Is 1 when a and b share a sign and -1 otherwise, which is the direction away from zero for
    // the true quotient. For -7 / 2, div is -3, rem is -1 and signum is -1, so FLOOR gives -4
    // while CEILING keeps -3.
    val signum = ((a xor b) shr (Long.SIZE_BITS - 1)).toInt() or 1;
    val increment = when (mode) {
        RoundingMode.UNNECESSARY -> {
            // Exact divisions already returned above, so reaching this branch always throws.
            if (rem != 0L) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            }
            false;
        }

        RoundingMode.DOWN -> {
            false;
        }

        RoundingMode.FLOOR -> {
            signum < 0;
        }

        RoundingMode.UP -> {
            true;
        }

        RoundingMode.CEILING -> {
            signum > 0;
        }

        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absDiff = abs(rem);
            // Equals 2|rem| - |b| without doubling rem, so it cannot overflow. Zero means an exact
            // tie and a positive value means past the half. For 5 / 2 it is 1 - 1 = 0, so HALF_UP
            // gives 3 and HALF_EVEN keeps the even quotient 2.
            val cmpRemToHalfDivisor = absDiff - (abs(b) - absDiff);
            if (cmpRemToHalfDivisor == 0L) {
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && div and 1L != 0L);
            } else {
                cmpRemToHalfDivisor > 0;
            }
        }

        else -> {
            throw AssertionError();
        }
    }

    return if (increment) {
        div + signum;
    } else {
        div;
    }
}

// Binary GCD of two non-negative values.
fun gcd(a: Long, b: Long): Long {
    MathChecks.checkNonNegative(a, "a");
    MathChecks.checkNonNegative(b, "b");
    // A zero operand returns the other one, so gcd(0, 0) is 0.
    if (a == 0L) {
        return b;
    }
    if (b == 0L) {
        return a;
    }
    // Stripping trailing zeros leaves both values odd; the final shift restores the common power
    // of two, min(aTwos, bTwos).
    val aTwos = a.countTrailingZeroBits();
    var x = a shr aTwos;
    val bTwos = b.countTrailingZeroBits();
    var y = b shr bTwos;
    while (x != y) {
        val delta = x - y;
        // Branch-free step: minDeltaOrZero is delta when it is negative and 0 otherwise, so y
        // becomes min(x, y) and x becomes |x - y|. That difference of two odd values is even and
        // is stripped back to odd. For gcd(12, 18): x=3 and y=9; delta -6 gives y=3 and x=3, and
        // the result is 3 shl 1 = 6.
        val minDeltaOrZero = delta and (delta shr (Long.SIZE_BITS - 1));
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero;
        y += minDeltaOrZero;
        x = absDelta shr absDelta.countTrailingZeroBits();
    }
    return x shl min(aTwos, bTwos);
}

// Saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
public fun checkedMultiply(a: Long, b: Long): Long {
    // Counts the leading zero bits of each value and of its complement; each pair measures the
    // value's redundant sign bits, and the total bounds the product's magnitude.
    val leadingA = a.countLeadingZeroBits();
    val leadingB = b.countLeadingZeroBits();
    val trailingA = a.inv().countLeadingZeroBits();
    val trailingB = b.inv().countLeadingZeroBits();

    // More than 65 such bits in total means the product surely fits, so the plain multiply is
    // returned.
    if ((leadingA + trailingA) + (leadingB + trailingB) > 65) {
        return a * b;
    }

    // Adding the sign bit of a xor b wraps MAX_VALUE to MIN_VALUE when the signs differ, which
    // gives the saturation limit for the product's sign.
    val maxVal = Long.MAX_VALUE + ((a xor b) ushr (Long.SIZE_BITS - 1));
    // Fewer than 64 bits means overflow is certain, and MIN_VALUE times a negative value also
    // overflows. For a = b = 2^32 each value contributes 31 + 0, for a total of 62, so the result
    // is MAX_VALUE.
    if ((leadingA + trailingA + leadingB + trailingB) < 64 || (b == Long.MIN_VALUE && a < 0)) {
        return maxVal;
    }

    val res = a * b;
    // In the borderline band the product is checked by dividing it back.
    if (a != 0L && res / a != b) {
        return maxVal;
    }
    return res;
}

public fun parseMediaType(contentType: String): ContentType {
    val value = contentType;
    if (value.isBlank()) return ContentType.Any
    var index = 0;
    // Lazy with NONE allocates the lists only once something is added; callers check isInitialized
    // and use emptyList otherwise.
    val mediaTypeParts = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValue>() }
    while (index <= value.lastIndex) {
        val parametersStartIndex = lazy(LazyThreadSafetyMode.NONE) { arrayListOf<HeaderValueParam>() }
        val itemStartIndex = index
        // Marks where the item's value ends at its first ';', so parameters stay out of the value;
        // null means the value runs to the current index.
        var valueEndIndex: Int? = null
        items@ while (true) {
            if (index > value.lastIndex) {
                mediaTypeParts.value.add(HeaderValue(
                    HeaderValueParsing.subtrim(itemStartIndex, valueEndIndex ?: index, value),
                    if (parametersStartIndex.isInitialized()) {
                        parametersStartIndex.value
                    } else {
                        emptyList()
                    }
                ))
                break
            }
            when (value[index]) {
                ',' -> {
                    mediaTypeParts.value.add(HeaderValue(
                        HeaderValueParsing.subtrim(itemStartIndex, valueEndIndex ?: index, value),
                        if (parametersStartIndex.isInitialized()) {
                            parametersStartIndex.value
                        } else {
                            emptyList()
                        }
                    ))
                    index++
                    break
                }
                ';' -> {
                    if (valueEndIndex == null) {
                        valueEndIndex = index
                    }
                    index++
                    val parameterNameStartIndex = index
                    while (index <= value.lastIndex) {
                        when (value[index]) {
                            '=' -> {
                                val parameterValue = parseParameterValue(value, index + 1)
                                HeaderValueParsing.addParam(parametersStartIndex,
                                    value,
                                    parameterNameStartIndex,
                                    index,
                                    parameterValue.second)
                                index = parameterValue.first
                                // Resumes the item loop at the index after the parameter value,
                                // which is the next ',' or ';' or the end.
                                continue@items
                            }
                            ',', ';' -> break
                            else -> index++
                        }
                    }
                    // A parameter with no '=' is recorded with an empty value, ending at the ',',
                    // ';' or end that stopped the scan.
                    HeaderValueParsing.addParam(parametersStartIndex,
                        value,
                        parameterNameStartIndex,
                        index,
                        "")
                }
                else -> index++
            }
        }
    }
    // A non-blank input always adds at least one item before the loops end, so first() finds it.
    val token = (if (mediaTypeParts.isInitialized()) mediaTypeParts.value else emptyList()).first()
    val tokenValue = token.value
    val delimiterPosition = tokenValue.indexOf('/')
    // A value with no '/' is accepted only as a lone "*", which maps to ContentType.Any.
    if (delimiterPosition == -1) {
        if (tokenValue.trim() == "*") return ContentType.Any
        throw BadContentTypeFormatException(contentType)
    }

    val type = tokenValue.substring(0, delimiterPosition).trim()
    if (type.isEmpty()) throw BadContentTypeFormatException(contentType)

    val subtype = tokenValue.substring(delimiterPosition + 1).trim()
    // Checked after trimming, so "text/ html" passes but "te xt/html" throws; an empty subtype or
    // a second '/' also throws.
    if (type.contains(' ') || subtype.contains(' ')) {
        throw BadContentTypeFormatException(contentType)
    }
    if (subtype.isEmpty() || subtype.contains('/')) {
        throw BadContentTypeFormatException(contentType)
    }
    return ContentType(type, subtype, token.params)
}

/**
 * Returns the index where scanning should continue, paired with the parsed value. An unquoted
 * value runs to the next ',' or ';'. A quoted value drops its quotes and unescapes backslashes. A
 * '"' closes it only when followed by optional spaces and then the end, ';' or ','; other quotes
 * stay as text. With no such closing quote, the rest is returned with one leading '"' restored.
 */
private fun parseParameterValue(value: String, index: Int): Pair<Int, String> {
    // An '=' at the very end yields an empty value.
    if (value.length == index) return Pair(index, "")
    return if (value[index] != '"') {
        var parameterValueEndIndex = index
        while (parameterValueEndIndex <= value.lastIndex) {
            when (value[parameterValueEndIndex]) {
                ',', ';' -> break
                else -> parameterValueEndIndex++
            }
        }
        Pair(parameterValueEndIndex, HeaderValueParsing.subtrim(index, parameterValueEndIndex, value))
    } else {
        val newIndex = index + 1
        val parameterValue = StringBuilder()
        var i = newIndex
        while (i <= value.lastIndex) {
            val c = value[i]
            when (c) {
                '"' -> {
                    var cursor = i + 1
                    val afterClosingQuote = cursor
                    while (cursor < value.length && value[cursor] == ' ') {
                        cursor++
                    }
                    if (cursor == value.length ||
                        value[cursor] == ';' ||
                        value[cursor] == ',') {
                        // The returned index points just past the closing quote, before any
                        // skipped spaces, so the caller resumes at those spaces.
                        return Pair(afterClosingQuote, parameterValue.toString())
                    }
                }
                '\\' -> if (i < value.lastIndex - 2) {
                    // The escape applies only while i < lastIndex - 2; a backslash nearer the end
                    // is kept as an ordinary character.
                    parameterValue.append(value[i + 1])
                    i += 2
                    continue
                }
            }
            parameterValue.append(c)
            i++
        }
        Pair(i, "\"" + parameterValue.toString())
    }
}

// Runs the block without dispatching; relies on kotlinx.coroutines internals.
fun <T> ScopeCoroutine<T>.startUndispatched(
    alwaysRethrow: Boolean,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
    // Runs block directly on the caller's thread with this coroutine as its completion. A
    // DispatchException completes the coroutine with its cause and rethrows that cause; any other
    // throwable becomes a CompletedExceptionally result.
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: DispatchException) {
        makeCompleting(CompletedExceptionally(e.cause))
        throw e.cause
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // The block suspended, so the coroutine finishes later through its continuation.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    // Completion is waiting for child jobs, so the caller is told to suspend as well.
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    afterCompletionUndispatched()
    if (state is CompletedExceptionally) {
        // A timeout raised by this coroutine itself is not rethrown unless asked to.
        if (!alwaysRethrow) {
            val cause = state.cause
            // Only a timeout owned by this coroutine takes this path; the block's own outcome is
            // then used, thrown if it failed and returned otherwise.
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                if (result is CompletedExceptionally) {
                    throw result.cause
                }
                return result
            }
        }
        throw state.cause
    }
    // unboxState unwraps the completed state into the plain value.
    return state.unboxState()
}
