/*
 * Callbacks the support presenter uses to signal the end of a request, a Support payload, or a
 * failure message.
 */
package com.share.antedrak.Activities.SupportActivity.View;

import com.share.antedrak.Models.Support;
import com.share.antedrak.NetworkUtility.ResponseObject;

public interface SupportActivityView {
    void onFinishRequest();

    void onSuccessResult(ResponseObject response, Support data);

    void onFailedResult(String message);
}
