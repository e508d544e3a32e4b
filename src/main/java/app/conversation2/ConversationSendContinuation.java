/*
 * Coroutine body that hands the conversation list carried by a ConversationsListStatus event to
 * ConversationViewModel.sendMessages, together with the scope it runs in. invoke builds a fresh
 * copy through create, which stores the scope in L$0, then runs invokeSuspend once. The body
 * finishes without suspending.
 */
package app.conversation2;

import kotlin.ResultKt;
import app.chat.util.AnalyticsConfigMapper;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Sends the conversations of a list status from the launching scope.
public final class ConversationSendContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $conversationId;
    public final AnalyticsConfigMapper $source;
    /**
     * The CoroutineScope given to create, read back in invokeSuspend.
     */
    public Object L$0;
    public final ConversationViewModel this$0;

    public ConversationSendContinuation(ConversationViewModel conversationViewModel, AnalyticsConfigMapper source, String conversationId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = conversationViewModel;
        this.$source = source;
        this.$conversationId = conversationId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ((ConversationSendContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        // Unit is returned whatever invokeSuspend produced, since the body completes in one pass.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ConversationSendContinuation conversationSendContinuation = new ConversationSendContinuation(this.this$0, this.$source, this.$conversationId, continuation);
        conversationSendContinuation.L$0 = value;
        return conversationSendContinuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the start value carries a failure.
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) L$0;
        // The source must be a ConversationsListStatus even though it is typed as
        // AnalyticsConfigMapper. Any other subtype throws ClassCastException here.
        List conversationList = ((ConversationsListStatus) $source).conversations;
        String conversationId = $conversationId;
        ConversationViewModel.sendMessages(this.this$0, coroutineScope, conversationList, conversationId);
        return Unit.INSTANCE;
    }
}
