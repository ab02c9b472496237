// Stand-in for the OkGo HTTP library: hands on to OkHttp.
package com.lzy.okgo.callback;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Delivers the reply body as a String. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("reply has no body");
        }
        return body.string();
    }
}
