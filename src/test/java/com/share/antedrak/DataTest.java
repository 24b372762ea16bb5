/*
 * Checks two pieces without the server. The first test drives DBUtilities on a plain activity
 * through insert, update, delete and delete-all, and reads the cart back through getAllMeals and
 * calculateTotals. Its rules are one branch per cart, rows replaced by meal id, and add-ons priced
 * per unit. The second test feeds hand-written envelopes to each ExtractJSON method and checks
 * success, status, message and the typed data.
 */
package com.share.antedrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.share.antedrak.CartDB.DBUtilities;
import com.share.antedrak.Models.City;
import com.share.antedrak.Models.Coupon;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.User;
import com.share.antedrak.NetworkUtility.ExtractJSON;
import com.share.antedrak.NetworkUtility.ResponseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** The cart of DBUtilities on the Room CartDB, and ExtractJSON's envelope paths. */
public class DataTest extends AppTest {

    @Test
    public void cartTakesOneBranchAndTotalsQuantitiesWithAddons() {
        Activity screen = launch(Activity.class);
        DBUtilities cart = new DBUtilities(screen);

        cart.insertMeals(meal(101, 1, 10, 2, "[{'price':3},{'price':1}]"));
        assertEquals(28.0, cart.calculateTotals(), 0);   // 20 + 2*3 + 2*1

        cart.insertMeals(meal(201, 2, 5, 1, null));      // another branch: refused
        assertEquals(List.of(101), ids(cart));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The refusal text is read from the first child of the last view added to the activity's
        // content frame.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(screen.getString(R.string.diffrent_branch), message.getText().toString());

        cart.insertMeals(meal(102, 1, 6, 3, null));      // no add-ons: the meal alone
        // Three at 6 adds 18 to the earlier 28.
        assertEquals(46.0, cart.calculateTotals(), 0);
        cart.insertMeals(meal(101, 1, 10, 1, "[{'price':3}]"));   // same meal: its row is replaced
        assertEquals(List.of(101, 102), ids(cart));
        // 101 is now one at 10 with a 3 add-on, 13, plus 18 gives 31.
        assertEquals(31.0, cart.calculateTotals(), 0);

        cart.updateMeals(meal(101, 1, 10, 4, "[{'price':3}]"));
        // Four of 101 gives 40 + 4 * 3 = 52, plus 18 gives 70.
        assertEquals(70.0, cart.calculateTotals(), 0);
        cart.deleteMeals(meal(102, 1, 6, 3, null));
        assertEquals(List.of(101), ids(cart));
        // Only 101 remains, so the total is 52.
        assertEquals(52.0, cart.calculateTotals(), 0);

        cart.deleteAll();
        cart.insertMeals(meal(201, 2, 5, 1, null));      // an emptied cart takes any branch
        assertEquals(List.of(201), ids(cart));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void extractJsonReadsEachEnvelope() throws JSONException {
        ExtractJSON extract = new ExtractJSON();

        ResponseObject one = extract.extractOneObjectOfType(json("{'success':true,'status':200,'message':'ok','data':{'code':'SAVE10'}}"), Coupon.class);
        assertTrue(one.isSuccess());
        assertEquals(200, one.getStatus());
        assertEquals("ok", one.getMessage());
        assertEquals("SAVE10", ((Coupon) one.getData()).getCode());

        // In a list envelope, data is an array and each element becomes a City.
        ResponseObject list = extract.extractObjectsOfType(json("{'success':true,'data':[{'id':1,'name':'Riyadh'},{'id':2,'name':'Jeddah'}]}"), City.class);
        List<City> cities = (ArrayList<City>) list.getData();
        assertEquals("Jeddah", cities.get(1).getName());
        assertEquals(2, cities.size());

        // The paged form keeps its list under data.items, beside the page numbers.
        ResponseObject paged = extract.extractObjectsOfTypeWithPaging(
                json("{'success':true,'data':{'items':[{'id':601},{'id':602}],'current_page':1,'last_page':2}}"), Meals.class);
        List<Meals> meals = (ArrayList<Meals>) paged.getData();
        assertEquals(602, meals.get(1).getId());
        assertEquals(2, meals.size());

        // A paged or review reply without its list is no success (no list to read).
        assertFalse(extract.extractObjectsOfTypeWithPaging(json("{'success':true,'data':null}"), Meals.class).isSuccess());
        assertFalse(extract.extractObjectsOfTypeWithReviews(json("{'success':true,'data':{}}"), Meals.class).isSuccess());

        // extractLogin takes the user from a one-element array or from a plain object.
        User fromArray = (User) extract.extractLogin(json("{'success':true,'data':[{'name':'Sara'}]}")).getData();
        User fromObject = (User) extract.extractLogin(json("{'success':true,'data':{'name':'Omar'}}")).getData();
        assertEquals("Sara", fromArray.getName());
        assertEquals("Omar", fromObject.getName());

        // A failed envelope with null data still yields its status and message.
        ResponseObject failed = extract.extractOneObjectOfType(json("{'success':false,'status':422,'message':'Coupon expired','data':null}"), Coupon.class);
        assertFalse(failed.isSuccess());
        assertEquals(422, failed.getStatus());
        assertEquals("Coupon expired", failed.getMessage());
        // An error body read as the envelope itself, as ApiMethods.parseError does, keeps the message too.
        ResponseObject error = extract.extractOneObjectOfType(json("{'success':false,'status':401,'message':'Sign in again'}"), ResponseObject.class);
        assertEquals("Sign in again", error.getMessage());
        assertEquals(401, error.getStatus());
    }

    /**
     * Builds a meal by concatenation; a null addons becomes the JSON literal null, so the meal
     * gets no add-on list. Single quotes turn into double quotes before Gson reads it.
     */
    private static Meals meal(int id, int branch, double price, int quantity, String addons) {
        return new Gson().fromJson(("{'id':" + id + ",'quantity':" + quantity + ",'prices':{'price':" + price
                + "},'branch':{'id':" + branch + "},'addons':" + addons + "}").replace('\'', '"'), Meals.class);
    }

    /**
     * Meal ids in the order getAllMeals returns them.
     */
    private static List<Integer> ids(DBUtilities cart) {
        List<Integer> ids = new ArrayList<>();
        for (Meals m : cart.getAllMeals()) ids.add(m.getId());
        return ids;
    }

    /**
     * Lets test JSON be written with single quotes; an apostrophe inside a value would turn into a
     * quote too.
     */
    private static JSONObject json(String text) throws JSONException {
        return new JSONObject(text.replace('\'', '"'));
    }
}
