package com.share.antedrak.Models;

/**
 * A rating left on a branch; created_at is "yyyy-MM-dd HH:mm:ss".
 */
public class Reviews {

    private String username;
    private String comment;
    private double rate;
    private String created_at;

    public String getUsername() {
        return username;
    }

    public String getComment() {
        return comment;
    }

    public double getRate() {
        return rate;
    }

    public String getCreated_at() {
        return created_at;
    }
}
