package com.share.antedrak.NetworkUtility;

/**
 * The server envelope {success, status, message, data}. ExtractJSON fills data first with its JSON
 * text and then with the parsed model or list; Gson also maps a reply onto it by these names.
 */
public class ResponseObject {

    private boolean success;
    private int status;
    private String message;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
