/*
 * Abstract ComposeCallback base that declares no members of its own.
 */
package app.compose;

import runtime.ComposeCallback;

public abstract class AbstractComposeLambda implements ComposeCallback {
}
