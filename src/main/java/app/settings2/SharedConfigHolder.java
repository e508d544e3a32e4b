/*
 * Holds one composable lambda built once at class initialization with a fixed key, untracked, and
 * a UiLambdaDispatcher body.
 */
package app.settings2;

import app.ui.lambdas.UiLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedConfigHolder {

    // Shared composable lambda instance.
    public static final ComposableLambda config = ComposableLambdaKt.composableLambdaInstance(977958209, false, new UiLambdaDispatcher(8));

}
