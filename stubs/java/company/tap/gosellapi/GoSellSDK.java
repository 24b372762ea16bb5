// Stand-in for company.tap.gosellapi.GoSellSDK (Tap Payments' goSell card-payment SDK, a billing
// service): keeps the key, app package and locale it is set up with; it reaches no payment service.
package company.tap.gosellapi;

import android.content.Context;

public final class GoSellSDK {

    private static String sSecretKey;
    private static String sAppPackage;
    private static String sLocale;

    private GoSellSDK() {
    }

    public static void init(Context context, String secretKey, String appPackage) {
        sSecretKey = secretKey;
        sAppPackage = appPackage;
    }

    public static void setLocale(String locale) {
        sLocale = locale;
    }
}
