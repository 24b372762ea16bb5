package com.share.antedrak.Models;

/**
 * A sort option of the branch lists, built on the device; value is sent as the filter.
 */
public class SortBy {

    private int id;
    private String name;
    private String value;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
