package conversation;

public final class NewConversationButtonClickedDetails {

    // The source is always the conversation list, so every instance is equal to any other.
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof NewConversationButtonClickedDetails;
    }

    @Override
    public int hashCode() {
        // The hash is constant, so it stays consistent with equals, which treats every instance as
        // equal.
        return ConversationScreen.CONVERSATION_LIST.hashCode();
    }

    @Override
    public String toString() {
        return "NewConversationButtonClickedDetails(newConversationSource=" + ConversationScreen.CONVERSATION_LIST + ")";
    }
}
