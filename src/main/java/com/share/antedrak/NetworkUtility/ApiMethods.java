/*
 * Wraps every server call the app makes: each public method builds one AndroidNetworking request
 * (GET, POST, multipart upload or DELETE), adds the Accept-Language header from PreferenceClass
 * and, for many calls, the saved access token, then maps the JSON reply with ExtractJSON into a
 * model for a UniversalCallBack. Each success handler dismisses the loading dialog, logs the
 * reply, calls onFinish and then onResponse. Each failure goes through parseError, which closes
 * the dialog, calls onFinish and then onFailure with a message, and hands an unauthorised status
 * to showMessageFinishToken. The constructor opens the dialog when asked, so an instance belongs
 * right before the request it covers. The saved address read at construction supplies the
 * coordinates for the branch list and map queries.
 */
package com.share.antedrak.NetworkUtility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.share.antedrak.Activities.SplashActivity.View.SplashActivity;
import com.share.antedrak.Models.Bank;
import com.share.antedrak.Models.Branch;
import com.share.antedrak.Models.BranchDetails;
import com.share.antedrak.Models.CartTotal;
import com.share.antedrak.Models.City;
import com.share.antedrak.Models.Coupon;
import com.share.antedrak.Models.Home;
import com.share.antedrak.Models.JoinUs;
import com.share.antedrak.Models.Meals;
import com.share.antedrak.Models.MealsDetails;
import com.share.antedrak.Models.MerchantType;
import com.share.antedrak.Models.MyAddress;
import com.share.antedrak.Models.Notification;
import com.share.antedrak.Models.OrderRequest;
import com.share.antedrak.Models.Orders;
import com.share.antedrak.Models.Support;
import com.share.antedrak.Models.TermsCondition;
import com.share.antedrak.Models.User;
import com.share.antedrak.R;
import com.share.antedrak.Utilities.ConnectionDetector;
import com.share.antedrak.Utilities.Constants;
import com.share.antedrak.Utilities.PreferenceClass;
import com.share.antedrak.Utilities.StaticMethods;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-instance state only: the activity, its dialog helper and preferences, and the
 * coordinates captured once in the constructor. Requests run asynchronously, so each public method
 * returns at once and its listener fires later with the reply or the error.
 */
public class ApiMethods {
    /**
     * Context for the dialog, the preferences, string resources and the sign-out navigation in
     * showMessageFinishToken.
     */
    private Activity mActivity;
    /**
     * Created per instance; the constructor may show it, and each reply handler, on success and on
     * failure alike, calls dismissLoading on it. If one instance runs several requests, the first
     * reply to arrive closes the dialog for all of them.
     */
    private LoadingAndDialog loadingAndDialog;
    /**
     * Source of the Accept-Language header, of the saved user whose access_token goes in the
     * Authorization header, and of the saved address that gives the coordinates.
     */
    private PreferenceClass preferenceClass;
    private ConnectionDetector connectionDetector;
    /**
     * Text forms of the saved address latitude and longitude, set once in the constructor; besides
     * the constructor's log, only jsonGetBranches and jsonGetBranchesForMap read them. They stay
     * null when no address is saved, and an address saved later is not seen by an instance that
     * already exists.
     */
    private String mapLat, mapLng;

    /**
     * Pass dialog as true to show the plain loading dialog at once; it stays up until a success
     * handler or parseError dismisses it, so pair it with a request on the same instance.
     */
    public ApiMethods(Activity activity, boolean dialog) {
        mActivity = activity;
        loadingAndDialog = new LoadingAndDialog(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        preferenceClass = new PreferenceClass(mActivity);
        // Runs on each construction, before any request method on this instance can build a
        // request, so the networking library has the activity context when the first call is made.
        AndroidNetworking.initialize(mActivity);
        if (dialog)
            loadingAndDialog.showLoading();
        // getMyAddress is read again for each coordinate; the empty-string concatenation turns the
        // stored numbers into text, so a latitude of 24.7 becomes "24.7" for the URL templates.
        if (preferenceClass.getMyAddress() != null) {
            mapLat = "" + preferenceClass.getMyAddress().getLat();
            mapLng = "" + preferenceClass.getMyAddress().getLng();
            Log.v("myCurrentLocation", (mapLat + " " + mapLng));
        }
    }

    /**
     * Works like the two-argument constructor, but the dialog is shown with the loading string
     * resource and the caller's message passed to showLoading.
     */
    public ApiMethods(Activity activity, boolean dialog, String message) {
        mActivity = activity;
        loadingAndDialog = new LoadingAndDialog(mActivity);
        preferenceClass = new PreferenceClass(mActivity);
        AndroidNetworking.initialize(mActivity);
        if (dialog)
            loadingAndDialog.showLoading(mActivity.getString(R.string.loading), message);
        if (preferenceClass.getMyAddress() != null) {
            mapLat = "" + preferenceClass.getMyAddress().getLat();
            mapLng = "" + preferenceClass.getMyAddress().getLng();
            Log.v("myCurrentLocation", (mapLat + " " + mapLng));
        }
    }

    /**
     * The saved user's token is no longer accepted: the user is told, and signed out on this
     * device as the Account screen's sign out does. Without a saved user (a guest) nothing happens.
     */
    private void showMessageFinishToken() {
        // The guard keeps a guest on the current screen when a request sent with an empty token
        // comes back unauthorised; no toast, no clearing and no navigation take place.
        if (preferenceClass.getUser() == null) return;
        StaticMethods.showToastErrorBS(mActivity.getString(R.string.session_ended), mActivity);
        // Runs before clearAll, while the preferences it receives still hold the user's saved
        // data; swapping these two lines would hand it already cleared preferences.
        StaticMethods.setTopics(preferenceClass, false);
        preferenceClass.clearAll();
        // Navigation happens only after the preferences are cleared, so the splash screen starts
        // with no saved user or token.
        StaticMethods.openActivity(mActivity, SplashActivity.class, true);
    }

    /**
     * Shared failure path for all requests. The error body is expected to be a JSON object that
     * ExtractJSON can map to ResponseObject, whose message is handed to onFailure. A body that is
     * not JSON, or none at all (no reply came), still ends the request, with the general error.
     */
    private void parseError(ANError anError, String stag, UniversalCallBack callBack) {
        try {
            // Dismissed first, so the dialog closes on every failure, including the branch where
            // the body cannot be parsed.
            loadingAndDialog.dismissLoading();
            // nullToEmpty turns a missing error body into an empty string; logging stays possible,
            // and new JSONObject then throws JSONException for it, which routes a failure with no
            // body into the catch block rather than a NullPointerException.
            Log.v(stag, Strings.nullToEmpty(anError.getErrorBody()));
            Log.v(stag, anError.getErrorDetail());
            JSONObject jsonObject = new JSONObject(Strings.nullToEmpty(anError.getErrorBody()));
            // onFinish runs before onFailure in both branches, the same order the success handlers
            // use with onResponse, so callers can reset their screen before handling the result.
            callBack.onFinish();
            ResponseObject responseObject = new ExtractJSON().extractOneObjectOfType(jsonObject, ResponseObject.class);
            // The check reads the status field inside the JSON body, not the HTTP status of the
            // reply. The sign-out runs before onFailure, so by the time the caller hears of the
            // failure the preferences are already cleared.
            if (responseObject.getStatus() == ApiConstants.NOT_AUTH_CODE)
                showMessageFinishToken();
            callBack.onFailure(anError, responseObject.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v(stag, Objects.requireNonNull(e.getMessage()));
            callBack.onFinish();
            callBack.onFailure(anError, mActivity.getString(R.string.error));
        }
    }

    /**
     * Returns the token exactly as saved, with no scheme prefix added here. Guests get an empty
     * string, so requests that add an Authorization header still send one, only with an empty
     * value.
     */
    private String getMyToken() {
        String acceessToken = "";
        if (preferenceClass.getUser() != null) {
            acceessToken = preferenceClass.getUser().getAccess_token();
        }
        return acceessToken;
    }

    /* Login */
    public void jsonLogin(String mobile, UniversalCallBack callBack) {
        // No Authorization header is sent; the body carries only the mobile number with the fixed
        // prefix +966 put in front, so callers pass the number without it: "501234567" goes out as
        // "+966501234567".
        String stag = "jsonLogin";
        Log.v(stag, ApiConstants.API_LOGIN);
        AndroidNetworking.post(ApiConstants.API_LOGIN)
                .addBodyParameter("mobile", ("+966" + mobile))
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        // onFinish comes before onResponse, so a callback that resets screen state
                        // in onFinish does so before the result is applied; the reply is mapped as
                        // a single User.
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, User.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Every failure of this request, a server error reply or a connection
                        // error alike, goes to parseError with this method's tag for logging.
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Logout */
    public void jsonLogout(UniversalCallBack callBack) {
        // Sends no body; only the Authorization header identifies the session. The reply is read
        // as a bare ResponseObject, and nothing in this method touches the saved preferences.
        String stag = "jsonLogout";
        Log.v(stag, ApiConstants.API_LOGOUT);
        AndroidNetworking.post(ApiConstants.API_LOGOUT)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, ResponseObject.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Update_language */
    public void jsonUpdateLanguage(String language, UniversalCallBack callBack) {
        // The body carries the chosen language, while Accept-Language carries whatever is saved in
        // preferences when this runs, so the two can differ if preferences are updated afterwards.
        String stag = "UpdateLanguage";
        Log.v(stag, ApiConstants.API_UPDATE_LANGUAGE);
        AndroidNetworking.post(ApiConstants.API_UPDATE_LANGUAGE)
                .addBodyParameter("language", language)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, ResponseObject.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Update_notification */
    public void jsonUpdateNotification(int notification, UniversalCallBack callBack) {
        // The int is sent as text through the empty-string concatenation, so 1 becomes "1"; the
        // method passes any value on unchecked and reads the reply as a ResponseObject.
        String stag = "UpdateNotification";
        Log.v(stag, ApiConstants.API_UPDATE_NOTIFICATION);
        AndroidNetworking.post(ApiConstants.API_UPDATE_NOTIFICATION)
                .addBodyParameter("notification", "" + notification)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, ResponseObject.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Verify Mobile */
    public void jsonVerify(String mobile, String code, UniversalCallBack callBack) {
        // Pairs the mobile, with the same +966 prefix as jsonLogin, with the given code; no token
        // is sent, and the reply is read as a User, the same model login returns.
        String stag = "jsonVerify";
        Log.v(stag, ApiConstants.API_VERIFY);
        AndroidNetworking.post(ApiConstants.API_VERIFY)
                .addBodyParameter("mobile", ("+966" + mobile))
                .addBodyParameter("code", code)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, User.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Register */
    public void jsonRegister(String name, String gender, String mobile, UniversalCallBack callBack) {
        // Name and gender go as given and only mobile gets the +966 prefix. Unlike login and
        // verify, the reply goes through extractLogin instead of extractOneObjectOfType, so
        // onResponse receives whatever that method builds.
        String stag = "jsonRegister";
        Log.v(stag, ApiConstants.API_REGISTER);
        AndroidNetworking.post(ApiConstants.API_REGISTER)
                .addBodyParameter("name", name)
                .addBodyParameter("gender", gender)
                .addBodyParameter("mobile", ("+966" + mobile))
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractLogin(response));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Update mobile */
    public void jsonUpdateMobile(String mobile, UniversalCallBack callBack) {
        // Sent with the token; the new number gets the same +966 prefix as login and verify, and
        // the reply is read as a User.
        String stag = "UpdateMobile";
        Log.v(stag, ApiConstants.API_UPDATE_MOBILE);
        AndroidNetworking.post(ApiConstants.API_UPDATE_MOBILE)
                .addBodyParameter("mobile", ("+966" + mobile))
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, User.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* EditMyAccount */
    public void jsonEditProfile(User user, UniversalCallBack callBack) {
        String stag = "EditMyAccount";
        Log.v(stag, ApiConstants.API_UPDATE_PROFILE);
        // The whole user is logged as JSON, local image path included, before the request is
        // built.
        Log.v(stag, new Gson().toJson(user));
        // A multipart builder is used because the image, when present, travels as a file part next
        // to the text fields.
        ANRequest.MultiPartBuilder request = AndroidNetworking.upload(ApiConstants.API_UPDATE_PROFILE);
        // The image field holds a local file path; a null or empty path adds no file part, and
        // only the text fields are sent.
        if (user != null && !Strings.isNullOrEmpty(user.getImage())) {
            try {
                // Compressor writes a JPEG copy of the file at that path, and the copy is uploaded
                // under the part name image instead of the original.
                File imageFile = new Compressor(mActivity).
                        setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(new File(user.getImage()));
                request.addMultipartFile("image", imageFile);
            } catch (IOException e) {
                request.addMultipartFile("image", new File(user.getImage()));
                e.printStackTrace();
            }
        }
        // The text fields are sent as stored on user; mobile here gets no +966 prefix, unlike
        // login, verify and update-mobile. The reply is read as a User.
        request.addMultipartParameter("name", user.getName())
                .addMultipartParameter("email", user.getEmail())
                .addMultipartParameter("mobile", user.getMobile())
                .addMultipartParameter("dob", user.getDob())
                .addMultipartParameter("gender", user.getGender())
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, User.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* JoinUs */
    public void jsonJoinUs(JoinUs joinUs, UniversalCallBack callBack) {
        String stag = "JoinUs";
        Log.v(stag, ApiConstants.API_JOIN_US);
        // The whole JoinUs model is logged as JSON, including the local paths of both document
        // files, before the request is built.
        Log.v(stag, new Gson().toJson(joinUs));
        ANRequest.MultiPartBuilder request = AndroidNetworking.upload(ApiConstants.API_JOIN_US);
        // Each of the two documents is optional and handled on its own: a set path is compressed
        // to a JPEG copy and attached, or attached unchanged when compression throws IOException;
        // a null or empty path adds no part.
        if (joinUs != null && !Strings.isNullOrEmpty(joinUs.getId_file())) {
            try {
                File imageFile = new Compressor(mActivity).
                        setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(new File(joinUs.getId_file()));
                request.addMultipartFile("id_file", imageFile);
            } catch (IOException e) {
                request.addMultipartFile("id_file", new File(joinUs.getId_file()));
                e.printStackTrace();
            }
        }

        if (joinUs != null && !Strings.isNullOrEmpty(joinUs.getComm_registration_file())) {
            try {
                File imageFile = new Compressor(mActivity).
                        setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(new File(joinUs.getComm_registration_file()));
                request.addMultipartFile("comm_registration_file", imageFile);
            } catch (IOException e) {
                request.addMultipartFile("comm_registration_file", new File(joinUs.getComm_registration_file()));
                e.printStackTrace();
            }
        }

        // city_id and merchant_type_id are numbers turned into text by concatenation; the other
        // fields are passed through as JoinUs holds them, and only mobile gets the +966 prefix.
        request.addMultipartParameter("name", joinUs.getName())
                .addMultipartParameter("email", joinUs.getEmail())
                .addMultipartParameter("mobile", ("+966" + joinUs.getMobile()))
                .addMultipartParameter("lat", joinUs.getLat())
                .addMultipartParameter("lng", joinUs.getLng())
                .addMultipartParameter("merchant_name", joinUs.getMerchant_name())
                .addMultipartParameter("city_id", "" + joinUs.getCity_id())
                .addMultipartParameter("merchant_type_id", "" + joinUs.getMerchant_type_id())
                .addMultipartParameter("gender", joinUs.getGender())
                .addMultipartParameter("id_no", joinUs.getId_no())
                .addMultipartParameter("comm_registration_no", joinUs.getComm_registration_no())
                .addMultipartParameter("bank_id", joinUs.getBank_id())
                .addMultipartParameter("i_ban", joinUs.getI_ban())
                .addMultipartParameter("swift_code", joinUs.getSwift_code())
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        // The reply is read as a User, the same model the profile calls return.
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, User.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get cities */
    public void jsonGetCities(UniversalCallBack callBack) {
        // Sent without a token; extractObjectsOfType reads the reply as a list of City models
        // rather than a single object.
        String stag = "GetCities";
        Log.v(stag, ApiConstants.API_GET_CITIES);
        AndroidNetworking.get(ApiConstants.API_GET_CITIES)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfType(response, City.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get banks */
    public void jsonGetBanks(UniversalCallBack callBack) {
        // Same shape as the cities call: no token, and the reply is read as a list of Bank models.
        String stag = "GetBanks";
        Log.v(stag, ApiConstants.API_GET_BANKS);
        AndroidNetworking.get(ApiConstants.API_GET_BANKS)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfType(response, Bank.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get merchant type */
    public void jsonGetMerchantType(UniversalCallBack callBack) {
        // No token; the reply is read as a list of MerchantType models, the same list parsing as
        // cities and banks.
        String stag = "GetMerchantType";
        Log.v(stag, ApiConstants.API_MERCHANT_TYPE);
        AndroidNetworking.get(ApiConstants.API_MERCHANT_TYPE)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfType(response, MerchantType.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get home */
    public void jsonGetHome(UniversalCallBack callBack) {
        // Sent without a token and without the saved coordinates; the reply is read as one Home
        // object.
        String stag = "jsonGetHome";
        Log.v(stag, ApiConstants.API_HOME);
        AndroidNetworking.get(ApiConstants.API_HOME)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Home.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get Profile */
    public void jsonGetProfile(UniversalCallBack callBack) {
        // Needs the token; for a guest the header is empty, and whatever the server answers is
        // handled by parseError like any other failure.
        String stag = "jsonGetProfile";
        Log.v(stag, ApiConstants.API_GET_PROFILE);
        AndroidNetworking.get(ApiConstants.API_GET_PROFILE)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, User.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get branch meals */
    public void jsonSearchMeals(int page, int branchId, String search, UniversalCallBack callBack) {
        String stag = "jsonSearchMeals";
        // page is appended to the format template before formatting, so the template's own
        // placeholder receives branchId and the page number ends the string: page 3 and branch 12
        // give the template filled with 12, followed by 3. Locale.UK fixes the formatting locale,
        // so the URL does not depend on the device's locale.
        String url = String.format(Locale.UK, ApiConstants.API_SEARCH_MEALS + page, branchId);
        // The search term is percent-encoded by Uri.encode, so spaces and non-ASCII letters keep
        // their meaning in the query; a null or empty term adds nothing.
        if (!Strings.isNullOrEmpty(search)) url += "&search=" + Uri.encode(search);
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        // No token is sent; the reply is read as a paged list of Meals by
                        // extractObjectsOfTypeWithPaging.
                        callBack.onResponse(new ExtractJSON().extractObjectsOfTypeWithPaging(response, Meals.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get branches */
    public void jsonGetBranches(int page, int category_id, int sub_category_id, String option, String search, UniversalCallBack callBack) {
        String stag = "GetBranches";
        // The template receives mapLat and mapLng captured in the constructor, and page is
        // appended before formatting, as in jsonSearchMeals.
        String url = String.format(Locale.UK, ApiConstants.API_GET_BRANCHES + page, mapLat, mapLng);
        // Zero for either id means no filter, so that parameter is left out of the query; any
        // other value is appended as is.
        if (category_id != 0) url += "&category_id=" + category_id;
        if (sub_category_id != 0) url += "&sub_category_id=" + sub_category_id;
        // option is added as filter without encoding, unlike search on the next line, which goes
        // through Uri.encode.
        if (!Strings.isNullOrEmpty(option)) url += "&filter=" + option;
        if (!Strings.isNullOrEmpty(search)) url += "&search=" + Uri.encode(search);
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        // Sent without a token; the reply is read as a paged list of Branch
                        // models.
                        callBack.onResponse(new ExtractJSON().extractObjectsOfTypeWithPaging(response, Branch.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get Branches For Map */
    public void jsonGetBranchesForMap(int perPage, UniversalCallBack callBack) {
        String stag = "GetBranchesMap";
        // perPage, a page size rather than a page number, is appended to the map template, which
        // then receives the constructor's coordinates; the reply uses the same paged Branch
        // parsing as jsonGetBranches.
        String url = String.format(Locale.UK, ApiConstants.API_GET_BRANCHES_MAP + perPage, mapLat, mapLng);
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfTypeWithPaging(response, Branch.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Check coupon */
    public void jsonCheckCoupon(int branch_id, String coupon, UniversalCallBack callBack) {
        String stag = "CheckCoupon";
        Log.v(stag, ApiConstants.CHECK_COUPON);
        // The coupon is checked for one branch and sent without a token; the reply is read as a
        // Coupon.
        AndroidNetworking.post(ApiConstants.CHECK_COUPON)
                .setTag(stag)
                .addBodyParameter("branch_id", "" + branch_id)
                .addBodyParameter("coupon", coupon)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Coupon.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get my orders */
    public void jsonGetMyOrders(int page, int type, String search, UniversalCallBack callBack) {
        String stag = "GetMyOrders";
        // Any type other than Constants.ORDER_CURRENT selects the history segment, and the page
        // number is appended last: a current request for page 2 gives API_GET_ORDERS, then
        // ORDERS_CURRENT, then "2". An optional encoded search term follows.
        String url = ApiConstants.API_GET_ORDERS + (type == Constants.ORDER_CURRENT ? ApiConstants.ORDERS_CURRENT : ApiConstants.ORDERS_HISTORY) + page;
        if (!Strings.isNullOrEmpty(search)) url += "&search=" + Uri.encode(search);
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        // Sent with the token; the reply is read as a paged list of Orders.
                        callBack.onResponse(new ExtractJSON().extractObjectsOfTypeWithPaging(response, Orders.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Re-order */
    public void jsonReOrder(int order_id, UniversalCallBack callBack) {
        String stag = "jsonReOrder";
        // order_id is appended straight to the path; the reply is read as a list of MealsDetails,
        // the meals of that order, rather than as an order.
        String url = ApiConstants.API_RE_ORDERS + order_id;
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfType(response, MealsDetails.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Rate order */
    public void jsonRateOrder(int order_id, int rate, String rate_comment, UniversalCallBack callBack) {
        String stag = "jsonRateOrder";
        // rate is sent as text and comment as given, against the order id on the path; the reply
        // is read as a bare ResponseObject.
        String url = ApiConstants.API_RATE_ORDERS + order_id;
        Log.v(stag, url);
        AndroidNetworking.post(url)
                .setTag(stag)
                .addBodyParameter("rate", "" + rate)
                .addBodyParameter("comment", rate_comment)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, ResponseObject.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get order details */
    public void jsonGetOrderDetails(int order_id, UniversalCallBack callBack) {
        String stag = "OrderDetails";
        // Sent with the token; the reply is read as a single Orders object.
        String url = ApiConstants.API_GET_ORDER_DETAILS + order_id;
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Orders.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Cancel order */
    public void jsonCancelOrder(int order_id, UniversalCallBack callBack) {
        String stag = "CancelOrder";
        // A POST with no body, only the order id on the path and the token; the reply is read as
        // an Orders, the same model as the details call.
        String url = ApiConstants.API_CANCEL_ORDER + order_id;
        Log.v(stag, url);
        AndroidNetworking.post(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Orders.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get Branch details */
    public void jsonGetBranchDetails(int branch_id, UniversalCallBack callBack) {
        String stag = "GetBranchDetails";
        // Sent with the token, unlike the reviews call further down, and read as BranchDetails.
        String url = ApiConstants.API_GET_BRANCH_DETAILS + branch_id;
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, BranchDetails.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Favorite */
    public void jsonFavorite(int branch_id, UniversalCallBack callBack) {
        String stag = "jsonFavorite";
        // A POST with no body, only the branch id on the path and the token; the reply is read as
        // a Branch, so the caller gets the branch back rather than a bare status.
        String url = ApiConstants.API_FAVORITE + branch_id;
        Log.v(stag, url);
        AndroidNetworking.post(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Branch.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get Favorites */
    public void jsonGetFavorites(int page, UniversalCallBack callBack) {
        // Reuses the log tag of jsonFavorite, so the log lines of both calls appear under one tag;
        // the reply is read as a paged list of Branch models.
        String stag = "jsonFavorite";
        String url = ApiConstants.API_GET_FAVORITE + page;
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfTypeWithPaging(response, Branch.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get meal details */
    public void jsonGetMealDetails(int meal_id, UniversalCallBack callBack) {
        String stag = "GetMealDetails";
        // Sent with the token; the meal id is appended to the path, and the reply is read as one
        // MealsDetails.
        String url = ApiConstants.API_GET_MEAL_DETAILS + meal_id;
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, MealsDetails.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get Branches Reviews */
    public void jsonGetBranchReviews(int branch_id, UniversalCallBack callBack) {
        String stag = "jsonGetBranchReviews";
        // String.format places the branch id into the template under Locale.UK; no token is sent,
        // and the reply reuses the BranchDetails model.
        String url = String.format(Locale.UK, ApiConstants.API_GET_BRANCH_RATING, branch_id);
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, BranchDetails.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get Branch info */
    public void jsonGetBranchInfo(int branch_id, UniversalCallBack callBack) {
        String stag = "GetBranchInfo";
        // Built like the reviews URL, but sent with the token; the reply is also read as
        // BranchDetails.
        String url = String.format(Locale.UK, ApiConstants.API_GET_BRANCH_INFO, branch_id);
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, BranchDetails.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Add new location */
    public void jsonAddNewLocation(MyAddress myAddress, UniversalCallBack callBack) {
        String stag = "AddNewLocation";
        Log.v(stag, ApiConstants.API_ADD_LOCATION);
        // lat and lng are turned to text by concatenation, while name, address and type go as
        // MyAddress holds them; the server's reply is parsed back into a MyAddress.
        AndroidNetworking.post(ApiConstants.API_ADD_LOCATION)
                .setTag(stag)
                .addBodyParameter("name", myAddress.getName())
                .addBodyParameter("address", myAddress.getAddress())
                .addBodyParameter("lat", "" + myAddress.getLat())
                .addBodyParameter("lng", "" + myAddress.getLng())
                .addBodyParameter("type", myAddress.getType())
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, MyAddress.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get my locations */
    public void jsonGetMyLocations(UniversalCallBack callBack) {
        String stag = "GetMyLocations";
        Log.v(stag, ApiConstants.API_GET_MY_LOCATION);
        // Sent with the token; the reply is read as a list of MyAddress models, not paged.
        AndroidNetworking.get(ApiConstants.API_GET_MY_LOCATION)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfType(response, MyAddress.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get my notification */
    public void jsonGetMyNotification(int page, UniversalCallBack callBack) {
        String stag = "MyNotification";
        // The page number is appended to the path; the reply is read as a paged list of
        // Notification models.
        String url = ApiConstants.API_GET_NOTIFICATIONS + page;
        Log.v(stag, url);
        AndroidNetworking.get(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractObjectsOfTypeWithPaging(response, Notification.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Delete my location */
    public void jsonDeleteMyLocations(int address_id, UniversalCallBack callBack) {
        String stag = "DeleteMyLocations";
        String url = ApiConstants.API_DELETE_MY_LOCATION + address_id;
        Log.v(stag, url);
        // Uses HTTP DELETE with the address id on the path and the token; the reply is parsed as a
        // MyAddress.
        AndroidNetworking.delete(url)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, MyAddress.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Check order */
    public void jsonCheckOrder(OrderRequest orderRequest, UniversalCallBack callBack) {
        String stag = "CheckOrder";
        Log.v(stag, ApiConstants.API_CHECK_ORDER);
        // The cart is flattened into a single map of form fields with bracketed keys, because the
        // request body is a flat list of name and value pairs.
        HashMap<String, String> map = new HashMap<>();
        map.put("branch_id", "" + orderRequest.getBranch_id());
        map.put("coupon", "" + orderRequest.getCoupon());
        // For each meal at index i, meals[i][id] carries the meal id, meals[i][price] the id of
        // its price object rather than an amount, and meals[i][quantity] the count; two meals give
        // keys for indexes 0 and 1.
        for (int index = 0; index < orderRequest.getMeals().size(); index++) {
            map.put("meals[" + index + "][id]", "" + orderRequest.getMeals().get(index).getId());
            map.put("meals[" + index + "][price]", "" + orderRequest.getMeals().get(index).getPrices().getId());
            map.put("meals[" + index + "][quantity]", "" + orderRequest.getMeals().get(index).getQuantity());
            // A null addon list leaves the addon key out for that meal; an empty list sends an
            // empty string.
            if (orderRequest.getMeals().get(index).getAddons() != null) {
                StringBuilder stringAddon = new StringBuilder();
                // A comma follows each id, so addons 4 and 9 give "4,9," with a trailing comma.
                for (int indexAddon = 0; indexAddon < orderRequest.getMeals().get(index).getAddons().size(); indexAddon++) {
                    stringAddon.append(orderRequest.getMeals().get(index).getAddons().get(indexAddon).getId());
                    stringAddon.append(",");
                }
                map.put("meals[" + index + "][addon]", stringAddon.toString());
            }
        }
        Log.v(stag, map.toString());
        AndroidNetworking.post(ApiConstants.API_CHECK_ORDER)
                .setTag(stag)
                .addBodyParameter(map)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        // Sent with the token; the reply is read as a CartTotal.
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, CartTotal.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Checkout order */
    public void jsonCheckout(OrderRequest orderRequest, UniversalCallBack callBack) {
        String stag = "jsonCheckout";
        Log.v(stag, ApiConstants.API_CHECK_OUT);
        // Builds the same form as jsonCheckOrder plus payment type, pick-up time and note, each
        // turned to text by concatenation.
        HashMap<String, String> map = new HashMap<>();
        map.put("branch_id", "" + orderRequest.getBranch_id());
        map.put("coupon", "" + orderRequest.getCoupon());
        map.put("paid_type", "" + orderRequest.getPaid_type());
        map.put("pick_up_time", "" + orderRequest.getPick_up_time());
        map.put("note", "" + orderRequest.getNote());
        // Meals and addons are flattened exactly as in jsonCheckOrder, so both calls send the same
        // cart keys for the same OrderRequest.
        for (int index = 0; index < orderRequest.getMeals().size(); index++) {
            map.put("meals[" + index + "][id]", "" + orderRequest.getMeals().get(index).getId());
            map.put("meals[" + index + "][price]", "" + orderRequest.getMeals().get(index).getPrices().getId());
            map.put("meals[" + index + "][quantity]", "" + orderRequest.getMeals().get(index).getQuantity());
            if (orderRequest.getMeals().get(index).getAddons() != null) {
                StringBuilder stringAddon = new StringBuilder();
                for (int indexAddon = 0; indexAddon < orderRequest.getMeals().get(index).getAddons().size(); indexAddon++) {
                    stringAddon.append(orderRequest.getMeals().get(index).getAddons().get(indexAddon).getId());
                    stringAddon.append(",");
                }
                map.put("meals[" + index + "][addon]", stringAddon.toString());
            }
        }
        Log.v(stag, map.toString());
        AndroidNetworking.post(ApiConstants.API_CHECK_OUT)
                .setTag(stag)
                .addBodyParameter(map)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        // Sent with the token; the reply is read as an Orders object.
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Orders.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Confirm payment */
    public void jsonConfirmPayment(int order_id, String transactionDetails, UniversalCallBack callBack) {
        String stag = "ConfirmPayment";
        // transactionDetails goes out as payment_id against the order id on the path; the reply is
        // read as an Orders.
        String url = ApiConstants.API_CONFIRM_ORDER + order_id;
        Log.v(stag, url);
        AndroidNetworking.post(url)
                .setTag(stag)
                .addBodyParameter("payment_id", transactionDetails)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .addHeaders("Authorization", getMyToken())
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Orders.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get terms & condition */
    public void jsonGetTermsCondition(UniversalCallBack callBack) {
        String stag = "TermsCondition";
        // Sent without a token; the reply is read as one TermsCondition object.
        Log.v(stag, ApiConstants.API_GET_TERMS);
        AndroidNetworking.get(ApiConstants.API_GET_TERMS)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, TermsCondition.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }

    /* Get support data */
    public void jsonGetSupportData(UniversalCallBack callBack) {
        String stag = "SupportData";
        Log.v(stag, ApiConstants.API_GET_SETTING);
        // Sent without a token to the setting endpoint; the reply is read as one Support object.
        AndroidNetworking.get(ApiConstants.API_GET_SETTING)
                .setTag(stag)
                .addHeaders("Accept-Language", preferenceClass.getLang())
                .addHeaders("Content-Type", "application/x-www-form-urlencoded")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingAndDialog.dismissLoading();
                        Log.v(stag, response.toString());
                        callBack.onFinish();
                        callBack.onResponse(new ExtractJSON().extractOneObjectOfType(response, Support.class));
                    }

                    @Override
                    public void onError(ANError anError) {
                        parseError(anError, stag, callBack);
                    }
                });
    }
}
