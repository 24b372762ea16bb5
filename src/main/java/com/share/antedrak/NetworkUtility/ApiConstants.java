/*
 * Builds the backend endpoint URLs by appending path pieces to a base URL read once, at class
 * load, from the system property antedrak.api.url, with a built-in default when it is unset.
 * Constants ending in "/" or "page=" are prefixes that give a full URL once an id or page number
 * is appended. Those holding %s or %d are String.format patterns that still need arguments. The
 * last two values are shared numbers rather than URLs.
 */
package com.share.antedrak.NetworkUtility;

public class ApiConstants {

    // api

    public static final String MAIN_URL = System.getProperty("antedrak.api.url", "https://backend.example/api/v1/");
    /**
     * Static fields are set in textual order, so MAIN_URL, API_USER and API_PAGE must stay
     * declared above every constant built from them.
     */
    private static final String API_USER = MAIN_URL + "user/";
    private static final String API_PAGE = MAIN_URL + "page/";

    public static final String API_LOGIN = MAIN_URL + "login";
    public static final String API_REGISTER = MAIN_URL + "register";
    public static final String API_VERIFY = MAIN_URL + "verified_code";
    public static final String API_FORGET_PASSWORD = MAIN_URL + "forget";
    public static final String API_CHANGE_PASSWORD = MAIN_URL + "password";
    public static final String API_JOIN_US = MAIN_URL + "join_us";
    public static final String API_MERCHANT_TYPE = MAIN_URL + "merchant_types";
    public static final String API_GET_TERMS = API_PAGE + "terms&conditions";

    public static final String API_HOME = MAIN_URL + "home";
    public static final String API_GET_BRANCH_DETAILS = MAIN_URL + "branch/";
    /**
     * Format with latitude and longitude as the two %s arguments, then append the page number,
     * e.g. String.format(API_GET_BRANCHES, lat, lng) + 2 asks for page 2 with map=0.
     */
    public static final String API_GET_BRANCHES = MAIN_URL + "branches?lat=%s&lng=%s&&map=0&page=";
    /**
     * Same pattern as the list query but with map=1, and the trailing value is a perPage count
     * rather than a page number.
     */
    public static final String API_GET_BRANCHES_MAP = MAIN_URL + "branches?lat=%s&lng=%s&map=1&perPage=";
    /**
     * %d takes the branch id, and the page number is appended after formatting.
     */
    public static final String API_SEARCH_MEALS = MAIN_URL + "branch_meals/%d?page=";
    public static final String API_GET_MEAL_DETAILS = MAIN_URL + "meal/";
    public static final String API_UPDATE_LANGUAGE = MAIN_URL + "user/update_language";
    public static final String API_GET_CITIES = MAIN_URL + "cities";

    public static final String API_FAVORITE = API_USER + "favorite/";
    public static final String API_LOGOUT = API_USER + "logout";
    public static final String API_UPDATE_PROFILE = API_USER + "update_profile";
    public static final String API_UPDATE_MOBILE = API_USER + "update_mobile";
    public static final String API_UPDATE_NOTIFICATION = API_USER+"update_notification";
    public static final String API_GET_PROFILE = API_USER + "profile";
    public static final String API_GET_FAVORITE = API_USER + "favorites?page=";
    /**
     * Holds the same string as API_ADD_LOCATION.
     */
    public static final String API_GET_MY_LOCATION = API_USER + "address";
    public static final String API_ADD_LOCATION = API_USER + "address";
    public static final String API_DELETE_MY_LOCATION = API_USER + "address/";
    /**
     * ORDERS_CURRENT and ORDERS_HISTORY fit after this prefix, e.g. API_GET_ORDERS +
     * ORDERS_CURRENT + 1 gives MAIN_URL + "user/orders/current?page=1".
     */
    public static final String API_GET_ORDERS = API_USER + "orders/";
    public static final String API_GET_ORDER_DETAILS = API_USER + "order/";
    public static final String API_CONFIRM_ORDER = API_USER + "confirm_order/";
    public static final String API_RE_ORDERS = API_USER + "re_order/";
    public static final String API_CANCEL_ORDER = API_USER + "cancel_order/";
    public static final String API_RATE_ORDERS = API_USER + "rate_order/";
    public static final String API_GET_NOTIFICATIONS = API_USER+"notifications?page=";

    /**
     * Checkout sits under the user path, while check_order and check_coupon below sit directly
     * under MAIN_URL.
     */
    public static final String API_CHECK_OUT =  API_USER + "checkout";
    public static final String API_CHECK_ORDER = MAIN_URL + "check_order";
    public static final String CHECK_COUPON = MAIN_URL + "check_coupon";

    /**
     * %d is the branch id; these two patterns take no page suffix.
     */
    public static final String API_GET_BRANCH_RATING = MAIN_URL + "branch/%d/ratings";
    public static final String API_GET_BRANCH_INFO = MAIN_URL + "branch/%d/info";
    public static final String API_GET_BANKS = MAIN_URL + "banks";
    public static final String API_GET_SETTING = MAIN_URL + "settings";

    public static final String ORDERS_CURRENT ="current?page=";
    public static final String ORDERS_HISTORY ="history?page=";

    //common
    public static final int NOT_AUTH_CODE = 401;
    public static final int PAGING_COUNT = 15;
}
