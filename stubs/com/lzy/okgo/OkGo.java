// Stand-in for the OkGo HTTP library: hands on to OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

/** Entry point: builds GET requests that run on one shared OkHttp client. */
public final class OkGo {

    private OkGo() {
    }

    /** Starts a GET request for the given address. */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
