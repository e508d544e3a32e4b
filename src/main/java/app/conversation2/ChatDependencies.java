/*
 * Collects the chat screen's callbacks and its starting ConversationState in public mutable
 * fields, each given a default at construction. Callers overwrite any field they need, then pass
 * the object to the ChatDependenciesSnapshot constructor, which copies every field reference.
 * Changes made to these fields after that copy do not reach the snapshot.
 */
package app.conversation2;

import kotlin.jvm.functions.Function1;
import app.conversation.ConversationLambdas;
import app.dispatch6.MultiArgDispatcher;
import app.dispatch6.ValueSupplier;
import app.dispatch8.DispatchDefaults;
import app.mapping.AppLockMapperLambda;
import app.messaging.conversation.MediaCallback;
import app.messaging.conversation.MessagingDefaults;
import app.messaging.conversation.TicketFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Mutable set of chat callbacks pre-filled with defaults; copied by ChatDependenciesSnapshot.
public final class ChatDependencies {
    public Function1 eventMapper = new ConversationLambdas(24);
    /**
     * Each ValueSupplier(16) field gets its own instance, so replacing one leaves the others
     * unchanged.
     */
    public Function0 pickerLauncher = new ValueSupplier(16);
    public Function1 fileValidator = new AppLockMapperLambda(8);
    public Function1 dedupe = new ConversationLambdas(26);
    /**
     * These defaults come from shared static fields, so every instance of this class starts out
     * holding the same objects.
     */
    public TicketFormatter ticketFormatter = MessagingDefaults.ticketFormatter;
    public MediaCallback colorScheme = MessagingDefaults.colorScheme;
    public Function1 decoder = DispatchDefaults.decoder;
    public Function1 loader = DispatchDefaults.loader;
    public Function1 store = DispatchDefaults.store;
    public Function0 sender = DispatchDefaults.sender;
    public Function2 typingIndicator = DispatchDefaults.typingIndicator;
    public Function0 retryPolicy = new ValueSupplier(16);
    public Function1 clock = new ConversationLambdas(27);
    public Function0 logSink = new ValueSupplier(16);
    public Function0 cache = new ValueSupplier(16);
    /**
     * Each instance starts with a fresh ConversationState, and the snapshot shares this same
     * object rather than copying it.
     */
    public ConversationState state = new ConversationState(null, null, null, null, false, false, null, false, null, 134217727);
    public Function2 delegate = new MultiArgDispatcher(13);
    public Function1 scroll = new ConversationLambdas(25);
    public Function1 queue = new ConversationLambdas(25);
    public Function0 draft = new ValueSupplier(16);
    public Function0 upload = new ValueSupplier(16);
    public Function2 factory = DispatchDefaults.factory;
    public Function0 resolver = new ValueSupplier(16);
    public Function1 dispatcher = DispatchDefaults.dispatcher;
    public Function1 features = DispatchDefaults.features;
}
