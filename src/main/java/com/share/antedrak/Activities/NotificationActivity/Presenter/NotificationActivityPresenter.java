/*
 * Holds only the activity and view: each getMyNotifications call starts a fresh ApiMethods request
 * for the given page and turns its callback into view calls, success with the page's list or
 * failure with a message, plus a finish call carrying isMore.
 */
package com.share.antedrak.Activities.NotificationActivity.Presenter;

import android.app.Activity;

import com.share.antedrak.Activities.NotificationActivity.View.NotificationActivityView;
import com.share.antedrak.Models.Notification;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

/**
 * Loads one page of the user's notifications per call and reports it to the view.
 */
public class NotificationActivityPresenter {
    private NotificationActivityView view;
    private Activity mActivity;

    public NotificationActivityPresenter(Activity mActivity, NotificationActivityView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    /**
     * isMore only comes back through onFinishRequest, so the view knows to remove its loading row.
     */
    public void getMyNotifications(int page, boolean isMore) {
        // The page is passed to the request unchanged; its starting value is the caller's choice.
        new ApiMethods(mActivity, false).jsonGetMyNotification(page, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // Only the ArrayList type is checked by this cast; the elements are taken to
                    // be Notification.
                    view.onSuccessResult(responseObject, (ArrayList<Notification>) responseObject.getData());
                } else {
                    view.onFailedResult(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                view.onFailedResult(errorMsg);
            }

            @Override
            public void onFinish() {
                view.onFinishRequest(isMore);
            }
        });
    }
}
