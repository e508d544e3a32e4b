/*
 * A single-method interface through which implementations report their current ConnectionState.
 */
package app.data;

import app.conversation3.ConnectionState;

public interface TokenSource {
    ConnectionState getConnectionState();
}
