/*
 * Abstract checked exception with no members, used as a common supertype.
 */
package media.player;

public abstract class PlayerException extends Exception {

}
