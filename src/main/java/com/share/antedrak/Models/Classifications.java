package com.share.antedrak.Models;

import java.util.ArrayList;

/**
 * One menu section of a branch: its title and its meals.
 */
public class Classifications {

    private String name;
    private ArrayList<Meals> meals;

    public String getName() {
        return name;
    }

    public ArrayList<Meals> getMeals() {
        return meals;
    }
}
