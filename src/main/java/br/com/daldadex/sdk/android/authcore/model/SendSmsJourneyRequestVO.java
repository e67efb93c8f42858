/*
 * Wraps one code string that Gson writes under the JSON key token, and getCode reads it back.
 */
package br.com.daldadex.sdk.android.authcore.model;

import com.google.gson.annotations.SerializedName;

public class SendSmsJourneyRequestVO {

    @SerializedName("token")
    private String token;

    public SendSmsJourneyRequestVO(String token) {
        this.token = token;
    }

    public String getCode() {
        return token;
    }
}
