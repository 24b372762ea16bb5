package com.share.antedrak.Models;

/**
 * A city offered on the join-us form; the id is sent back as city_id.
 */
public class City {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
