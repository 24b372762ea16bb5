package com.share.antedrak.Models;

/**
 * A bank offered on the join-us form; the id is sent back as bank_id.
 */
public class Bank {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
