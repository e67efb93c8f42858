package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/** The email address a validation code is sent to; its fields come with their callers. */
public class EmailDTO {

    @SerializedName("email")
    private final String email;

    public EmailDTO(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
