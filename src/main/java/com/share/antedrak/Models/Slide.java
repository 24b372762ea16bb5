package com.share.antedrak.Models;

/**
 * A home slide; the branch, when set, is opened on a tap.
 */
public class Slide {

    private String image;
    private Branch branch;

    public String getImage() {
        return image;
    }

    public Branch getBranch() {
        return branch;
    }
}
