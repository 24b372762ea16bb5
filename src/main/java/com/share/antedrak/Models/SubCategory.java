package com.share.antedrak.Models;

/**
 * A sub-category of a home category, shown as a sub-tab and on a branch row.
 */
public class SubCategory {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
