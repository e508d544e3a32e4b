/*
 * Wraps a one-argument function as an androidx Observer whose identity is the wrapped function.
 * onChanged casts the function to the type that kind picks and calls it with each new value, and
 * getFunctionDelegate applies the same cast and returns the function. equals and hashCode both go
 * through getFunctionDelegate, so two wrappers around the same function are equal and hash alike
 * whatever their kind. Both fields are fixed at construction, and kind has to match the function's
 * real type, because a mismatched checked cast throws ClassCastException on every path that
 * reaches it.
 */
package app.permission.biometric

import androidx.lifecycle.Observer
import app.blocker.home.BlockedAppsReloadHandler
import app.dispatch11.DispatchFunction
import app.premium.shortcut.LambdaDispatcher
import app.evraria.presentation.EvraRiaEventHandler
import app.settings2.CallbackDispatcher
import app.settings.listeners.SettingsCallback
import app.sync.NetworkStatsCallback
import app.theme.callbacks.MyThemesCallback
import intruder.preview.IntruderFragmentCallback
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the wrapped function; [kind] selects the function's type. */
class DelegatingObserver(
    val kind: Int,
    val function: Function1<*, *>,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Every branch runs the same test, so kind matters only through the cast inside
     * getFunctionDelegate. The other object must be both an Observer and a FunctionAdapter, and
     * the result is whether the two delegates are equal. For example, wrappers of kind 1 and kind
     * 4 around the same lambda compare equal, while a plain Observer that is not a FunctionAdapter
     * never does.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                // The other side supplies its own delegate through its own getFunctionDelegate. A
                // different FunctionAdapter class can therefore also compare equal, as long as the
                // two delegates are equal.
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            1 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            2 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            3 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            4 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            5 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            6 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            7 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            8 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            9 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            10 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            11 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            12 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            13 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            14 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            15 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            16 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            17 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            18 -> {
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
            else -> {
                // Any kind outside 0 to 18, negative values included, lands here and compares
                // exactly like the numbered branches.
                if (other is Observer<*> && other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
            }
        }
    }

    /**
     * Returns the wrapped function cast to the type that kind names. A cast does not copy, so
     * equals and hashCode see the very instance passed to the constructor. If the function is not
     * of that type, the checked casts throw ClassCastException, and equals and hashCode throw with
     * them.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> return function as SetLockCallback
            // The type arguments of this cast are not checked at run time, so kinds 1, 4, 8 and 13
            // accept any Function1 here and never throw.
            1 -> return function as Function1<Any?, Any?>
            // Several kinds share a type: 2, 3 and 6 expect SettingsCallback, 9, 10, 16 and 17
            // expect CallbackDispatcher, and 12 and 18 expect DispatchFunction.
            2 -> return function as SettingsCallback
            3 -> return function as SettingsCallback
            4 -> return function as Function1<Any?, Any?>
            5 -> return function as IntruderFragmentCallback
            6 -> return function as SettingsCallback
            7 -> return function as BlockedAppsReloadHandler
            8 -> return function as Function1<Any?, Any?>
            9 -> return function as CallbackDispatcher
            10 -> return function as CallbackDispatcher
            11 -> return function as MyThemesCallback
            12 -> return function as DispatchFunction
            13 -> return function as Function1<Any?, Any?>
            14 -> return function as EvraRiaEventHandler
            15 -> return function as NetworkStatsCallback
            16 -> return function as CallbackDispatcher
            17 -> return function as CallbackDispatcher
            18 -> return function as DispatchFunction
            else -> return function as LambdaDispatcher
        }
    }

    /**
     * Hashes the delegate alone, which matches equals: two wrappers that compare equal always
     * produce the same hash, and kind never changes it. That keeps a hash-based collection
     * consistent when a new wrapper is used to find one stored earlier.
     */
    override fun hashCode(): Int {
        when (kind) {
            0 -> return getFunctionDelegate().hashCode()
            1 -> return getFunctionDelegate().hashCode()
            2 -> return getFunctionDelegate().hashCode()
            3 -> return getFunctionDelegate().hashCode()
            4 -> return getFunctionDelegate().hashCode()
            5 -> return getFunctionDelegate().hashCode()
            6 -> return getFunctionDelegate().hashCode()
            7 -> return getFunctionDelegate().hashCode()
            8 -> return getFunctionDelegate().hashCode()
            9 -> return getFunctionDelegate().hashCode()
            10 -> return getFunctionDelegate().hashCode()
            11 -> return getFunctionDelegate().hashCode()
            12 -> return getFunctionDelegate().hashCode()
            13 -> return getFunctionDelegate().hashCode()
            14 -> return getFunctionDelegate().hashCode()
            15 -> return getFunctionDelegate().hashCode()
            16 -> return getFunctionDelegate().hashCode()
            17 -> return getFunctionDelegate().hashCode()
            18 -> return getFunctionDelegate().hashCode()
            else -> return getFunctionDelegate().hashCode()
        }
    }

    /**
     * Receives each new value and passes it unchanged to the function that kind selects, casting
     * that function the same way getFunctionDelegate does. Whatever the function returns is
     * discarded.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as SetLockCallback).invoke(value)
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            2 -> (function as SettingsCallback).invoke(value)
            3 -> (function as SettingsCallback).invoke(value)
            4 -> (function as Function1<Any?, Any?>).invoke(value)
            5 -> (function as IntruderFragmentCallback).invoke(value)
            6 -> (function as SettingsCallback).invoke(value)
            // Only kind 7 narrows the value itself, to Boolean, so this branch throws on null or
            // on any non-Boolean value before the handler runs.
            7 -> (function as BlockedAppsReloadHandler).invoke(value as Boolean)
            8 -> (function as Function1<Any?, Any?>).invoke(value)
            9 -> (function as CallbackDispatcher).invoke(value)
            10 -> (function as CallbackDispatcher).invoke(value)
            11 -> (function as MyThemesCallback).invoke(value)
            12 -> (function as DispatchFunction).invoke(value)
            13 -> (function as Function1<Any?, Any?>).invoke(value)
            14 -> (function as EvraRiaEventHandler).invoke(value)
            15 -> (function as NetworkStatsCallback).invoke(value)
            16 -> (function as CallbackDispatcher).invoke(value)
            17 -> (function as CallbackDispatcher).invoke(value)
            18 -> (function as DispatchFunction).invoke(value)
            else -> (function as LambdaDispatcher).invoke(value)
        }
    }
}
