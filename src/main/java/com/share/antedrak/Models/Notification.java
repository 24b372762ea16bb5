package com.share.antedrak.Models;

/**
 * One notification of the user. type tells which kind it is; created_at is "yyyy-MM-dd HH:mm:ss".
 */
public class Notification {

    private String type;
    private String title;
    private String message;
    private String icon;
    private String created_at;
    private Others others;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Others getOthers() {
        return others;
    }
}
