/*
 * Adapts a one-argument callback to take raw values, using the fixed kind code to decide how the
 * value is cast and whether it is wrapped in an event first. Most kinds forward the value and
 * return Unit. Kind 15 returns the callback's Output after recording its key in the shared State,
 * and kind 14 returns the input itself.
 */
package app.form

import app.biometric2.OnBiometricSwitchChanged
import com.jallania.applockpro.features.themes.data.model.Category
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.i_2
import events.TextChanged
import androidx.compose.ui.focus.FocusState
import app.settings.listeners.QuestionType
import app.reward2.OnEmailContinue
import androidx.sqlite.SQLiteStatement
import state.Input
import state.Output
import state.State
import survey.AnswerEvent
import survey.QuestionEvent
import model.ThemeEvent
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * Forwards the received value, or an event built from it, to [callback] depending on [kind].
 */
class CallbackAdapter(val kind: Int, val callback: Function1<Any?, Any?>?) :
    Function1<Any, Any> {

    /**
     * A value of the wrong type for the kind throws ClassCastException. A null callback throws
     * NullPointerException in every branch except kind 11, which skips the call instead.
     */
    override operator fun invoke(src: Any): Any {
        when(kind) {

            13-> {
                callback!!(src as i_2)
            }

            17-> {
                callback!!(ThemeEvent.CategorySelected(src as Category))
            }

            10-> {
                callback!!(AnswerEvent(src as String))
            }

            9-> {
                callback!!(QuestionEvent(src as QuestionType))
            }

            8-> {
                // Strings longer than 255 characters are dropped without calling back, so a
                // 255-character string is forwarded but a 256-character one is not.
                if ((src as String).length <= 255) {
                    callback!!(src)
                }
            }

            7-> {
                callback!!(OnBiometricSwitchChanged((src as Boolean?)!!))
            }

            0-> {
                callback!!((src as Boolean?)!!)
            }
            16-> {
                callback!!(OnEmailContinue(src as String))
            }

            1-> {
                callback!!((src as Boolean?)!!)
            }

            2-> {
                callback!!((src as Boolean?)!!)
            }

            3-> {
                callback!!((src as Boolean?)!!)
            }

            4-> {
                callback!!((src as Boolean?)!!)
            }

            5-> {
                callback!!(src as String)
            }

            6-> {
                callback!!((src as FocusState).isFocused)
            }

            11-> {
                val value = (src as Boolean?)!!
                MessagingActivity.v
                callback?.invoke(value)
            }

            12-> {
                // Binds the statement through the callback, as RoomRawQuery's binding function does.
                callback!!(src as SQLiteStatement)
            }

            18-> {
                callback!!(src as String)
            }

            15-> {
                // The callback's result must be an Output. Its key is added to State.value while
                // State.lock is held, so two adapters updating at once do not overwrite each
                // other's additions.
                val output = callback!!(src as Input) as Output

                synchronized(State.lock) {
                    State.value = State.value.add(output.key())
                }

                return output
            }

            14-> {
                callback!!(src)
                // Unlike the other kinds, this returns the original value rather than Unit and
                // discards the callback's result.
                return src
            }

            else-> {
                // Any kind not listed above, such as 19 or a negative code, treats the value as
                // text and wraps it in TextChanged.
                callback!!(TextChanged(src as String))
            }
        }

        return Unit
    }
}
