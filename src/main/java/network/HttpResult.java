/*
 * Mutable holder for an HTTP response's code, headers, message and any error.
 */
package network;

import java.util.HashMap;

public final class HttpResult {
    public int code;
    public HashMap headers;
    public String message;
    public Exception error;
}
