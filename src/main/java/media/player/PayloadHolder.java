/*
 * Mutable box holding one untyped payload, null until assigned.
 */
package media.player;

public final class PayloadHolder {

    public Object payload;
}
