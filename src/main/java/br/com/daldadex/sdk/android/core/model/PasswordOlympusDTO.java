/*
 * Holds one password field written as senha, set once in the constructor and with no getter.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public class PasswordOlympusDTO {

    @SerializedName(value = "senha")
    private String password;

    public PasswordOlympusDTO(String password) {
        this.password = password;
    }
}
