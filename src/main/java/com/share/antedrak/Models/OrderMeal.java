package com.share.antedrak.Models;

/**
 * A meal line of an order. The amount is only shown, so it is kept as text.
 */
public class OrderMeal {

    private String name;
    private int quantity;
    private String amount;
    private String image;

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return amount;
    }

    public String getImage() {
        return image;
    }
}
