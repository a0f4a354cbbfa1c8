/*
 * Holds text for a message: a title, the message and two button strings. Only message has a
 * setter, so the others are fixed at construction, and the no-argument constructor leaves all four
 * null.
 */
package com.lk.efutures.dto;

public class MessageObject {
    private String title;
    private String message;
    private String buttonP;
    private String buttonN;

    public String getButtonN() {
        return buttonN;
    }

    public String getButtonP() {
        return buttonP;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MessageObject(){

    }

    public MessageObject(String title, String message, String buttonP, String buttonN ) {
        this.title = title;
        this.message = message;
        this.buttonP = buttonP;
        this.buttonN = buttonN;
    }

}
