// Stand-in for company.tap.gosellapi.open.controllers.SDKSession (goSell SDK, a billing service):
// holds the payment the app describes and, when the bound pay button is pressed, asks its
// PaymentGateway for the charge and reports the outcome to the delegates. No payment service is
// reachable, so the default gateway takes no money and every payment fails (answers unpaid).
package company.tap.gosellapi.open.controllers;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;

import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.open.buttons.PayButtonView;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.AuthorizeAction;
import company.tap.gosellapi.open.models.Customer;
import company.tap.gosellapi.open.models.Destinations;
import company.tap.gosellapi.open.models.PaymentItem;
import company.tap.gosellapi.open.models.Receipt;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.Shipping;
import company.tap.gosellapi.open.models.TapCurrency;
import company.tap.gosellapi.open.models.Tax;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SDKSession {

    /** Takes (or doesn't take) the session's amount; the charge returned says which. */
    public interface PaymentGateway {
        Charge charge(SDKSession session);
    }

    /** No payment service here: nothing is charged, the payment is declined. */
    private static final PaymentGateway NO_PAYMENT_SERVICE = session -> new Charge(null, false);

    private static PaymentGateway sGateway = NO_PAYMENT_SERVICE;

    private final List<SessionDelegate> delegates = new ArrayList<>();
    private TransactionMode transactionMode;
    private TapCurrency transactionCurrency;
    private Customer customer;
    private BigDecimal amount;
    private ArrayList<PaymentItem> paymentItems;
    private ArrayList<Tax> taxes;
    private ArrayList<Shipping> shipping;
    private String postURL;
    private String paymentDescription;
    private HashMap<String, String> paymentMetadata;
    private Reference paymentReference;
    private String paymentStatementDescriptor;
    private boolean userAllowedToSaveCard;
    private boolean requires3DSecure;
    private Receipt receiptSettings;
    private AuthorizeAction authorizeAction;
    private Destinations destination;
    private String merchantID;
    private String paymentType;
    private boolean userAllowedToEnableCardHolderName;

    /** Puts in the service that takes the payments; null puts back the default, which declines. */
    public static void setPaymentGateway(PaymentGateway gateway) {
        sGateway = gateway != null ? gateway : NO_PAYMENT_SERVICE;
    }

    public void addSessionDelegate(SessionDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    /** Starts a new payment description: the previous one's values are dropped. */
    public void instantiatePaymentDataSource() {
        transactionMode = null;
        transactionCurrency = null;
        customer = null;
        amount = null;
        paymentItems = null;
        taxes = null;
        shipping = null;
        postURL = null;
        paymentDescription = null;
        paymentMetadata = null;
        paymentReference = null;
        paymentStatementDescriptor = null;
        userAllowedToSaveCard = false;
        requires3DSecure = false;
        receiptSettings = null;
        authorizeAction = null;
        destination = null;
        merchantID = null;
        paymentType = null;
        userAllowedToEnableCardHolderName = false;
    }

    /** The pay button starts the payment; it shows the theme's label if it has none yet. */
    public void setButtonView(PayButtonView buttonView, Activity activity, int requestCode) {
        Button payButton = buttonView.getPayButton();
        String themeText = ThemeObject.getInstance().getPayButtonText();
        if (TextUtils.isEmpty(payButton.getText()) && themeText != null) {
            payButton.setText(themeText);
        }
        payButton.setOnClickListener(view -> startPayment());
    }

    private void startPayment() {
        List<SessionDelegate> told = new ArrayList<>(delegates);
        for (SessionDelegate delegate : told) {
            delegate.sessionIsStarting();
        }
        for (SessionDelegate delegate : told) {
            delegate.sessionHasStarted();
        }
        Charge charge = sGateway.charge(this);
        for (SessionDelegate delegate : told) {
            if (charge != null && charge.isCaptured()) {
                delegate.paymentSucceed(charge);
            } else {
                delegate.paymentFailed(charge);
            }
        }
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public TransactionMode getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(TransactionMode transactionMode) {
        this.transactionMode = transactionMode;
    }

    public void setTransactionCurrency(TapCurrency transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setPaymentItems(ArrayList<PaymentItem> paymentItems) {
        this.paymentItems = paymentItems;
    }

    public void setTaxes(ArrayList<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setShipping(ArrayList<Shipping> shipping) {
        this.shipping = shipping;
    }

    public void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public void setPaymentMetadata(HashMap<String, String> paymentMetadata) {
        this.paymentMetadata = paymentMetadata;
    }

    public void setPaymentReference(Reference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setPaymentStatementDescriptor(String paymentStatementDescriptor) {
        this.paymentStatementDescriptor = paymentStatementDescriptor;
    }

    public void isUserAllowedToSaveCard(boolean userAllowedToSaveCard) {
        this.userAllowedToSaveCard = userAllowedToSaveCard;
    }

    public void isRequires3DSecure(boolean requires3DSecure) {
        this.requires3DSecure = requires3DSecure;
    }

    public void setReceiptSettings(Receipt receiptSettings) {
        this.receiptSettings = receiptSettings;
    }

    public void setAuthorizeAction(AuthorizeAction authorizeAction) {
        this.authorizeAction = authorizeAction;
    }

    public void setDestination(Destinations destination) {
        this.destination = destination;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void isUserAllowedToEnableCardHolderName(boolean userAllowedToEnableCardHolderName) {
        this.userAllowedToEnableCardHolderName = userAllowedToEnableCardHolderName;
    }
}
