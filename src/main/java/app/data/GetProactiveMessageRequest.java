/*
 * A request keyed by one integer id. Its equality, hash and text all come from that id alone.
 */
package app.data;

public final class GetProactiveMessageRequest extends Action {
    public final int proactiveMessageId;

    public GetProactiveMessageRequest(int proactiveMessageId) {
        this.proactiveMessageId = proactiveMessageId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetProactiveMessageRequest)) {
            return false;
        } else {
            GetProactiveMessageRequest request = (GetProactiveMessageRequest) obj;
            return this.proactiveMessageId == request.proactiveMessageId;
        }
    }

    public final int hashCode() {
        // The hash equals the id itself, so id 7 hashes to 7.
        return Integer.hashCode(this.proactiveMessageId);
    }

    public final String toString() {
        // For id 7 this produces GetProactiveMessage(proactiveMessageId=7).
        StringBuilder builder = new StringBuilder("GetProactiveMessage(proactiveMessageId=");
        return builder.append(this.proactiveMessageId).append(")").toString();
    }
}
