/*
 * Read-only data holder apart from the favorite flag. Gson, used by the cart converters, maps its
 * fields by their names, so renaming a field changes the stored JSON key, and cart rows saved
 * earlier lose that value.
 */
package com.share.antedrak.Models;

/**
 * A branch of a restaurant as the branch lists, the map and the menu screens show it.
 * min_price, min_time and max_time are only shown, so they are kept as text.
 */
public class Branch {

    private int id;
    private String name;
    private String address;
    /**
     * Absent JSON keys leave these numbers at 0.
     */
    private double lat;
    private double lng;
    private double distance;
    private double rate;
    private String min_price;
    private String min_time;
    private String max_time;
    /**
     * An absent key reads as false, so a branch with no open or favorited value counts as closed
     * and not favorited.
     */
    private boolean open;
    private boolean favorited;
    private String cover;
    private String work_hour_today;
    private Restaurant restaurant;
    private SubCategory sub_category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getDistance() {
        return distance;
    }

    public double getRate() {
        return rate;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMin_time() {
        return min_time;
    }

    public String getMax_time() {
        return max_time;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isFavorited() {
        return favorited;
    }

    /**
     * The only setter, so the favorite flag can be flipped on the object already shown.
     */
    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public String getCover() {
        return cover;
    }

    public String getWork_hour_today() {
        return work_hour_today;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public SubCategory getSub_category() {
        return sub_category;
    }
}
