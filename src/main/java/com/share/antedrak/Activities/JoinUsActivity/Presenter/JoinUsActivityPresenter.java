/*
 * Validates a merchant join request and loads the lookup lists that the join form needs. joinUs
 * checks the required fields in a fixed order and reports only the first gap. When nothing is
 * missing, joinUsData posts the request and reports success, failure and completion to the view.
 * joinGetCity, joinGetMerchantType and joinGetBanks are separate requests, and each has its own
 * success, failure and finish callbacks, so their results arrive on their own and in no fixed
 * order. The lookups build ApiMethods with false and the submission with true.
 */
package com.share.antedrak.Activities.JoinUsActivity.Presenter;

import android.app.Activity;

import com.google.common.base.Strings;
import com.share.antedrak.Activities.JoinUsActivity.View.JoinUsActivityView;
import com.share.antedrak.Models.Bank;
import com.share.antedrak.Models.City;
import com.share.antedrak.Models.JoinUs;
import com.share.antedrak.Models.MerchantType;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;

import java.util.ArrayList;

public class JoinUsActivityPresenter {

    private JoinUsActivityView view;

    private Activity mActivity;

    public JoinUsActivityPresenter(Activity mActivity, JoinUsActivityView view) {
        this.view = view;
        this.mActivity = mActivity;
    }

    public void joinUs(JoinUs joinUs) {
        // A null request is ignored without any view callback.
        if (joinUs != null) {
            // The order is name, email, latitude, longitude, merchant name, merchant type, city,
            // mobile. For example, a form with a name but no email and no city gets only
            // onEmptyEmail. Bank, IBAN, ID number, SWIFT code and both files are not checked here.
            if (Strings.isNullOrEmpty(joinUs.getName())) {
                view.onEmptyName();
            } else if (Strings.isNullOrEmpty(joinUs.getEmail())) {
                view.onEmptyEmail();
            } else if (Strings.isNullOrEmpty(joinUs.getLat())) {
                view.onEmptyPinMap();
            } else if (Strings.isNullOrEmpty(joinUs.getLng())) {
                view.onEmptyPinMap();
            } else if (Strings.isNullOrEmpty(joinUs.getMerchant_name())) {
                view.onEmptyMerchantName();
            } else if (Strings.isNullOrEmpty(joinUs.getMerchant_type_id())) {
                view.onEmptyMerchantType();
            } else if (Strings.isNullOrEmpty(joinUs.getCity_id())) {
                view.onEmptyCity();
            } else if (Strings.isNullOrEmpty(joinUs.getMobile())) {
                view.onEmptyMobile();
            } else {
                joinUsData(joinUs);
            }
        }
    }

    private void joinUsData(JoinUs joinUs) {

        ApiMethods apiMethods = new ApiMethods(mActivity, true);
        UniversalCallBack callBack = new UniversalCallBack() {

            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    // Only the response is passed on; any data it carries is not read here.
                    view.onSuccessResult(response);
                } else {
                    view.onFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object reference, String message) {
                // A transport failure reaches the same onFailedResult as a server rejection, with
                // only the message passed on.
                view.onFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onFinishRequest();
            }
        };
        apiMethods.jsonJoinUs(joinUs, callBack);
    }

    public void joinGetCity() {

        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        UniversalCallBack callBack = new UniversalCallBack() {

            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    // At runtime the cast checks only that the data is an ArrayList; its elements
                    // are treated as City when the view reads them.
                    view.onCitySuccessResult(response, (ArrayList<City>) response.getData());
                } else {
                    view.onCityFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object reference, String message) {
                view.onCityFailedResult(message);
            }

            @Override
            public void onFinish() {
                // Each lookup has its own finish callback, so the end of one request says nothing
                // about the other two.
                view.onCityFinishRequest();
            }
        };
        apiMethods.jsonGetCities(callBack);
    }

    public void joinGetMerchantType() {

        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        UniversalCallBack callBack = new UniversalCallBack() {

            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    // Same pattern as the city lookup, with the data read as a list of
                    // MerchantType.
                    view.onMerchantTypeSuccessResult(response, (ArrayList<MerchantType>) response.getData());
                } else {
                    view.onMerchantTypeFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object reference, String message) {
                view.onMerchantTypeFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onMerchantTypeFinishRequest();
            }
        };
        apiMethods.jsonGetMerchantType(callBack);
    }

    public void joinGetBanks() {

        ApiMethods apiMethods = new ApiMethods(mActivity, false);
        UniversalCallBack callBack = new UniversalCallBack() {

            @Override
            public void onResponse(ResponseObject response) {
                if (response.isSuccess()) {
                    // Same pattern again, with the data read as a list of Bank.
                    view.onBankSuccessResult(response, (ArrayList<Bank>) response.getData());
                } else {
                    view.onBankFailedResult(response.getMessage());
                }
            }

            @Override
            public void onFailure(Object reference, String message) {
                view.onBankFailedResult(message);
            }

            @Override
            public void onFinish() {
                view.onBankFinishRequest();
            }
        };
        apiMethods.jsonGetBanks(callBack);
    }

}
