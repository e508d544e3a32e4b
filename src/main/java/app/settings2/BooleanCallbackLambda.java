/*
 * Adapts a switch callback that receives a Boolean into a ChildToggledEvent carrying two stored
 * ints, the settings child and the new checked value. The event is then forwarded to the wrapped
 * callback, and Unit is returned.
 */
package app.settings2;

import com.jallania.applockpro.features.settings.data.model.StateSettingsModel;
import events.ChildToggledEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class BooleanCallbackLambda implements Function1 {

    public final Function1 callback;
    public final int first;
    public final int second;
    public final StateSettingsModel.SettingsParent.SettingsChild child;

    public BooleanCallbackLambda(Function1 callback, int first, int second, StateSettingsModel.SettingsParent.SettingsChild child) {
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.child = child;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; a null value fails when unboxed, and any other
        // type fails the cast.
        ChildToggledEvent event = new ChildToggledEvent(this.first, this.second, this.child, ((Boolean) obj).booleanValue());
        this.callback.invoke(event);
        return Unit.INSTANCE;
    }
}
