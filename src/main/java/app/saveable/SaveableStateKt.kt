/*
 * Provides a rememberSaveable-style composable that keeps a value across recompositions and
 * restores it from the composition's SaveableStateRegistry. The key, the registry and the saver's
 * restore function are used once to build a remembered holder, and a side effect built from the
 * same values runs after each composition.
 */
package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import app.dispatch2.LambdaAdapter
import app.dispatch6.MultiArgTask
import androidx.compose.runtime.SideEffect
import app.saver.DefaultSaveFunction
import app.settings2.DispatchFunction1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a_2

val DefaultSaver: a_2=a_2(8, DefaultSaveFunction(26), DispatchFunction1(
    26
))
fun cannotSaveMessage(o:Any?)=
    "$o cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

/**
 * The save lambda is wrapped in LambdaAdapter; restore is stored unchanged.
 */
fun createSaver(save: (Any,Any)->Any?, restore: (Any)->Any?):a_2=a_2(8,
    LambdaAdapter(save), restore)

@Composable
fun rememberSaveable2(vararg inputs: Any?, saver:a_2 =DefaultSaver, key: String? = null, init: () -> Any?):Any? {
    // With no key, the composite key hash is written in base 36, the largest radix Character
    // supports.
    val safeKey=if(key == null || key.isEmpty()){
       currentCompositeKeyHash.toString(Character.MAX_RADIX)
    }else{
        key
    }
    val registry=AlertInIncorrectAdapter.LocalSaveableStateRegistry.current
    // Built only on first composition, so restoring and the first init call happen once per
    // holder.
    val holder:SaveHolder= remember {
        val restored=registry?.consumeRestored(safeKey)
        val restoredValue = if (restored != null) {
            // field d holds the saver's restore function
            (saver.d as (Any) -> Any?)(restored)
        } else {
            null
        }
        SaveHolder(saver,registry,safeKey,(restoredValue?:init()),inputs)
    }
       // Changed inputs discard the held value, so init runs again below.
       var value=if(inputs.contentEquals(holder.inputs)){
           holder.value
       }else{
           null

       }
    if(value==null){
        value=init()
    }
   // Recreated whenever any of these values changes; SideEffect then runs it after each successful
   // composition.
   val effect= remember(holder,saver,registry,safeKey,value,inputs) {
       MultiArgTask(holder,saver,registry,safeKey,value,inputs,1)
   }
    SideEffect(effect)
    return value

}

@Composable
fun rememberSaveableDefault(inputs: Array<out Any?>, init: () -> Any?):Any? {
    // The copied array is spread into the vararg, with the default saver and no explicit key.
    return rememberSaveable2(*inputs.copyOf(), saver = DefaultSaver, key = null, init = init)

}
