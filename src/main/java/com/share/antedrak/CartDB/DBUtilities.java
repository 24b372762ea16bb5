/*
 * Wraps the cart database's meal DAO for one activity. It inserts, updates, deletes and lists cart
 * meals, and adds up the cart total. An insert goes through only when the meal's branch matches
 * the first stored meal's branch, and the outcome is shown to the user as a toast.
 */
package com.share.antedrak.CartDB;

import android.app.Activity;

import com.share.antedrak.Models.FoodAddons;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.StaticMethods;

import java.util.List;

public class DBUtilities {
    private CartDB cartDB;
    private Activity mActivity;

    public DBUtilities(Activity activity) {
        cartDB = CartDB.getDatabaseInstance(activity);
        mActivity = activity;
    }

    /**
     * Adds the meal only when its branch matches the cart's branch. Otherwise it shows the
     * different-branch error and leaves the cart unchanged. Returns whether the meal was stored.
     */
    public boolean insertMeals(Meals meals) {
        if (checkMealId(meals)) {
            cartDB.mealsDao().insertProduct(meals);
            StaticMethods.showToastSuccess(mActivity.getString(R.string.added_to_cart), mActivity);
            return true;
        } else {
            StaticMethods.showToastError(mActivity.getString(R.string.diffrent_branch), mActivity);
            return false;
        }
    }

    /**
     * An empty cart accepts any meal. Otherwise the meal's branch id is compared with the first
     * stored meal's branch id, because that meal is the one that set the cart's branch.
     */
    private boolean checkMealId(Meals meals) {
        if (cartDB.mealsDao().getAll().size() == 0) {
            return true;
        } else {
            return (meals.getBranch().getId() == cartDB.mealsDao().getAll().get(0).getBranch().getId());
        }
    }

    public void deleteAll() {
        cartDB.mealsDao().deleteAll();
    }

    public void updateMeals(Meals meals) {
        cartDB.mealsDao().updateProduct(meals);
    }

    public void deleteMeals(Meals meals) {
        cartDB.mealsDao().delete(meals);
    }

    public List<Meals> getAllMeals() {
        return cartDB.mealsDao().getAll();
    }

    /**
     * Each meal adds price × quantity, and each of its addons adds addon price × the meal's
     * quantity. For example, price 10, quantity 2 and addons 3 and 1 give 20 + 6 + 2 = 28.
     */
    public double calculateTotals() {
        double totalprice = 0.0;
        for (int i = 0; i < cartDB.mealsDao().getAll().size(); i++) {
            Meals meals = cartDB.mealsDao().getAll().get(i);
            totalprice = totalprice + (meals.getPrices().getPrice() * meals.getQuantity());
            // Loop for addons
            if (meals.getAddons() != null) {
                for (int k = 0; k < meals.getAddons().size(); k++) {
                    totalprice = totalprice + ((meals.getAddons().get(k).getPrice()) * meals.getQuantity());
                }
            }
        }
        return totalprice;
    }
}
