/*
 * A no-argument callback whose behaviour is fixed by the index given at construction.
 */
package app.presentation;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the screen callback selected by the action index.
public final class ConversationsClickHandler implements Function0 {
    public final ConversationsListScreenView view;
    public final int action;

    public ConversationsClickHandler(ConversationsListScreenView view,
                              int action) {
        this.action = action;
        this.view = view;
    }
    @Override
    public final Object invoke() {
        // Index 0 runs the view's onRetry callback and index 1 runs onLoadMore. Every other value,
        // negatives included, falls through to performDefaultAction.
        switch (action) {
            case 0:
                // The dependencies are read when invoke runs, not when the handler is built.
                Function0 retry =
                        this.view.dependencies.onRetry;
                retry.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 function0 =
                        this.view.dependencies.onLoadMore;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                ConversationsListScreenView.performDefaultAction(this.view);
                return Unit.INSTANCE;
        }
    }

}
