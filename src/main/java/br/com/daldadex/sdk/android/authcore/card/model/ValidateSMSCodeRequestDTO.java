package br.com.daldadex.sdk.android.authcore.card.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class has no getters. Its values reach the backend only through Gson serialization under
 * the camelCase keys below.
 */
public class ValidateSMSCodeRequestDTO {

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "nextToken")
    private String nextToken;

    @SerializedName(value = "mobileEvents")
    private String mobileEvents;

    /**
     * Set token
     *
     * @param token token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Set next token
     *
     * @param nextToken next token
     */
    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    /**
     * Set Mobile Events
     *
     * @param mobileEvents mobile Events
     */
    public void setMobileEvents(String mobileEvents) {
        this.mobileEvents = mobileEvents;
    }
}
