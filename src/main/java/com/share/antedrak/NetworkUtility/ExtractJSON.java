/*
 * Turns a server reply held in a JSONObject into a ResponseObject in two stages. First, one of
 * three envelope readers copies success, status and message, and stores as data the raw JSON text
 * found at "data", "data.items" or "data.reviews.data". Then, only when success is true, a public
 * extract method replaces that text with objects that Gson builds for the requested class: a list,
 * a single object, or a User. Parse errors are logged rather than rethrown, so callers must check
 * isSuccess before casting getData.
 */
package com.share.antedrak.NetworkUtility;

import android.util.Log;

import com.google.gson.Gson;
import com.share.antedrak.Models.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtractJSON {

    /**
     * Missing keys fall back to the opt defaults: false for success, 0 for status and "" for
     * message. optString turns a nested object or array into its JSON text, which later stages
     * parse again.
     */
    public ResponseObject extractResponse(JSONObject response) {
        ResponseObject responseObject = new ResponseObject();

        if (response != null && !response.toString().trim().isEmpty()) {
            try {
                responseObject.setSuccess(response.optBoolean("success"));
                responseObject.setStatus(response.optInt("status"));
                responseObject.setMessage(response.optString("message"));
                responseObject.setData(response.optString("data"));

            } catch (Exception e) {
                Log.v("extractResponse",e.getMessage());
                e.printStackTrace();
            }
        }
        return responseObject;

    }

    public ResponseObject extractResponseForPaging(JSONObject response) {
        ResponseObject responseObject = new ResponseObject();

        if (response != null && !response.toString().trim().isEmpty()) {
            try {
                responseObject.setSuccess(response.optBoolean("success"));
                responseObject.setStatus(response.optInt("status"));
                responseObject.setMessage(response.optString("message"));
                // optJSONObject returns null when "data" is missing or not an object. The
                // exception is caught, and the reply, with no data, is not a success.
                responseObject.setData(response.optJSONObject("data").optString("items"));

            } catch (Exception e) {
                Log.v("extractResponse",e.getMessage());
                e.printStackTrace();
                // Resets success after a missing "data" or "items", so the wrapper methods skip
                // item parsing for this reply.
                responseObject.setSuccess(false);
            }
        }
        return responseObject;

    }

    public ResponseObject extractResponseForReview(JSONObject response) {
        ResponseObject responseObject = new ResponseObject();

        if (response != null && !response.toString().trim().isEmpty()) {
            try {
                responseObject.setSuccess(response.optBoolean("success"));
                responseObject.setStatus(response.optInt("status"));
                responseObject.setMessage(response.optString("message"));
                // Reads data.reviews.data. getJSONObject throws if "reviews" is absent, leaving
                // data unset, and the reply is then not a success.
                responseObject.setData(response.optJSONObject("data").getJSONObject("reviews").optString("data"));

            } catch (Exception e) {
                e.printStackTrace();
                responseObject.setSuccess(false);
            }
        }
        return responseObject;

    }

    /**
     * Tries the text as a JSON array and deserializes each element, so "[{...},{...}]" gives two
     * items. If the text is not an array, the JSONException branch deserializes the whole text as
     * one object, giving a one-element list.
     */
    private <T> ArrayList<T> extractResponseItems(String itemsAsString, Class<T> tClass) {
        ArrayList<T> itemsList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(itemsAsString);
            for (int i = 0; i < jsonArray.length(); i++) {
                Gson gson = new Gson();
                itemsList.add(gson.fromJson(jsonArray.get(i).toString(), tClass));
            }
        } catch (JSONException e1) {
            Log.v("extractResponseItem", e1.getMessage());

            Gson gson = new Gson();
            itemsList.add(gson.fromJson(itemsAsString, tClass));

        } catch (Exception e2) {
            Log.v("extractResponseItem", e2.getMessage());
            e2.printStackTrace();
        }
        return itemsList;
    }

    /**
     * Returns Object, so callers cast to tClass. Text that is not a JSON object goes straight to
     * Gson, and any other failure leaves the result null.
     */
    private <T> Object extractResponseItem(String itemsAsString, Class<T> tClass) {
        Object object = null;
         try {
            JSONObject jsonObject = new JSONObject(itemsAsString);
            object = new Gson().fromJson(jsonObject.toString(), tClass);
        }catch (JSONException e1) {
             object = new Gson().fromJson(itemsAsString, tClass);
        }
        catch (Exception e2){
            Log.v("extractResponseItem", e2.getMessage());
            e2.printStackTrace();
        }

        return  object;

    }

    /**
     * Data becomes an ArrayList of tClass, read from the top-level "data" field.
     */
    public <T> ResponseObject extractObjectsOfType(JSONObject response, Class<T> tClass) {
        ResponseObject responseObject = extractResponse(response);
        if (responseObject.isSuccess()) {
            responseObject.setData(extractResponseItems(responseObject.getData().toString(), tClass));
        }
        return responseObject;
    }

    /**
     * Same list conversion, but the source is data.items.
     */
    public <T> ResponseObject extractObjectsOfTypeWithPaging(JSONObject response, Class<T> tClass) {
        ResponseObject responseObject = extractResponseForPaging(response);
        if (responseObject.isSuccess()) {
            responseObject.setData(extractResponseItems(responseObject.getData().toString(), tClass));
        }
        return responseObject;
    }

    /**
     * Same list conversion over data.reviews.data.
     */
    public <T> ResponseObject extractObjectsOfTypeWithReviews(JSONObject response, Class<T> tClass) {
        ResponseObject responseObject = extractResponseForReview(response);
        if (responseObject.isSuccess()) {
            responseObject.setData(extractResponseItems(responseObject.getData().toString(), tClass));
        }
        return responseObject;
    }

    /**
     * Data becomes a single tClass instance instead of a list.
     */
    public <T> ResponseObject extractOneObjectOfType(JSONObject response, Class<T> tClass) {
        ResponseObject responseObject = extractResponse(response);
        if (responseObject.isSuccess()) {
            responseObject.setData(extractResponseItem(responseObject.getData().toString(), tClass));
        }
        return responseObject;
    }

    /**
     * Accepts user data sent either as an array, whose first element is used, or as a single
     * object, and stores a User as data.
     */
    public ResponseObject extractLogin(JSONObject response) {
        ResponseObject responseObject = extractResponse(response);
        if (responseObject.isSuccess()) {
            JSONObject jsonObject = null;
            try {
                 // The array form is tried first; any exception from it falls through to parsing
                 // the same text as an object.
                 jsonObject = new JSONArray(responseObject.getData().toString()).getJSONObject(0);
            } catch (Exception e) {
                try {
                    jsonObject = new JSONObject(responseObject.getData().toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
             }
            responseObject.setData(new Gson().fromJson(jsonObject.toString(), User.class));
        }
        return responseObject;
    }

}
