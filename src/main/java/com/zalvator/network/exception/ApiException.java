package com.zalvator.network.exception;

/**
 * What onFailure receives: a code and a message for the user. ErrorSubscriber maps every error to one.
 */
public class ApiException extends Exception {

    public String code;
    public String message;

    public ApiException(Throwable cause, String code) {
        super(cause);
        this.code = code;
    }

    /** A reply whose envelope carries an error code; the server's code and message are kept. */
    public static class ServerException extends RuntimeException {
        public String code;
        public String message;

        public ServerException(String code, String message) {
            super(code + ": " + message);
            this.code = code;
            this.message = message;
        }
    }

    /** The server says the login token has expired. */
    public static class TokenExpiredException extends RuntimeException {
    }

    /** The server refused the request as unauthorized (HTTP 401). */
    public static class UnauthorizedException extends RuntimeException {
    }

    /** The call needs a login. */
    public static class LoginRequiredException extends RuntimeException {
    }
}
