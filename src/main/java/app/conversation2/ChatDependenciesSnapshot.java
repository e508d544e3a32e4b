/*
 * Freezes a ChatDependencies instance by reading each of its 25 fields once into a final field.
 * Only references are copied, so the callbacks and the ConversationState are the same objects the
 * source held. Replacing a source field later has no effect here, but changes made inside a shared
 * object are seen by both.
 */
package app.conversation2;

import kotlin.jvm.functions.Function1;
import app.messaging.conversation.MediaCallback;
import app.messaging.conversation.TicketFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Immutable copy of a ChatDependencies instance.
public final class ChatDependenciesSnapshot {
    public final Function1 eventMapper;
    public final Function0 pickerLauncher;
    public final Function1 dedupe;
    public final Function1 fileValidator;
    public final Function1 loader;
    public final Function1 store;
    public final Function0 sender;
    public final TicketFormatter ticketFormatter;
    public final MediaCallback colorScheme;
    public final Function1 decoder;
    public final Function2 factory;
    public final Function2 typingIndicator;
    public final Function0 retryPolicy;
    public final Function1 clock;
    public final Function0 logSink;
    public final Function0 cache;
    public final Function2 delegate;
    public final Function1 scroll;
    public final Function1 queue;
    public final Function0 draft;
    public final Function0 upload;
    public final Function0 resolver;
    public final Function1 dispatcher;
    public final Function1 features;
    public final ConversationState state;

    /**
     * A null argument throws NullPointerException at the first field read. Field values are not
     * checked, so a null in the source is copied as null.
     */
    public ChatDependenciesSnapshot(ChatDependencies chatInputDependencies) {
        // A field added to ChatDependencies needs a matching final field and assignment here. A
        // final field without its assignment will not compile, but nothing flags a source field
        // that has no counterpart here.
        this.eventMapper = chatInputDependencies.eventMapper;
        this.pickerLauncher = chatInputDependencies.pickerLauncher;
        this.dedupe = chatInputDependencies.dedupe;
        this.fileValidator = chatInputDependencies.fileValidator;
        this.loader = chatInputDependencies.loader;
        this.store = chatInputDependencies.store;
        this.sender = chatInputDependencies.sender;
        this.ticketFormatter = chatInputDependencies.ticketFormatter;
        this.colorScheme = chatInputDependencies.colorScheme;
        this.decoder = chatInputDependencies.decoder;
        this.factory = chatInputDependencies.factory;
        this.typingIndicator = chatInputDependencies.typingIndicator;
        this.retryPolicy = chatInputDependencies.retryPolicy;
        this.clock = chatInputDependencies.clock;
        this.logSink = chatInputDependencies.logSink;
        this.cache = chatInputDependencies.cache;
        this.delegate = chatInputDependencies.delegate;
        this.scroll = chatInputDependencies.scroll;
        this.queue = chatInputDependencies.queue;
        this.draft = chatInputDependencies.draft;
        this.upload = chatInputDependencies.upload;
        this.resolver = chatInputDependencies.resolver;
        this.dispatcher = chatInputDependencies.dispatcher;
        this.features = chatInputDependencies.features;
        this.state = chatInputDependencies.state;
    }
}
