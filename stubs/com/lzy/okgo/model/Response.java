// Stand-in for the OkGo HTTP library: hands on to OkHttp.
package com.lzy.okgo.model;

/** Outcome of a request: the converted body on success, the cause on failure. */
public final class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
