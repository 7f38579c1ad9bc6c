// Stand-in for the Audience Network SDK's AdError: the only error it reports is no fill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    /**
     * Takes a message only; the SDK's AdError also takes an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
