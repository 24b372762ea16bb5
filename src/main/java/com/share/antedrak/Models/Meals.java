package com.share.antedrak.Models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * A meal of a branch's menu and, with its quantity, chosen size (prices), add-ons and branch, a row
 * of the cart. The cart keeps one row per meal id; prices, addons, branch and coupon are stored
 * as JSON through the CartDB converters.
 */
@Entity(tableName = "meals")
public class Meals {

    @PrimaryKey
    private int id;
    private String name;
    private String image;
    private String calories;
    private int quantity;
    private Price prices;
    private ArrayList<FoodAddons> addons;
    private Branch branch;
    private Coupon coupon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Price getPrices() {
        return prices;
    }

    public void setPrices(Price prices) {
        this.prices = prices;
    }

    public ArrayList<FoodAddons> getAddons() {
        return addons;
    }

    public void setAddons(ArrayList<FoodAddons> addons) {
        this.addons = addons;
    }

    public Branch getBranch() {
        return branch;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }
}
