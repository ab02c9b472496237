// Stand-in for the OkGo HTTP library: hands on to OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A GET request; execute() runs it asynchronously and answers on the main thread. */
public class GetRequest {

    /**
     * This stub gives connect, read and write ten seconds each, while OkGo's own default client
     * waits sixty seconds.
     */
    private static final long TIMEOUT_SECONDS = 10;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    /** Runs the request on a worker thread; the callback hears the outcome on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        // Only onSuccess or onError is ever called here, whereas OkGo also calls onStart before a
        // request and onFinish after it, hooks this stub's callbacks do not have.
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            // A malformed or missing address: IllegalArgumentException / NullPointerException.
            deliverError(callback, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliverError(callback, new HttpException(raw.code(), raw.message()));
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    deliverSuccess(callback, body);
                } catch (Throwable t) {
                    deliverError(callback, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliverSuccess(final AbsCallback<T> callback, final T body) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new Response<T>(body, null));
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Throwable error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<T>(null, error));
            }
        });
    }
}
