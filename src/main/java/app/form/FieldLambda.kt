/*
 * Passes form field state changes on to a value setter and a field-change callback, or, for the
 * database kind, to a call built from ContentValues, a clause and arguments. The private
 * constructor stores everything in untyped slots, the public constructors decide what each slot
 * holds, and invoke casts the slots back according to kind. For kinds 0 to 2 the state is
 * converted and handed to the setter, then the form is notified, and only then does the callback
 * receive a DisplayedField carrying the tag, together with the field id.
 */
package app.form

import android.content.ContentValues
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Kinds 0, 1 and 2 handle text, email and select field states.
 * Any other kind delegates to AutoClosingSupportSQLiteDatabase.
 */
class FieldLambda private constructor(
    val owner: Any,
    val form: Any,
    val callback: Any,
    val fieldId: String,
    val tag: Int,
    val kind: Int
) : Function1<Any, Any> {

    /**
     * The argument order differs here: tag comes before fieldId, but after it in the private
     * constructor.
     */
    constructor(
        owner: ValueSetter<Any?>,
        form: FieldRendering,
        callback: Function2<DisplayedField, String, Unit>,
        tag: Int,
        fieldId: String,
        kind: Int
    ) : this(owner, form, callback, fieldId, tag, kind)

    /**
     * Fixes kind to 3 and reuses the slots, so owner holds the ContentValues, form holds the
     * clause and callback holds the arguments.
     */
    constructor(fieldId: String, tag: Int, values: ContentValues, clause: String, args: Array<Any?>) :
        this(values, clause, args, fieldId, tag, 3)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any): Any {
        when(kind) {
            0-> {

                val textState = p1 as DefaultQualifier
                val v = form as InitialLoadJob
                val s: Any? = v.converter(textState)
                owner as  ValueSetter<Any?>
                owner(s)
                v.onChanged(textState)
                (callback as Function2<DisplayedField, String, Unit>)(
                    DisplayedField(tag, textState.value),
                    fieldId
                )
            }

            1-> {
                val emailState = p1 as ThemeUiEvent
                val v = form as ContextProvider
                val s: Any? = v.converter(emailState)
                owner as ValueSetter<Any?>
                owner(s)
                v.onChanged(emailState)
                (callback as Function2<DisplayedField, String, Unit>)(
                    DisplayedField(tag, emailState.value),
                    fieldId
                )
            }

            2-> {
                val selectState = p1 as AlbumDetailViewModel
                val v = form as SelectProvider
                val s: Any? = v.converter(selectState)
                owner as ValueSetter<Any?>
                owner(s)
                // The reported value is the id of the first option. An empty options list
                // therefore throws NoSuchElementException before the callback runs, after the
                // setter and onChanged have already run.
                v.onChanged(selectState)
                (callback as Function2<DisplayedField, String, Unit>)(
                    DisplayedField(tag, (selectState.options.first() as SelectOption).id),
                    fieldId
                )
            }

            else-> {
                // Every kind other than 0 to 2 returns the delegate's result, and p1 must then be
                // a SupportSQLiteDatabase.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.r(
                    fieldId,
                    tag,
                    owner as ContentValues,
                    form as String,
                    callback as Array<Any?>,
                    p1 as SupportSQLiteDatabase
                )
            }
        }

        return Unit
    }
}
