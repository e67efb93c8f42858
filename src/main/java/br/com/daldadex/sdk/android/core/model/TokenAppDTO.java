/*
 * Plain holder of an app-token action, status and message; with no @SerializedName, Gson matches
 * JSON keys to the field names as written.
 */
package br.com.daldadex.sdk.android.core.model;

public final class TokenAppDTO {

    private TokenAppActionDTO action;
    private String status;
    private String message;

    public TokenAppActionDTO getAction() {
        return action;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
