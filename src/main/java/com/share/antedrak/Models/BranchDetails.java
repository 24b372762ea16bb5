package com.share.antedrak.Models;

import java.util.ArrayList;

/**
 * A branch's page: the branch with its menu classifications, its sister branches with the working
 * hours (work_hors is the server's key), or its ratings, depending on the request.
 */
public class BranchDetails {

    private Branch branch;
    private ArrayList<Classifications> classifications;
    private ArrayList<Branch> branches;
    private ArrayList<WorkingHours> work_hors;
    private ArrayList<Reviews> ratings;

    public Branch getBranch() {
        return branch;
    }

    public ArrayList<Classifications> getClassifications() {
        return classifications;
    }

    public ArrayList<Branch> getBranches() {
        return branches;
    }

    public ArrayList<WorkingHours> getWork_hors() {
        return work_hors;
    }

    public ArrayList<Reviews> getRatings() {
        return ratings;
    }
}
