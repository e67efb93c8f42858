/*
 * Request body that Gson serializes with the given password under the JSON key "token".
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representacao de uma senha
 */
public class PasswordItiDTO {

    @SerializedName("token")
    private String password;

    public PasswordItiDTO(String password) {
        this.password = password;
    }
}
