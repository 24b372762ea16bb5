package com.share.antedrak.Models;

import java.util.ArrayList;

/**
 * A meal with all its sizes and add-ons. price is the size chosen in a past order (re-order),
 * prices the sizes on offer.
 */
public class MealsDetails {

    private int id;
    private String name;
    private String image;
    private String description;
    private String calories;
    private Price price;
    private ArrayList<Price> prices;
    private ArrayList<FoodAddons> addons;
    private Branch branch;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getCalories() {
        return calories;
    }

    public Price getPrice() {
        return price;
    }

    public ArrayList<Price> getPrices() {
        return prices;
    }

    public ArrayList<FoodAddons> getAddons() {
        return addons;
    }

    public Branch getBranch() {
        return branch;
    }
}
