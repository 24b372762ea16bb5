/*
 * Callbacks the terms presenter uses to signal the end of a request, the terms content string, or
 * a failure message.
 */
package com.share.antedrak.Activities.TermsConditionActivity.View;

import com.share.antedrak.NetworkUtility.ResponseObject;

public interface TermsConditionView {
    void onFinishRequest();

    void onSuccessResult(ResponseObject response, String content);

    void onFailedResult(String message);
}
