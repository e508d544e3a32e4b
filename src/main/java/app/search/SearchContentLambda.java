/*
 * Captures twenty values so that a Compose call to AppSearchKt.appSearchContent can be made later
 * through a two-argument function. invoke takes a Composer and an Integer from its caller and
 * copies the stored values into locals. It passes them in stored order, followed by the Composer
 * and the unboxed int, and returns the call's result. No stored value changes between construction
 * and the call.
 */
package app.search;

import events.ConversationEvent;

import tr.com.sytavex.common.compose.components.search.AppSearchKt;

import graphics.SearchShape;

import styles.SearchColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SearchContentLambda implements Function2 {
    public final  String query;
    public final  Function1 placeholder;
    public final  Function1 supportingText;
    public final  Modifier textStyle;
    public final  String label;
    public final  boolean enabled;
    public final  boolean singleLine;
    public final  boolean readOnly;
    public final  Function0 onSearch;
    public final  float elevation;
    public final  SearchShape shape;
    public final  SearchColors colors;
    public final  long startPadding;
    public final  long endPadding;
    public final  long topPadding;
    public final  long bottomPadding;
    public final  ConversationEvent contentPadding;
    public final  int minLines;
    public final  int maxLines;
    public final  int flags;

    /**
     * Parameters map one-to-one onto the fields in declaration order, and invoke passes them on in
     * that same order. Adding or moving a parameter means changing the constructor, the fields and
     * the call together.
     */
    public SearchContentLambda(String str, Function1 function1, Function1 function12, Modifier modifier2, String str2, boolean z, boolean z2, boolean z3, Function0 function0, float f, SearchShape searchShape, SearchColors searchColors, long j, long j2, long j3, long j4, ConversationEvent conversationEvent, int i, int i2, int i3) {
        this.query = str;
        this.placeholder = function1;
        this.supportingText = function12;
        this.textStyle = modifier2;
        this.label = str2;
        this.enabled = z;
        this.singleLine = z2;
        this.readOnly = z3;
        this.onSearch = function0;
        this.elevation = f;
        this.shape = searchShape;
        this.colors = searchColors;
        this.startPadding = j;
        this.endPadding = j2;
        this.topPadding = j3;
        this.bottomPadding = j4;
        this.contentPadding = conversationEvent;
        this.minLines = i;
        this.maxLines = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument fails here with a NullPointerException, and a non-Integer fails
        // the cast.
        int iIntValue = ((Integer) obj2).intValue();
        String str = this.query;
        Function1 function1 = this.placeholder;
        Function1 function12 = this.supportingText;
        Modifier modifier2 = this.textStyle;
        String str2 = this.label;
        boolean z = this.enabled;
        boolean z2 = this.singleLine;
        boolean z3 = this.readOnly;
        Function0 function0 = this.onSearch;
        float f = this.elevation;
        SearchShape searchShape = this.shape;
        SearchColors searchColors = this.colors;
        long j = this.startPadding;
        long j2 = this.endPadding;
        long j3 = this.topPadding;
        long j4 = this.bottomPadding;
        ConversationEvent conversationEvent = this.contentPadding;
        int i = this.minLines;
        int i2 = this.maxLines;
        int i3 = this.flags;
        // The call is positional, so each value lands by its place in the list rather than by its
        // field name.
        return AppSearchKt.appSearchContent(str, function1, function12, modifier2, str2, z, z2, z3, function0, f, searchShape, searchColors, j, j2, j3, j4, conversationEvent, i, i2, i3, composer, iIntValue);
    }
}
