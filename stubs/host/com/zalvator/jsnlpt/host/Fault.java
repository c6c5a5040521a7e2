package com.zalvator.jsnlpt.host;

/** Part of the backend stand-in: a refused request, sent back as the envelope's code and message. */
final class Fault extends RuntimeException {

    final String code;

    Fault(String code, String message) {
        super(message);
        this.code = code;
    }

    static Fault bad(String message) {
        return new Fault("400", message);
    }

    static Fault missing(String what) {
        return new Fault("404", what + "不存在");
    }
}
