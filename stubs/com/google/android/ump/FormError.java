/*
 * Stand-in for the Google User Messaging Platform SDK, which no registry here serves; the consent
 * service is not rebuilt. Why a consent update, load or show failed.
 */
package com.google.android.ump;

public class FormError {

    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
