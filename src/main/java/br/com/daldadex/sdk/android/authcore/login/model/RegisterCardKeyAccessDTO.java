/*
 * Wraps one card password string that Gson maps to the JSON key hash_senha. It can only be read
 * after construction, and the no-argument constructor leaves it null.
 */
package br.com.daldadex.sdk.android.authcore.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Auxiliary class to hold register key access
 */
public class RegisterCardKeyAccessDTO {

    @SerializedName("hash_senha")
    private String cardPassword;

    public RegisterCardKeyAccessDTO() {
    }

    public RegisterCardKeyAccessDTO(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public String getCardPassword() {
        return cardPassword;
    }
}
