/*
 * Empty abstract type with no fields or methods of its own.
 */
package app.timing;

public abstract class TimeContext {
}
