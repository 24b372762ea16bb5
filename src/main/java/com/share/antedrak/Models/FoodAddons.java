package com.share.antedrak.Models;

/**
 * An add-on of a meal. select is the local choice on the customise screen; the server may omit it.
 */
public class FoodAddons {

    private int id;
    private String name;
    private double price;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
