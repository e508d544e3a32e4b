/*
 * Picks one of two orderings from the kind fixed at construction.
 */
package app.conversation2;

import kotlin.comparisons.ComparisonsKt;
import app.conversation.model.Conversation2;
import app.conversation.model.Message2;
import java.util.Comparator;

/**
 * Kind 0 compares conversations by last update in reverse order;
 * any other kind compares messages by timestamp.
 */
public final class ComparatorByKind implements Comparator {
    public final int kind;

    public ComparatorByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(final Object left, final Object right) {
        switch (this.kind) {
            case 0:
                // The arguments are swapped to put the newest first. With lastUpdatedAt 5 on the
                // left and 9 on the right, the result is positive, so 9 sorts ahead. compareValues
                // treats null as smallest, which here puts nulls last.
                return ComparisonsKt.compareValues(((Conversation2) right).lastUpdatedAt, ((Conversation2) left).lastUpdatedAt);
            default:
                // An object of the other type throws ClassCastException.
                return ComparisonsKt.compareValues(((Message2) left).getTimestamp(), ((Message2) right).getTimestamp());
        }
    }
}
