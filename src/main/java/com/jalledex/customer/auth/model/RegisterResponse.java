/*
 * Holds a registration reply's message, success flag and user id, which can only be read, because
 * the class has no setters.
 */
package com.jalledex.customer.auth.model;

public class RegisterResponse {

    private String message;
    private boolean result;
    private String user_id;

    public RegisterResponse() {
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }

    public String getUser_id() {
        return user_id;
    }
}
