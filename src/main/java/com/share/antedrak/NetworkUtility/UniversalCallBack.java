/*
 * Callback for a network request: a parsed ResponseObject, completion, or failure with the request
 * and error text.
 */
package com.share.antedrak.NetworkUtility;

public interface UniversalCallBack {

    void onResponse(ResponseObject response);

    void onFinish();

    void onFailure(Object req, String error);

}
