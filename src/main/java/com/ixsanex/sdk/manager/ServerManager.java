/*
 * Sends HTTP requests with OkHttp and turns each response into a BaseCallback success or an
 * ErrorInfo failure. GET and POST build a new client for each call, with connect, write and read
 * timeouts taken in seconds from the SDK's server timeout setting; DELETE uses fixed timeouts of
 * 10, 10 and 30 seconds. All three pass the request to callingConnection, which enqueues it, so
 * the callbacks run on OkHttp's threads and not on the caller's.
 */
package com.ixsanex.sdk.manager;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.callback.BaseCallback;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;
import com.ixsanex.sdk.utils.GsonHelper;
import com.ixsanex.sdk.utils.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ServerManager {
    private static final String TAG_LOG = ServerManager.class.getSimpleName();

    // Create a single reference
    private static ServerManager instance = new ServerManager();

    // Private constructor suppresses generation of a (public) default constructor
    private ServerManager() {

    }

    private static Logger logger = Logger.getInstance();

    public static ServerManager getInstance() {
        return instance;
    }

    /**
     * Exact, case-sensitive match; a null status throws NullPointerException.
     */
    public boolean isError(String status) {
        return status.equals("error");
    }

    public boolean isWarning(String status) {
        return status.equals("warning");
    }

    /**
     * Builds a POST with the given body; the given headers replace any already on the builder.
     */
    public void sendRequestPost(final String url, Headers newHeaders, RequestBody requestBody, final BaseCallback baseCallback) {

        logger.info(TAG_LOG, "sendRequestPost Method running " + url);

        final OkHttpClient client;


        // If the setting is a floating value, longValue drops its fraction, so 15.9 gives 15
        // seconds.
        Long serverTimeout = IxsanexManager.getInstance().getSettings().getServerTimeout().longValue();


        client = new OkHttpClient.Builder()
                .connectTimeout(serverTimeout, TimeUnit.SECONDS)
                .writeTimeout(serverTimeout, TimeUnit.SECONDS)
                .readTimeout(serverTimeout, TimeUnit.SECONDS)
                .build();


        final Request request = new Request.Builder()
                .url(url)
                .headers(newHeaders)
                .post(requestBody)
                .build();


        callingConnection(baseCallback, client, request);
    }

    public void sendRequestGet(String url, Headers newHeaders, final BaseCallback baseCallback) {

        Long serverTimeout = IxsanexManager.getInstance().getSettings().getServerTimeout().longValue();

        final OkHttpClient client;
        client = new OkHttpClient.Builder()
                .connectTimeout(serverTimeout, TimeUnit.SECONDS)
                .writeTimeout(serverTimeout, TimeUnit.SECONDS)
                .readTimeout(serverTimeout, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url(url)
                .headers(newHeaders)
                .build();

        callingConnection(baseCallback, client, request);
    }

    public void sendRequestDelete(String url, Headers newHeaders, RequestBody requestBody, final BaseCallback baseCallback) {

        final OkHttpClient client;
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url(url)
                .delete(requestBody)
                .headers(newHeaders)
                .build();

        callingConnection(baseCallback, client, request);
    }

    /**
     * Enqueues the call and maps every outcome onto the callback exactly once per response.
     */
    private void callingConnection(final BaseCallback callback, final OkHttpClient client, final Request request) {

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, a timeout included, is reported as 998.
                callback.onRequestFailed(new ErrorInfo(String.valueOf(998), "No Internet Connection"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads and closes the body; an IOException while reading it becomes
                    // 301.
                    String responseStr = response.body().string();
                    GeneralResponse generalResponse = null;

                    try {
                        // A body that is not valid JSON for GeneralResponse leaves generalResponse
                        // null.
                        generalResponse = GsonHelper.getInstance().parseJSONString(responseStr, GeneralResponse.class);
                    } catch (Exception e) {
                        // unparseable body, handled as an empty response below
                    }

                    // Status codes 200 to 299 succeed even when the body did not parse, in which
                    // case the callback receives null.
                    if (response.isSuccessful()) {
                        // response success
                        callback.onRequestSuccess(generalResponse);
                    } else {
                        // response failed
                        if (generalResponse != null && generalResponse.getStatus() != null) {
                            callback.onRequestFailed(new ErrorInfo(String.valueOf(generalResponse.getStatus().getCode()),
                                    generalResponse.getStatus().getMessage()));
                        } else {
                            // Without a parsed status, 401 keeps its code; any other code becomes
                            // 301, so a 500 gives ErrorInfo("301", "Server Error").
                            if (response.code() == 401) {
                                callback.onRequestFailed(new ErrorInfo(String.valueOf(401), "Unauthorized doing this action"));
                            } else if (response.code() >= 400) {
                                callback.onRequestFailed(new ErrorInfo(String.valueOf(301), "Server Error"));
                            } else {
                                callback.onRequestFailed(new ErrorInfo(String.valueOf(301), "Server Error"));
                            }
                        }


                    }
                } catch (IOException e) {
                    callback.onRequestFailed(new ErrorInfo(String.valueOf(301), "Server Error"));
                }
            }
        });
    }
}
