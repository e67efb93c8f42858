package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/** The answer of sending a code by email. */
public class EmailCodeResponseDTO {

    @SerializedName("opt_expiration_time")
    private Integer expirationTime;

    public Integer getExpirationTime() {
        return expirationTime;
    }
}
