/*
 * Forwards a caught error's message unchanged to Logger.error, the single reporting point.
 */
package app.base.log;

import app.common.Logger;

/**
 * Reports a non-fatal error that the caller has caught, to the project's one log.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String message) {
        Logger.error(message);
    }
}
