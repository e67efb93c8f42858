/*
 * Wraps one electronic password string that Gson maps to the JSON key senha_eletronica. It can
 * only be read after construction, and the no-argument constructor leaves it null.
 */
package br.com.daldadex.sdk.android.authcore.login.model;

import com.google.gson.annotations.SerializedName;

public class RegisterKeyAccessDTO {

    @SerializedName("senha_eletronica")
    private String eletronicPassword;

    public RegisterKeyAccessDTO() {
    }

    public RegisterKeyAccessDTO(String eletronicPassword) {
        this.eletronicPassword = eletronicPassword;
    }

    public String getEletronicPassword() {
        return eletronicPassword;
    }
}
