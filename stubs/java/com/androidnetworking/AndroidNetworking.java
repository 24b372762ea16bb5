// Stand-in for com.androidnetworking.AndroidNetworking (Fast Android Networking), which no
// reachable registry serves. It starts the request builders ApiMethods uses; the requests are
// sent by OkHttp (com.squareup.okhttp3:okhttp).
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient sClient;

    /** Creates the shared HTTP client once; later calls keep it. */
    public static void initialize(Context context) {
        getClient();
    }

    public static synchronized OkHttpClient getClient() {
        if (sClient == null)
            sClient = new OkHttpClient();
        return sClient;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.DeleteRequestBuilder delete(String url) {
        return new ANRequest.DeleteRequestBuilder(url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
