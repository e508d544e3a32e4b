/*
 * Click callback for one settings row that wraps the stored child in a ChildClickedEvent and
 * forwards it to the wrapped callback.
 */
package app.settings2;

import com.jallania.applockpro.features.settings.data.model.StateSettingsModel;
import events.ChildClickedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class SettingsChildLambda implements Function0 {

    public final Function1 callback;
    public final StateSettingsModel.SettingsParent.SettingsChild child;

    public SettingsChildLambda(Function1 function1, StateSettingsModel.SettingsParent.SettingsChild settingsChild) {
        this.callback = function1;
        this.child = settingsChild;
    }

    @Override
    public final Object invoke() {
        ChildClickedEvent event = new ChildClickedEvent(this.child);
        this.callback.invoke(event);
        return Unit.INSTANCE;
    }
}
