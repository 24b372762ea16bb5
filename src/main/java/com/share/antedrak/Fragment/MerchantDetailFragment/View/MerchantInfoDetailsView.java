/*
 * Callbacks a branch-details screen implements to receive the loaded BranchDetails, a failure
 * message, and the end of a request.
 */
package com.share.antedrak.Fragment.MerchantDetailFragment.View;

import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.NetworkUtility.ResponseObject;

public interface MerchantInfoDetailsView {
    //    -------------Branch details --------------
    void onBranchResult(ResponseObject response, BranchDetails item);

    void onBranchResultFailed(String message);

    void onFinishBranchRequest();

}
