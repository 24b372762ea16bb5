package com.share.antedrak.Models;

import java.util.ArrayList;

/**
 * The home page: the slides of the pager and the category tabs.
 */
public class Home {

    private ArrayList<Slide> slides;
    private ArrayList<Category> categories;

    public ArrayList<Slide> getSlides() {
        return slides;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
