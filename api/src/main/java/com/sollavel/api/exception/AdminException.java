/*
 * Unchecked error that carries a numeric code beside its message, so a caller can tell which
 * failure happened, as login does with codes 1 and 4.
 */
package com.sollavel.api.exception;

/**
 * 后台业务异常, code 为错误码.
 */
public class AdminException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final int code;

    public AdminException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
