package com.share.antedrak.Models;

/**
 * A saved address of the user; it is also kept in the preferences as the current location.
 * type is one of home, work or other; is_default is 1 for the default address.
 */
public class MyAddress {

    private int id;
    private String name;
    private String address;
    private double lat;
    private double lng;
    private String type;
    private int is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIs_default() {
        return is_default;
    }
}
