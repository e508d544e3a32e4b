package app.data;

/**
 * Empty base type for the requests handed to the conversation's action processor; it declares no
 * members of its own.
 */
public abstract class Action {
}
