package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/** The code received by email, as its validation sends it. */
public class EmailCodeDTO {

    @SerializedName("codigo")
    private final String code;

    public EmailCodeDTO(String code) {
        this.code = code;
    }
}
