/*
 * Contract for a value produced on demand: read it, or check whether it exists yet.
 */
package models;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
