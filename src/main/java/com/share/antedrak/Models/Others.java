package com.share.antedrak.Models;

/**
 * Extra data of a notification; for the order notices the id is the order's id.
 */
public class Others {

    private int id;

    public int getId() {
        return id;
    }
}
