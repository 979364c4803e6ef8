/*
 * Checked exception carrying only an optional message, with no cause constructor.
 */
package com.lordalia.xiaoy.remote.data.error;

public class DataMessageException extends Exception{

    public DataMessageException() {
    }

    public DataMessageException(String message) {
        super(message);
    }
}
