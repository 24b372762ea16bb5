// Stand-in for company.tap.gosellapi.open.controllers.SDKSession (goSell SDK, a billing service):
// takes the payment the app describes (keeping only its transaction mode) and, when the bound pay
// button is pressed, asks its PaymentGateway for the charge and reports the outcome to the
// delegates. No payment service is reachable, so the default gateway takes no money and every
// payment fails (answers unpaid).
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

    /** Puts in the service that takes the payments; null puts back the default, which declines. */
    public static void setPaymentGateway(PaymentGateway gateway) {
        sGateway = gateway != null ? gateway : NO_PAYMENT_SERVICE;
    }

    public void addSessionDelegate(SessionDelegate delegate) {
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    /** Starts a new payment description: the previous transaction mode is dropped. */
    public void instantiatePaymentDataSource() {
        transactionMode = null;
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

    public TransactionMode getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(TransactionMode transactionMode) {
        this.transactionMode = transactionMode;
    }

    // The payment's other values are taken and not kept: nothing here reads them.

    public void setTransactionCurrency(TapCurrency transactionCurrency) {
    }

    public void setCustomer(Customer customer) {
    }

    public void setAmount(BigDecimal amount) {
    }

    public void setPaymentItems(ArrayList<PaymentItem> paymentItems) {
    }

    public void setTaxes(ArrayList<Tax> taxes) {
    }

    public void setShipping(ArrayList<Shipping> shipping) {
    }

    public void setPostURL(String postURL) {
    }

    public void setPaymentDescription(String paymentDescription) {
    }

    public void setPaymentMetadata(HashMap<String, String> paymentMetadata) {
    }

    public void setPaymentReference(Reference paymentReference) {
    }

    public void setPaymentStatementDescriptor(String paymentStatementDescriptor) {
    }

    public void isUserAllowedToSaveCard(boolean userAllowedToSaveCard) {
    }

    public void isRequires3DSecure(boolean requires3DSecure) {
    }

    public void setReceiptSettings(Receipt receiptSettings) {
    }

    public void setAuthorizeAction(AuthorizeAction authorizeAction) {
    }

    public void setDestination(Destinations destination) {
    }

    public void setMerchantID(String merchantID) {
    }

    public void setPaymentType(String paymentType) {
    }

    public void isUserAllowedToEnableCardHolderName(boolean userAllowedToEnableCardHolderName) {
    }
}
