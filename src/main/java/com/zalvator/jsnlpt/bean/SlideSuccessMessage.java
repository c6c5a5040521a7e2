/*
 * Bundles three strings, sessionId, sig and token, which are set together through the constructor
 * and can be read or replaced afterwards.
 */
package com.zalvator.jsnlpt.bean;

public class SlideSuccessMessage {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without going through the setters.
     */
    String sessionId;
    String sig;
    String token;

    /**
     * All three parameters are Strings, so passing them in the wrong order still compiles; the
     * order is sessionId, sig, token.
     */
    public SlideSuccessMessage(String sessionId, String sig, String token) {
        this.sessionId = sessionId;
        this.sig = sig;
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSig() {
        return sig;
    }

    public String getToken() {
        return token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Prints all three values in clear text, and a null field appears as null.
        return "SlideSuccessMessage{" +
                "sessionId='" + sessionId + '\'' +
                ", sig='" + sig + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
