// Stand-in for com.androidnetworking.common.ANRequest and its builders (Fast Android Networking).
// The builders collect what ApiMethods sets (tag, headers, form fields, multipart fields and
// files) into an OkHttp request; getAsJSONObject sends it on OkHttp's threads and reports on the
// main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private final Request mRequest;

    private ANRequest(Request request) {
        mRequest = request;
    }

    /**
     * A 2xx reply whose body is a JSON object goes to onResponse. Any other reply gives onError
     * with its code, body and "responseFromServerError" ("parseError" for a 2xx body that is not
     * JSON); no reply at all gives code 0, a null body and "connectionError".
     */
    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        AndroidNetworking.getClient().newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onError(new ANError(0, null, ANError.CONNECTION_ERROR, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    mainHandler.post(() -> listener.onError(new ANError(code, body, ANError.RESPONSE_FROM_SERVER_ERROR, null)));
                    return;
                }
                try {
                    final JSONObject json = new JSONObject(body);
                    mainHandler.post(() -> listener.onResponse(json));
                } catch (JSONException e) {
                    mainHandler.post(() -> listener.onError(new ANError(code, body, ANError.PARSE_ERROR, e)));
                }
            }
        });
    }

    /** What every builder shares. Null header or field values are left out. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        private final String mUrl;
        private final String mMethod;
        private final Headers.Builder mHeaders = new Headers.Builder();
        private Object mTag;

        Builder(String url, String method) {
            mUrl = url;
            mMethod = method;
        }

        public T setTag(Object tag) {
            mTag = tag;
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            if (value != null)
                mHeaders.add(key, value);
            return (T) this;
        }

        public T setPriority(Priority priority) {
            return (T) this;
        }

        /** The request body, or null for none. */
        abstract RequestBody body();

        public ANRequest build() {
            RequestBody body = body();
            Request.Builder request = new Request.Builder().url(mUrl).headers(mHeaders.build()).tag(mTag).method(mMethod, body);
            // The body's own type (form, or multipart with its boundary) is what is sent.
            if (body != null)
                request.removeHeader("Content-Type");
            return new ANRequest(request.build());
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url, "GET");
        }

        @Override
        RequestBody body() {
            return null;
        }
    }

    /** POST with a url-encoded form body; the form is empty when no field is added. */
    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private final FormBody.Builder mForm = new FormBody.Builder();

        public PostRequestBuilder(String url) {
            super(url, "POST");
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (value != null)
                mForm.add(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> params) {
            for (Map.Entry<String, String> entry : params.entrySet())
                addBodyParameter(entry.getKey(), entry.getValue());
            return this;
        }

        @Override
        RequestBody body() {
            return mForm.build();
        }
    }

    /** DELETE with an empty form body. */
    public static class DeleteRequestBuilder extends Builder<DeleteRequestBuilder> {
        public DeleteRequestBuilder(String url) {
            super(url, "DELETE");
        }

        @Override
        RequestBody body() {
            return new FormBody.Builder().build();
        }
    }

    /** POST with a multipart/form-data body of text fields and files. */
    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final MultipartBody.Builder mParts = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public MultiPartBuilder(String url) {
            super(url, "POST");
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            if (value != null)
                mParts.addFormDataPart(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            mParts.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            return this;
        }

        @Override
        RequestBody body() {
            return mParts.build();
        }
    }
}
