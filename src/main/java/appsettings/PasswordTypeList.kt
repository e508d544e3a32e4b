/*
 * Holds five lock type entries as PasswordTypeModel objects, which are built per instance and
 * added to models in init. findModel looks an entry up by its PasswordType and falls back to the
 * pattern model when nothing matches.
 */
package appsettings

import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import timber.log.Timber
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType

class PasswordTypeList {

    /**
     * Filled in init in the order PIN, 4-digit PIN, 6-digit PIN, pattern, knock, and findModel
     * scans it in that order.
     */
    val models = ArrayList<PasswordTypeModel>()

    /**
     * Private, unlike the other models, but still reachable through models and
     * findModel(TYPE_PIN).
     */
    private val pinModel = PasswordTypeModel(
        0,
        PasswordType.TYPE_PIN.type,
        R.drawable.home_pattern_lock_icon,
        PasswordType.TYPE_PIN,
        false
    )

    val pin4DigitModel = PasswordTypeModel(
        2131363706,
        PasswordType.TYPE_PIN_4_DIGIT.type,
        R.drawable.home_pattern_lock_icon,
        PasswordType.TYPE_PIN_4_DIGIT,
        false
    )

    val pin6DigitModel = PasswordTypeModel(
        2131363707,
        PasswordType.TYPE_PIN_6_DIGIT.type,
        R.drawable.home_pattern_lock_6_icon,
        PasswordType.TYPE_PIN_6_DIGIT,
        false
    )

    val patternModel = PasswordTypeModel(
        2131363712,
        PasswordType.TYPE_PATTERN.type,
        R.drawable.home_pattern_icon,
        PasswordType.TYPE_PATTERN,
        false
    )

    val knockModel = PasswordTypeModel(
        2131363711,
        PasswordType.TYPE_KNOCK.type,
        R.drawable.home_knock_code_icon,
        PasswordType.TYPE_KNOCK,
        false
    )

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the model properties; placed above them, it would add nulls to models.
     */
    init {
        models.add(pinModel)
        models.add(pin4DigitModel)
        models.add(pin6DigitModel)
        models.add(patternModel)
        models.add(knockModel)
    }

    /**
     * A linear scan returning the first match: TYPE_KNOCK gives knockModel, and a type not in
     * models gives patternModel instead of failing.
     */
    fun findModel(enum: PasswordType): PasswordTypeModel {
        // A Timber tag applies only to the next log call, so it is set again before each d call.
        Timber.Forest.tag("SETLOCK")
        Timber.Forest.d("returnModelToEnum 1 ")
        models.forEach {
            if (it.enum == enum) {
                Timber.Forest.tag("SETLOCK")
                Timber.Forest.d("returnModelToEnum 2 ")
                return it
            }
        }
        Timber.Forest.tag("SETLOCK")
        Timber.Forest.d("returnModelToEnum 3 ")
        return patternModel
    }

}
