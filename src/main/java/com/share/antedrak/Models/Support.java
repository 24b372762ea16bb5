/*
 * Exposes the support contacts read-only: with no setters, the fields get their values only from
 * mapping a reply by field name, and any key the reply lacks stays null.
 */
package com.share.antedrak.Models;

/**
 * The contact details on the support screen.
 */
public class Support {

    private String mobile;
    private String email;
    private String facebook;
    private String instagram;
    private String twitter;
    private String whatsApp;

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWhatsApp() {
        return whatsApp;
    }
}
