/*
 * Checked exception built with nothing, a message, or a wrapped cause, each passed to Exception.
 */
package com.lordalia.xiaoy.remote.data.error;

public class DataException extends Exception {

    public DataException() {
    }

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
