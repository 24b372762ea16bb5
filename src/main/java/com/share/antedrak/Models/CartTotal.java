package com.share.antedrak.Models;

/**
 * The server's pricing of the cart. sub_total, discount, tax and wallet_balance are only shown, so
 * they are kept as text; total and destination_coast are amounts handed to the payment.
 */
public class CartTotal {

    private String sub_total;
    private String discount;
    private String tax;
    private double total;
    private String wallet_balance;
    private double destination_coast;
    private String destination_id;

    public String getSub_total() {
        return sub_total;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public double getDestination_coast() {
        return destination_coast;
    }

    public String getDestination_id() {
        return destination_id;
    }
}
