package com.share.antedrak.Utilities;

import android.app.Activity;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.share.antedrak.R;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.open.buttons.PayButtonView;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Destination;
import company.tap.gosellapi.open.models.Destinations;
import company.tap.gosellapi.open.models.TapCurrency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;


/**
 * Sets up the goSell SDK for one activity. One SDKSession is kept per instance and reused on later
 * startSDK calls.
 */
public class PaymentUtilities {


    /**
     * Passed with the pay button to the SDK.
     */
    private final int SDK_REQUEST_CODE = 1001;

    private TapCurrency tapCurrency;
    private Activity mActivity;
    private PreferenceClass preferenceClass;
    private SDKSession sdkSession;


    private static final String authToken = "YOUR_TAP_SECRET_KEY";


    public PaymentUtilities(Activity activity) {
        this.mActivity = activity;
        preferenceClass = new PreferenceClass(mActivity);
        // Transaction and destination both use SAR.
        tapCurrency = new TapCurrency("SAR");
    }

    /**
     * Order matters: the SDK is initialised and the shared theme filled before the session is
     * built. initPayButton reads that theme, so call startSDK first.
     */
    public SDKSession startSDK(SessionDelegate delegate, double totalAmount, double tapFeeAmount, String restAccountId) {
        configureApp();
        configureSDKThemeObject();
        return configureSDKSession(delegate, totalAmount, tapFeeAmount, restAccountId);
    }

    /**
     * Theme values left at 0 or null are skipped, keeping the view's own defaults.
     */
    public void initPayButton(SDKSession sdkSession, PayButtonView payButtonView) {

        if (ThemeObject.getInstance().getPayButtonFont() != null)
            payButtonView.setupFontTypeFace(ThemeObject.getInstance().getPayButtonFont());

        if ((ThemeObject.getInstance().getPayButtonDisabledTitleColor() != 0)
                && (ThemeObject.getInstance().getPayButtonEnabledTitleColor() != 0))
            payButtonView.setupTextColor(ThemeObject.getInstance().getPayButtonEnabledTitleColor(), ThemeObject.getInstance().getPayButtonDisabledTitleColor());

        if (ThemeObject.getInstance().getPayButtonTextSize() != 0)
            payButtonView.getPayButton().setTextSize(ThemeObject.getInstance().getPayButtonTextSize());

        if (ThemeObject.getInstance().isPayButtSecurityIconVisible())
            payButtonView.getSecurityIconView().setVisibility(ThemeObject.getInstance().isPayButtSecurityIconVisible() ? View.VISIBLE : View.INVISIBLE);

        if (ThemeObject.getInstance().getPayButtonResourceId() != 0) // check if the resource id is not empty, then set the pay button background to this selector.
            payButtonView.setBackgroundSelector(ThemeObject.getInstance().getPayButtonResourceId()); // set the pay button selectors .. which is an xml selector

        // A null session gets only the theme styling; the button is not bound.
        if (sdkSession != null) {

            TransactionMode transactionMode = sdkSession.getTransactionMode();
            // With no mode set, the session is put in PURCHASE mode and the label is not changed
            // here.
            if (null != transactionMode) {
                if ((TransactionMode.SAVE_CARD == transactionMode) ||
                        (TransactionMode.SAVE_CARD_NO_UI == transactionMode)) {

                    payButtonView.getPayButton().setText(mActivity.getString(R.string.save_card));

                } else if ((TransactionMode.TOKENIZE_CARD == transactionMode) ||
                        (TransactionMode.TOKENIZE_CARD_NO_UI == transactionMode)) {

                    payButtonView.getPayButton().setText(mActivity.getString(R.string.tokenize));

                } else {
                    payButtonView.getPayButton().setText(mActivity.getString(R.string.pay));
                }

            } else {
                configureSDKMode(sdkSession);
            }

            // Bound last so the SDK receives the button after its label is set.
            sdkSession.setButtonView(payButtonView, mActivity, SDK_REQUEST_CODE);

        }
    }

    /**
     * The SDK locale comes from the stored language, so it follows the in-app language, not the
     * system one.
     */
    private void configureApp() {
        GoSellSDK.init(mActivity, authToken, mActivity.getApplicationContext().getPackageName());
        GoSellSDK.setLocale(preferenceClass.getLang());
    }

    /**
     * ThemeObject is a single shared instance. These values stay in effect for every later session
     * in the process.
     */
    private void configureSDKThemeObject() {
            ThemeObject.getInstance()
                .setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(preferenceClass.getLang())
                .setHeaderFont(ResourcesCompat.getFont(mActivity, R.font.poppins_regular))
                .setHeaderTextColor(mActivity.getResources().getColor(R.color.black1))
                .setHeaderTextSize(17)
                .setHeaderBackgroundColor(mActivity.getResources().getColor(R.color.french_gray_new))
                .setCardInputFont(ResourcesCompat.getFont(mActivity, R.font.poppins_regular))
                .setCardInputTextColor(mActivity.getResources().getColor(R.color.black))
                .setCardInputInvalidTextColor(mActivity.getResources().getColor(R.color.red))
                .setCardInputPlaceholderTextColor(mActivity.getResources().getColor(R.color.black))
                .setSaveCardSwitchOffThumbTint(mActivity.getResources().getColor(R.color.gray))
                .setSaveCardSwitchOnThumbTint(mActivity.getResources().getColor(R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(mActivity.getResources().getColor(R.color.gray))
                .setSaveCardSwitchOnTrackTint(mActivity.getResources().getColor(R.color.vibrant_green))
                .setScanIconDrawable(mActivity.getResources().getDrawable(R.drawable.btn_card_scanner_normal))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(ResourcesCompat.getFont(mActivity, R.font.poppins_regular))
                .setPayButtonDisabledTitleColor(mActivity.getResources().getColor(R.color.black))
                .setPayButtonEnabledTitleColor(mActivity.getResources().getColor(R.color.White))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setPayButtonText(mActivity.getString(R.string.pay_now))
                .setDialogTextColor(mActivity.getResources().getColor(R.color.black1))
                .setDialogTextSize(17);
    }


    /**
     * On a reused session, each call passes another delegate to addSessionDelegate and overwrites
     * all payment fields.
     */
    private SDKSession configureSDKSession(SessionDelegate delegate, double totalAmount, double tapFeeAmount, String restAccountId) {
        if (sdkSession == null) {
            sdkSession = new SDKSession();
        }
        sdkSession.addSessionDelegate(delegate); // journey callbacks will be received by the given delegate
        sdkSession.instantiatePaymentDataSource();

        sdkSession.setTransactionCurrency(tapCurrency); // set transaction currency associated to your account
        sdkSession.setCustomer(getCustomer()); //  set customer data
        // Amounts are converted from double through its shortest text, so 12.3 stays 12.3. For
        // example, total 100 and fee 10 charge 100, with 10 directed to restAccountId.
        sdkSession.setAmount(BigDecimal.valueOf(totalAmount)); // -- Required, Set transaction amount
        sdkSession.setPaymentItems(new ArrayList<>()); // -- Optional List of {PaymentItem} objects, if you want to provide item purchase info
        sdkSession.setTaxes(new ArrayList<>()); // -- Optional List of {Tax}, you can include different tax to the transaction
        sdkSession.setShipping(new ArrayList<>()); // -- Optional List of {Shipping}, If there is different shipping methods
        sdkSession.setPostURL(""); // -- Optional, to be called once the payment is success.
        sdkSession.setPaymentDescription(""); // -- Optional, Payment description.
        sdkSession.setPaymentMetadata(new HashMap<String, String>()); // -- Optional, any extra data can be passed with key , Value pattern, Ex: UDF
        sdkSession.setPaymentReference(null); // -- Optional, pass  {Reference} object to provide all reference related to this charge (i.e. order number, invoice number ....)
        sdkSession.setPaymentStatementDescriptor(""); // -- Optional, this text will appear on your billing statement with your bank,
        sdkSession.isUserAllowedToSaveCard(true); // -- Optional, Boolean to allow your customer to save their card data
        sdkSession.isRequires3DSecure(true); // -- Optional, Define if 3DSecure is active or not.
        sdkSession.setReceiptSettings(null); // -- Optional, pass  {Receipt} Object to your customer to charge his card via email or SMS
        sdkSession.setAuthorizeAction(null); //-- Optional, pass  {AuthorizeAction} object to set authorization actions.

        // The single destination gets the whole tapFeeAmount.
        Destination destination = new Destination(restAccountId, BigDecimal.valueOf(tapFeeAmount), tapCurrency, "", "");
        ArrayList<Destination> destinations_list = new ArrayList<>();
        destinations_list.add(destination);

        // The total and the count of 1 mirror the one destination in the list. Keep them in step
        // if destinations are added.
        Destinations destinations = new Destinations(BigDecimal.valueOf(tapFeeAmount), tapCurrency, 1, destinations_list);
        sdkSession.setDestination(destinations); // -- Optional, pass  {Destinations} object to your customer to have  revenue transfer feature.

        sdkSession.setMerchantID(null); //-- Optional, pass  {"Merchant_Id"} to set your merchant id right from the code , if not passed, it will get from Header
        sdkSession.setPaymentType("CARD"); // -- Required PaymentType ( CARD, DEVICE, WEB, APPLE_PAY, KNET)
        sdkSession.isUserAllowedToEnableCardHolderName(true); // -- Optional, if true, show checkbox to allow user to activate card holder name, input and has_issuer_applicaiton ...

        return sdkSession;
    }

    private void configureSDKMode(SDKSession sdkSession) {
        startSDKWithUI(sdkSession);
    }

    private void startSDKWithUI(SDKSession sdkSession) {
        /** set transaction mode */
        if (sdkSession != null)
            sdkSession.setTransactionMode(TransactionMode.PURCHASE);
    }

    /*
     *    - Customer is built from the stored user
     *
     *    ***/
    private Customer getCustomer() {

        // Built from the stored user. getUser returns null when no user is saved, so this needs a
        // signed-in user. Country code 966 is fixed; the stored mobile is passed unchanged.
        Customer customer = new Customer.CustomerBuilder(null)
                .email(preferenceClass.getUser().getEmail()) //  Email ID associated to the Customer
                .firstName(preferenceClass.getUser().getName()) // Customer's first name
                .lastName("") // Customer's last name - it's mandatory
                .metadata("test") // metadat object to store your extra info in key/val pairs related to the customer
                .phone(new PhoneNumber("966", preferenceClass.getUser().getMobile())) //  phone object to store his phone number related to the customer
                .middleName("") // Customer's middle name -- it's mandatory
                .build();
        return customer;
    }
}
