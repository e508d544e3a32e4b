/*
 * Singleton FlowCollector for Unit flows. emit returns Unit straight away without suspending, so
 * collecting with it just runs the flow to its end.
 */
package app.conversation2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collector that ignores every emitted value.
public final class NoOpFlowCollector implements FlowCollector<Unit> {
    public static final NoOpFlowCollector INSTANCE = new NoOpFlowCollector();

    @Override
    public final Object emit(Unit value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
