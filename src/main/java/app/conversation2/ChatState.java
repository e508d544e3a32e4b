/*
 * Marker type with no members; WorkerContinuation stores an event of this type.
 */
package app.conversation2;

public interface ChatState {}
