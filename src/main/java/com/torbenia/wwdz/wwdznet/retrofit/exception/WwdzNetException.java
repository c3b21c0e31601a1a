/*
 * Unchecked exception carrying a message and the failure that caused it.
 */
package com.torbenia.wwdz.wwdznet.retrofit.exception;

public class WwdzNetException extends RuntimeException {

    public WwdzNetException(String message, Throwable cause) {
        super(message, cause);
    }
}
