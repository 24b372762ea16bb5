package com.share.antedrak.Models;

/**
 * A size of a meal with its price. The id of the chosen size is what an order sends as the meal's price.
 */
public class Price {

    private int id;
    private String name;
    private String calories;
    private double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCalories() {
        return calories;
    }

    public double getPrice() {
        return price;
    }
}
