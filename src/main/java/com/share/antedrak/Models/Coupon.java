package com.share.antedrak.Models;

/**
 * A discount coupon. The amount is only shown, so it is kept as text.
 */
public class Coupon {

    private String code;
    private String amount;

    public String getCode() {
        return code;
    }

    public String getAmount() {
        return amount;
    }
}
