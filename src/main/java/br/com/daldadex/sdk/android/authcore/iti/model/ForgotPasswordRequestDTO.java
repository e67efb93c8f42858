/*
 * Request body that Gson serializes with the given password under the JSON key "valor"; the class
 * has no getter.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representacao do request de enviar senha
 */
public class ForgotPasswordRequestDTO {

    @SerializedName("valor")
    private String password;

    public ForgotPasswordRequestDTO(String password) {
        this.password = password;
    }
}
