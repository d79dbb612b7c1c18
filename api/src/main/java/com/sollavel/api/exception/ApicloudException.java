/*
 * Unchecked exception type for the API layer; since it extends RuntimeException, methods can throw
 * it without declaring it, and its four constructors mirror RuntimeException's.
 */
package com.sollavel.api.exception;

/**
 * API Exception Class.
 *
 */
public class ApicloudException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ApicloudException() {
        super();
    }

    public ApicloudException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApicloudException(String message) {
        super(message);
    }

    public ApicloudException(Throwable cause) {
        super(cause);
    }
}
