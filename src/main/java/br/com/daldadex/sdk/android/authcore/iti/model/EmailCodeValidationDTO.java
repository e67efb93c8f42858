package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/** The answer of validating a code received by email. */
public class EmailCodeValidationDTO {

    @SerializedName("match")
    private Boolean match;

    @SerializedName("mensagem")
    private String msgExpiredEmailToken;

    public Boolean getMatch() {
        return match;
    }

    public String getMsgExpiredEmailToken() {
        return msgExpiredEmailToken;
    }
}
