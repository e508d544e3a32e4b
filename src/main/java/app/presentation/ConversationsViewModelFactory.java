/*
 * Creates the conversation list view model from repositories, analytics objects and a fixed screen
 * registry, tied to an activity's saved state.
 */
package app.presentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.conversation3.ConversationApi;
import app.events.ConversationEvents;
import app.messaging.conversation.ConversationScreenRegistry;
import analytics.AnalyticsProcessor;
import repository.ConversationsRepository;
import store.ConversationRepository;

public final class ConversationsViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final ConversationsRepository conversationsRepository;
    public final ConversationApi settingsRepository;
    public final ConversationRepository userRepository;

    public final ConversationEvents analytics;
    public final ConversationScreenRegistry dispatchers;
    public final AnalyticsProcessor pushHandler;

    public ConversationsViewModelFactory(
            ConversationsRepository conversationsRepository,
            ConversationApi settingsRepository,

            ConversationRepository userRepository,
            ConversationEvents analytics,
            AnalyticsProcessor pushHandler,
            AppCompatActivity activity) {
        // The activity serves as the saved-state owner, and no default arguments are given.
        super(activity, null);

        // dispatchers is always the shared ConversationScreenRegistry instance and is not a
        // constructor argument.
        this.dispatchers = ConversationScreenRegistry.INSTANCE;

        this.conversationsRepository = conversationsRepository;
        this.settingsRepository = settingsRepository;
        this.userRepository = userRepository;
        this.analytics = analytics;
        this.pushHandler = pushHandler;
    }

    @Override
    public final ViewModel create(String key, Class modelClass,
                                                   SavedStateHandle handle) {

        // The registry is passed fourth, ahead of analytics and the push handler, which is a
        // different order from the constructor's parameters.
        return new ConversationsListViewModel(
                conversationsRepository,
                settingsRepository,
                userRepository,
                dispatchers,
                analytics,
                pushHandler);
    }
}
