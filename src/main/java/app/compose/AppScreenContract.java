/*
 * Marker interface joining the Kotlin function types for two to eleven parameters plus the root
 * Function type, so one object can be called through any of those arities; it declares no members
 * itself.
 */
package app.compose;

import kotlin.Function;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

public interface AppScreenContract extends Function2, Function3, Function4, Function5, Function6, Function7, Function8, Function9, Function10, Function11, Function {
}
