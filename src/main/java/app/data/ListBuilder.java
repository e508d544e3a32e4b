/*
 * Collects items into a list whose contents are filled by a setup function that runs during
 * construction.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class ListBuilder {
    public final ArrayList items;

    public ListBuilder(final Function1 function1) {
        super();
        this.items = new ArrayList();
        // items is assigned before this call, so the setup function can already add to it.
        function1.invoke((Object) this);
    }

    public final void addIfNotNull(final Function1 function1, final Object o) {
        ArrayList<Object> items = this.items;
        if (o == null) {
            return;
        }
        items.add(function1.invoke(o));
    }
}
