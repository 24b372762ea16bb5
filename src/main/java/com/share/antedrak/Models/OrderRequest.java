/*
 * Holds one order as it leaves the cart, with a getter and setter per field; the field names,
 * underscores included, are the JSON keys, so renaming a field changes what the checkout reads
 * back.
 */
package com.share.antedrak.Models;

import java.util.List;

/**
 * What the cart sends to be priced and placed. It travels between the cart and the checkout as JSON.
 */
public class OrderRequest {

    private String coupon;
    private String note;
    /**
     * Zero until set, since an int field has no empty value.
     */
    private int branch_id;
    /**
     * The cart's lines, as Meals objects.
     */
    private List<Meals> meals;
    private String paid_type;
    /**
     * Kept as text; no time format is applied or checked here.
     */
    private String pick_up_time;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(int branch_id) {
        this.branch_id = branch_id;
    }

    public List<Meals> getMeals() {
        return meals;
    }

    public void setMeals(List<Meals> meals) {
        this.meals = meals;
    }

    public String getPaid_type() {
        return paid_type;
    }

    public void setPaid_type(String paid_type) {
        this.paid_type = paid_type;
    }

    public String getPick_up_time() {
        return pick_up_time;
    }

    public void setPick_up_time(String pick_up_time) {
        this.pick_up_time = pick_up_time;
    }
}
