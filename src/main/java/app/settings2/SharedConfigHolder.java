package app.settings2;

import app.compose.ComposableLambda;
import app.ui.lambdas.UiLambdaDispatcher;

/**
 * Holds one lambda built once at class initialisation and shared by every caller that reads
 * config.
 */
public abstract class SharedConfigHolder {

    // Shared composable lambda instance.
    public static final ComposableLambda config = new ComposableLambda(977958209, new UiLambdaDispatcher(8), false);

}
