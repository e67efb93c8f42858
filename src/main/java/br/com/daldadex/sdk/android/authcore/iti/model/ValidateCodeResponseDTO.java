package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/** The answer of sending a validation code (the names as in CodeValidationWhatsappResponseDTO). */
public class ValidateCodeResponseDTO {

    @SerializedName("codigo_status")
    private int statusCode;

    @SerializedName("opt_expiration_time")
    private int expirationTime;

    public int getStatusCode() {
        return statusCode;
    }

    public int getExpirationTime() {
        return expirationTime;
    }
}
