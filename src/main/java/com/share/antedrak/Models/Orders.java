package com.share.antedrak.Models;

import java.util.ArrayList;

/**
 * An order of the user. status is "1" pending, "2" accepted, "3" ready, "4" completed or "5"
 * canceled. Dates are "yyyy-MM-dd HH:mm:ss". amount, tax, total and pick_up_items are kept as text:
 * they are shown, and total is parsed where it is computed with.
 */
public class Orders {

    private int id;
    private String uuid;
    private Branch branch;
    private String created_at;
    private String status;
    private String status_name;
    private String pick_up_items;
    private String note;
    private ArrayList<OrderMeal> meals;
    private String pick_up_time;
    private boolean rated;
    private Coupon coupon;
    private String amount;
    private String tax;
    private String total;

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public Branch getBranch() {
        return branch;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getPick_up_items() {
        return pick_up_items;
    }

    public String getNote() {
        return note;
    }

    public ArrayList<OrderMeal> getMeals() {
        return meals;
    }

    public String getPick_up_time() {
        return pick_up_time;
    }

    public boolean isRated() {
        return rated;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getAmount() {
        return amount;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }
}
