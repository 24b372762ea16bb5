package com.share.antedrak.Models;

/**
 * The terms and conditions page; content is HTML.
 */
public class TermsCondition {

    private String content;

    public String getContent() {
        return content;
    }
}
