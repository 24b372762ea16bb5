package com.share.antedrak.Models;

/**
 * The opening hours of a branch on one day.
 */
public class WorkingHours {

    private String name;
    private String from;
    private String to;

    public String getName() {
        return name;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
