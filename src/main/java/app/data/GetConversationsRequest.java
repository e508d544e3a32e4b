/*
 * A value-style request that carries a page offset and a cache flag. Two requests are equal only
 * when both fields match.
 */
package app.data;

// Load conversations
public final class GetConversationsRequest extends Action {
    public final int offset;
    public final boolean fromCache;

    public GetConversationsRequest(int offset, boolean fromCache) {
        this.offset = offset;
        this.fromCache = fromCache;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GetConversationsRequest)) {
            return false;
        } else {
            GetConversationsRequest conversationsRequest = (GetConversationsRequest) obj;
            if (this.offset != conversationsRequest.offset) {
                return false;
            } else if (this.fromCache != conversationsRequest.fromCache) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // The offset is weighted by 31 and added to the flag's hash. For example, offset 2 with
        // fromCache true gives 62 + 1231 = 1293. Large offsets wrap on overflow.
        return Boolean.hashCode(this.fromCache) + Integer.hashCode(this.offset) * 31;
    }

    /**
     * With offset 2 and fromCache true, this prints GetConversations(offset=2, fromCache=true).
     */
    public final String toString() {
        return "GetConversations(offset=" + this.offset + ", fromCache=" + this.fromCache + ")";
    }
}
