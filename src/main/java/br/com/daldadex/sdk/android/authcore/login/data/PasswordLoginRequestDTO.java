package br.com.daldadex.sdk.android.authcore.login.data;

import com.google.gson.annotations.SerializedName;

/** The body of a logon with the password. */
public class PasswordLoginRequestDTO {

    @SerializedName("senha")
    private final String senha;

    public PasswordLoginRequestDTO(String senha) {
        this.senha = senha;
    }
}
