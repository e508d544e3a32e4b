/*
 * Has no members, and the private constructor blocks instantiation from outside.
 */
package tr.com.sytavex.common.compose;

public final class ComposeConstants {
    private ComposeConstants() {}
}
