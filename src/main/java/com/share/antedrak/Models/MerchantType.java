package com.share.antedrak.Models;

/**
 * A merchant type offered on the join-us form; the id is sent back as merchant_type_id.
 */
public class MerchantType {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
