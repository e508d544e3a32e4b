/*
 * Bundles six untyped captures and a kind selector into a no-argument function, and invoke() casts
 * the captures back to the types that kind expects and runs one of four actions. Kind 0 forwards
 * an XML parser with its reference cells and list to em_2.a. Kind 1 rebinds a saveable-state
 * holder to a registry and key. Kind 2 logs interest and shows a snackbar, and any other kind
 * opens the password-type dialog. A capture of the wrong type fails with ClassCastException only
 * when invoke() runs, not at construction.
 */
package app.dispatch6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.feedback.logInterest
import app.feedback.model.InterestLevel
import app.onboarding2.OnPasswordTypeChanged
import app.settings.listeners.PasswordTypeDialog
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.inmobi.media.em_2
import java.util.ArrayList
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import org.xmlpull.v1.XmlPullParser
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.view.CustomSnackbar

class MultiArgTask(
  val arg1: Any?,
  val arg2: Any?,
  val arg3: Any?,
  val arg4: Any?,
  val arg5: Any?,
  val arg6: Any?,
  val kind: Int,
) : () -> Any? {

  /**
   * Kind 0 returns whatever em_2.a returns; the other three branches return Unit.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> {
      val tagF = arg4 as ObjectRef<*>
      val a = arg5 as ObjectRef<*>
      val tagContext = arg6 as ArrayList<*>
      val tagPair = arg2 as BooleanRef
      em_2.a(arg1 as XmlPullParser, tagPair, arg3 as em_2, tagF, a, tagContext)
    }
    1 -> {
      val holder = arg1 as n0.a_2
      val newOwner = arg3 as SaveableStateRegistry
      var changed = false
      // Compares by identity, so a different registry instance counts as a change even if it is
      // equal by equals().
      if (holder.c !== newOwner) {
        holder.c = newOwner
        changed = true
      }
      val newKey = arg4 as String
      // Compares the key by value, so passing an equal string leaves changed untouched.
      if (holder.d != newKey) {
        holder.d = newKey
        changed = true
      }
      // Saver, value and inputs are always overwritten, but on their own they never trigger
      // re-registration.
      holder.b = arg2 as Saver<*, *>
      holder.e = arg5
      @Suppress("UNCHECKED_CAST")
      holder.f = arg6 as Array<Any?>
      val entry = holder.g
      // Re-registration happens only when a registration exists and the registry or key moved. The
      // old entry is unregistered and g cleared before holder.a() runs; with g null nothing is
      // unregistered here.
      if (entry != null && changed) {
        (entry as SaveableStateRegistry.Entry).unregister()
        holder.g = null
        holder.a()
      }
      Unit
    }
    2 -> {
      logInterest(
        arg2 as AnalyticsFacade,
        arg3 as SettingsDataManager,
        arg4 as MutableState<*>,
        "keep_updated_clicked",
        InterestLevel.INTERESTED
      )
      // A null fragment skips only the snackbar; the interest event above is logged either way.
      val root = arg5 as Fragment?
      if (root != null) {
        val builder = CustomSnackbar.Builder(root).setMessage(arg1 as String)
        val context = arg6 as Context
        builder
          .setIcon(context.getDrawable(R.drawable.ic_menu_open_in_new))
          .setBackgroundColor(context.getColor(R.color.applova_500))
          .setTextColor(context.getColor(R.color.white))
          .show()
      }
      Unit
    }
    else -> {
      val typeState = arg2 as MutableState<*>
      val currentId = (typeState.value as PasswordTypeModel).id
      val mutableState5 = arg6 as MutableState<*>
      val mutableState2 = arg3 as MutableState<*>
      val mutableState3 = arg4 as MutableState<*>
      val mutableState4 = arg5 as MutableState<*>
      val onPasswordTypeChanged = OnPasswordTypeChanged(
        typeState, mutableState2, mutableState3, mutableState4, mutableState5
      )
      // The dialog gets the id read from typeState before it opens, and the callback holds all
      // five states.
      PasswordTypeDialog(arg1 as Activity, currentId, onPasswordTypeChanged).show()
      Unit
    }
  }
}
