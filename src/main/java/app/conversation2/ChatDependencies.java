package app.conversation2;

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
    /**
     * Fields are public and mutable. A ChatDependenciesSnapshot reads them once, so changes made
     * after the snapshot do not reach it.
     */
    public dm.e_2 eventMapper = new ConversationLambdas(24);
    public Function0 pickerLauncher = new ValueSupplier(16);
    public dm.e_2 fileValidator = new AppLockMapperLambda(8);
    public dm.e_2 dedupe = new ConversationLambdas(26);
    public TicketFormatter ticketFormatter = MessagingDefaults.ticketFormatter;
    public MediaCallback colorScheme = MessagingDefaults.colorScheme;
    public dm.e_2 decoder = DispatchDefaults.decoder;
    public dm.e_2 loader = DispatchDefaults.loader;
    public dm.e_2 store = DispatchDefaults.store;
    public Function0 sender = DispatchDefaults.sender;
    public Function2 typingIndicator = DispatchDefaults.typingIndicator;
    public Function0 retryPolicy = new ValueSupplier(16);
    public dm.e_2 clock = new ConversationLambdas(27);
    public Function0 logSink = new ValueSupplier(16);
    public Function0 cache = new ValueSupplier(16);
    public ConversationState state = new ConversationState(null, null, null, null, false, false, null, false, null, 134217727);
    public Function2 delegate = new MultiArgDispatcher(13);
    /**
     * scroll and queue start from the same ConversationLambdas(25) default, and several Function0
     * fields share ValueSupplier(16).
     */
    public dm.e_2 scroll = new ConversationLambdas(25);
    public dm.e_2 queue = new ConversationLambdas(25);
    public Function0 draft = new ValueSupplier(16);
    public Function0 upload = new ValueSupplier(16);
    public Function2 factory = DispatchDefaults.factory;
    public Function0 resolver = new ValueSupplier(16);
    public dm.e_2 dispatcher = DispatchDefaults.dispatcher;
    /**
     * Any field added here needs a matching copy in ChatDependenciesSnapshot, or snapshots will
     * not carry it.
     */
    public dm.e_2 features = DispatchDefaults.features;
}
