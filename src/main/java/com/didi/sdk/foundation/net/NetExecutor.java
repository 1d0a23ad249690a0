/*
 * A singleton HTTP client. execute() captures the URL, then on a background thread send() performs
 * the request and Gson parses the body into the type that responseType() finds on the callback's
 * class. The result is posted to the main thread. Any I/O or parse failure is posted instead as a
 * BaseNetResponse with errno -1. The Gson instance and the main Handler are shared by all
 * requests.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends {@link NetRequest}s over HTTP on a background thread and hands the JSON body, parsed into
 * the callback's type, to the callback on the main thread.
 */
public final class NetExecutor {
    private static final NetExecutor INSTANCE = new NetExecutor();
    /**
     * Applies to connecting and to each read separately.
     */
    private static final int TIMEOUT_MS = 15000;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetExecutor() {
    }

    public static NetExecutor getInstance() {
        return INSTANCE;
    }

    public <T> void execute(final NetRequest request, final NetRequestCallback<T> callback) {
        // Taken before send() adds the GET parameters, so callbacks get the URL without the query.
        final String url = request.getFullUrl();
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                T response;
                try {
                    // An empty body makes Gson return null, which reaches onReceiveResponse as a
                    // null response.
                    response = gson.fromJson(send(request), responseType(callback));
                } catch (IOException | RuntimeException e) {
                    final BaseNetResponse error = new BaseNetResponse(-1, String.valueOf(e.getMessage()));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onReceiveError(url, error);
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReceiveResponse(url, response);
                    }
                });
            }
        });
    }

    private static String send(NetRequest request) throws IOException {
        boolean post = request.getMethod() == NetRequestType.POST;
        String query = request.encodeParams();
        String target = request.getFullUrl();
        // Example: a GET with query a=1 on .../path goes to .../path?a=1, and on .../path?x=2 goes
        // to .../path?x=2&a=1. A POST sends the query as the form body instead.
        if (!post && !query.isEmpty()) {
            target += (target.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(post ? "POST" : "GET");
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // Example: 204 passes, while 304 and 500 throw. So does -1, which HttpURLConnection
            // returns for a response that isn't valid HTTP.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop. The bytes are all
                // collected before decoding, so multi-byte characters are not split.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    /** T as the callback's class (or a superclass) gives it; BaseNetResponse when it is not given. */
    private static Type responseType(Object callback) {
        // Walks from the callback's class up through its superclasses, checking only the
        // interfaces each one declares directly.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable or wildcard argument can't be resolved here, so the search
                    // continues.
                    if (arg instanceof Class || arg instanceof ParameterizedType) {
                        return arg;
                    }
                }
            }
        }
        // Reached for lambdas and for other callbacks whose class declares no concrete type
        // argument.
        return BaseNetResponse.class;
    }
}
