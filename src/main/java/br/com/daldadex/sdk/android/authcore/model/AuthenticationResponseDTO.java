package br.com.daldadex.sdk.android.authcore.model;

import com.google.gson.annotations.SerializedName;

/** The answer of an authentication (code or key access validation); its fields come with their readers. */
public class AuthenticationResponseDTO {

    @SerializedName("valid_token")
    private boolean validToken;

    public boolean isValidToken() {
        return validToken;
    }
}
