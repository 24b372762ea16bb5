package com.share.antedrak.Models;

import java.util.ArrayList;

/**
 * A home category: a tab with its hashtags and optional sub-categories.
 */
public class Category {

    private int id;
    private String name;
    private ArrayList<String> tags;
    private ArrayList<SubCategory> sub_categories;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<SubCategory> getSub_categories() {
        return sub_categories;
    }
}
