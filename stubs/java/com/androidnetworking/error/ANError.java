// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking): the failure handed
// to JSONObjectRequestListener.onError, with the HTTP code, the reply body and a detail word.
package com.androidnetworking.error;

public class ANError extends Exception {

    /** Detail for a reply outside 2xx. */
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    /** Detail when no reply came (the error body is null then). */
    public static final String CONNECTION_ERROR = "connectionError";
    /** Detail for a 2xx reply whose body is not a JSON object. */
    public static final String PARSE_ERROR = "parseError";

    private final int mErrorCode;
    private final String mErrorBody;
    private final String mErrorDetail;

    public ANError(int errorCode, String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        mErrorCode = errorCode;
        mErrorBody = errorBody;
        mErrorDetail = errorDetail;
    }

    /** HTTP status of the reply; 0 when no reply came. */
    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorBody() {
        return mErrorBody;
    }

    public String getErrorDetail() {
        return mErrorDetail;
    }
}
