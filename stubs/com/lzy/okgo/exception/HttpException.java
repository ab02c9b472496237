// Stand-in for the OkGo HTTP library: hands on to OkHttp.
package com.lzy.okgo.exception;

/** Reported through onError when the server answers with a status outside 2xx. */
public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    public HttpException(int code, String message) {
        super("HTTP " + code + (message == null || message.isEmpty() ? "" : " " + message));
    }
}
