/*
 * UiState carrying a list of items. Equality and hash delegate to the list, so two states with
 * equal contents compare as equal, and toString reports the state as Content.
 */
package content;

import java.util.ArrayList;

public final class Content2 extends UiState {
    public final ArrayList list;

    public Content2(ArrayList list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Content2)) {
            return false;
        }
        Content2 content2 = (Content2) obj;
        // A null list throws NullPointerException here and in hashCode.
        return this.list.equals(content2.list);
    }

    public final int hashCode() {
        return this.list.hashCode();
    }

    public final String toString() {
        return "Content(list=" + this.list + ")";
    }
}
