/*
 * Checked exception holding a message and an int code; the code stays 0 until setCode is called.
 */
package com.lordalia.xiaoy.remote.data.error;

public class DataCodeException extends Exception{
    int code;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public DataCodeException() {
    }

    public DataCodeException(String message) {
        super(message);
    }

}
