package com.share.antedrak.Models;

/**
 * The restaurant a branch belongs to; its name and logo stand for the branch in lists and on the map.
 */
public class Restaurant {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
