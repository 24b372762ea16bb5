/*
 * Keeps the signed-in user's profile, with setters only for the fields the app edits and for the
 * token; id, wallet_balance and unread_notifications are read-only and come only from the stored
 * or received JSON.
 */
package com.share.antedrak.Models;

/**
 * The signed-in user, kept in the preferences as JSON. access_token holds the bare token:
 * getAccess_token() gives the Authorization header value with the "Bearer " prefix, and
 * getAccess_tokenWithoutBearer() gives the token as stored.
 */
public class User {

    private int id;
    private String name;
    private String email;
    private String mobile;
    private String dob;
    private String gender;
    private String image;
    private String access_token;
    private String wallet_balance;
    private int unread_notifications;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAccess_token() {
        // Adds the prefix on every call, so a null token gives "Bearer null".
        return "Bearer " + access_token;
    }

    /**
     * Returns the field unchanged, for places that need the token itself rather than the header
     * value.
     */
    public String getAccess_tokenWithoutBearer() {
        return access_token;
    }

    /**
     * Pass the bare token: a value already starting with "Bearer " would come back from
     * getAccess_token() as "Bearer Bearer ...".
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public int getUnread_notifications() {
        return unread_notifications;
    }
}
