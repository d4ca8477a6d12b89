/*
 * A checked exception carrying only a message, which callers show or log.
 */
package common.net.exception;

/**
 * A failed request: the server's error message, or what went wrong on the way.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
