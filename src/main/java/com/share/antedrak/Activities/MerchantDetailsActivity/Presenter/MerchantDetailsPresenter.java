/*
 * Serves the branch menu screen: it reads and writes the local cart, loads the branch details from
 * the server and toggles the branch as a favorite. After each cart change it recomputes the totals
 * and the item count from the whole cart and passes both to the view, so the view does not keep
 * its own tally. Checkout opens the cart screen for a result only when the cart holds at least one
 * meal. Favoriting needs a stored user; without one the sign-in sheet opens and no request is
 * sent.
 */
package com.share.antedrak.Activities.MerchantDetailsActivity.Presenter;

import androidx.fragment.app.FragmentActivity;

import com.share.antedrak.Activities.CartActivity.View.CartActivity;
import com.share.antedrak.Activities.MerchantDetailsActivity.View.MerchantDetailsView;
import com.share.antedrak.BottomSheets.SigninAndRegister.View.SignInAndRegisterBSFragment;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.NetworkUtility.ApiMethods;
import com.share.antedrak.NetworkUtility.ResponseObject;
import com.share.antedrak.NetworkUtility.UniversalCallBack;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;

public class MerchantDetailsPresenter {

    private FragmentActivity mActivity;
    private MerchantDetailsView view;
    private DBUtilities dbUtilities;
    private PreferenceClass preferenceClass;

    public MerchantDetailsPresenter(FragmentActivity mActivity, MerchantDetailsView view) {
        this.view = view;
        this.mActivity = mActivity;
        dbUtilities = new DBUtilities(mActivity);
        preferenceClass = new PreferenceClass(mActivity);
    }

    public void checkOut() {
        if (dbUtilities.getAllMeals().size() > 0) {
            // The cart screen opens for a result under CART_REQUEST_CODE, so the calling activity
            // receives its outcome.
            StaticMethods.openActivityForResult(mActivity, CartActivity.class, Constants.CART_REQUEST_CODE, false);
        } else {
            // An empty cart only shows a message, and nothing opens.
            StaticMethods.showToastSuccess(mActivity.getString(R.string.empty_cart), mActivity);
        }
    }

    public void insertItemToDB(Meals object) {
        // The return value of insertMeals is not checked, so the view gets fresh totals whether or
        // not the row was stored.
        dbUtilities.insertMeals(object);
        view.onInsertItemToDB(dbUtilities.calculateTotals(), dbUtilities.getAllMeals().size());
    }

    public void updateItemToDB(Meals object) {
        dbUtilities.updateMeals(object);
        // Updates also report through onInsertItemToDB, so the view treats a quantity change the
        // same as an insert.
        view.onInsertItemToDB(dbUtilities.calculateTotals(), dbUtilities.getAllMeals().size());
    }

    public void deleteItemFromDB(Meals object) {
        dbUtilities.deleteMeals(object);
        view.onDeleteItemFromDB(dbUtilities.calculateTotals(), dbUtilities.getAllMeals().size());
    }

    /**
     * The cart is always emptied, but the view hears about it only when delete is false.
     */
    public void deleteAllFromDB(boolean delete) {
        dbUtilities.deleteAll();
        if (!delete) {
            view.onDeleteAllItems();
        }
    }


    public void getAllFromDB() {
        // Reads without changing the cart, so the view can be refreshed with the stored totals and
        // count.
        view.onInsertItemToDB(dbUtilities.calculateTotals(), dbUtilities.getAllMeals().size());
    }

    public int getItemCountFromDB() {
        return dbUtilities.getAllMeals().size();
    }


    public void getBranchesDetails(int id) {
        new ApiMethods(mActivity, false).jsonGetBranchDetails(id, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // Success data is cast to BranchDetails; a failed response and a transport
                    // failure both go to onBranchResultFailed.
                    view.onBranchResult(responseObject, (BranchDetails) responseObject.getData());
                } else {
                    view.onBranchResultFailed(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                view.onBranchResultFailed(errorMsg);
            }

            @Override
            public void onFinish() {
                view.onFinishBranchRequest();
            }
        });
    }

    public void favorite(int id) {
        if (preferenceClass.getUser() != null) {
            jsonFavorite(id);
        } else {
            // Without a stored user the sign-in sheet appears at once and the favorite is not
            // requested, so the user has to tap again after signing in.
            new SignInAndRegisterBSFragment().showNow(mActivity.getSupportFragmentManager(), "");
        }
    }

    private void jsonFavorite(int id) {
        new ApiMethods(mActivity, true).jsonFavorite(id, new UniversalCallBack() {
            @Override
            public void onResponse(ResponseObject responseObject) {
                if (responseObject.isSuccess()) {
                    // The reply's data is cast to Branch and handed to the view unchanged.
                    view.onFavoriteResult(responseObject, (Branch) responseObject.getData());
                } else {
                    view.onFavoriteResultFailed(responseObject.getMessage());
                }
            }

            @Override
            public void onFailure(Object object, String errorMsg) {
                view.onFavoriteResultFailed(errorMsg);
            }

            @Override
            public void onFinish() {
                view.onFinishFavoriteRequest();
            }
        });
    }
}
