/*
 * Unpacks a controller's fields into typed screen callbacks and screen state once, at
 * construction.
 */
package app.presentation;

import app.conversation.ConversationController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
/**
 * Callbacks and state of the conversations list screen, taken from a controller.
 */
public final class ConversationsDependencies {
    public final Function1 onConversationClick;
    public final Function0 onError;
    public final Function0 onEmpty;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onLoadMore;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final ConversationsListScreenState config;

    /**
     * Each controller field is cast to the type it feeds, so a field of another type throws
     * ClassCastException here. The pairing does not follow the field names: for example, onRefresh
     * comes from root and onRetry from config. A null field passes its cast and stays null.
     */
    public ConversationsDependencies(ConversationController controller) {
        onRefresh = (Function0) controller.root;
        onRetry = (Function0) controller.config;
        onItemClick = (Function1) controller.network;
        onLoadMore = (Function0) controller.client;
        onConversationClick = (Function1) controller.state;
        onError = (Function0) controller.dtoProvider;
        onEmpty = (Function0) controller.store;
        onDismiss = (Function0) controller.service;
        config = (ConversationsListScreenState) controller.holder;
    }
}
