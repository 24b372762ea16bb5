/*
 * Callbacks through which NotificationActivity receives a page of notifications, an error message,
 * and the end of a request, with isMore marking a load-more request.
 */
package com.share.antedrak.Activities.NotificationActivity.View;

import com.share.antedrak.Models.Notification;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

public interface NotificationActivityView {
    void onSuccessResult(ResponseObject responseObject, ArrayList<Notification> notifications);
    void onFailedResult(String msg);
    void onFinishRequest(boolean isMore);
}
