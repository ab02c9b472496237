// Stand-in for the OkGo HTTP library: hands on to OkHttp.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Base of all callbacks: turns the raw reply into T on the worker thread, answers on the main thread. */
public abstract class AbsCallback<T> {

    /** Called on the worker thread with a 2xx reply; throw to report an error instead. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Called on the main thread with the converted body. */
    public abstract void onSuccess(Response<T> response);

    /** Called on the main thread on failure; getException() tells why. */
    public void onError(Response<T> response) {
    }
}
