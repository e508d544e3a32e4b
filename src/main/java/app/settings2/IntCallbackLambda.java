/*
 * Zero-argument click callback that forwards a stored int. Variant 0 wraps the int in a
 * ValueSelectedEvent; every other variant passes it as a boxed Integer.
 */
package app.settings2;

import events.ValueSelectedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class IntCallbackLambda implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final int value;

    /**
     * The int to deliver comes first and the variant second, which is the reverse of the field
     * order.
     */
    public IntCallbackLambda(int value, int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ValueSelectedEvent event = new ValueSelectedEvent(value);
                callback.invoke(event);
                break;
            default:
                Integer intValue = Integer.valueOf(value);
                callback.invoke(intValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
