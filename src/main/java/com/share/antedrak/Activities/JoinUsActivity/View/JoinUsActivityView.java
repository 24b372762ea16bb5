/*
 * Callbacks through which JoinUsActivityPresenter reports to the join form: the submission
 * outcome, one onEmpty call for the first missing required field, and a separate success, failure
 * and finish callback for each of the city, merchant-type and bank lookups, so each list can be
 * handled on its own.
 */
package com.share.antedrak.Activities.JoinUsActivity.View;

import com.share.antedrak.Models.Bank;
import com.share.antedrak.Models.City;
import com.share.antedrak.Models.MerchantType;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;

public interface JoinUsActivityView {

    void onSuccessResult(ResponseObject response);

    void onFailedResult(String message);

    void onEmptyName();

    void onEmptyEmail();

    void onEmptyMobile();

    /**
     * Called when either latitude or longitude is missing.
     */
    void onEmptyPinMap();

    void onEmptyMerchantType();

    void onEmptyCity();

    void onFinishRequest();

    void onEmptyMerchantName();

    void onCitySuccessResult(ResponseObject response, ArrayList<City> cityArrayList);

    void onCityFailedResult(String message);

    void onCityFinishRequest();

    void onMerchantTypeSuccessResult(ResponseObject response, ArrayList<MerchantType> merchantTypeArrayList);

    void onMerchantTypeFailedResult(String message);

    void onMerchantTypeFinishRequest();

    void onBankSuccessResult(ResponseObject response, ArrayList<Bank> bankArrayList);

    void onBankFailedResult(String message);

    void onBankFinishRequest();
}
