package conversation;

/**
 * Empty base type for the messaging screen's events (each carries its own id and timestamp); it
 * declares no members of its own.
 */
public abstract class PlaybackSource {
}
