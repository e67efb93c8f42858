/*
 * Request body for submitting a token: the token, the next token, an optional unlock-mode flag and
 * a mobile-events string, each under its own JSON key. Callers fill it through one of three
 * constructors or through the setters, and anything not set stays null.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public final class TokenRequestDTO {

    @SerializedName(value = "token")
    private String token;

    @SerializedName(value = "nextToken")
    private String nextToken;

    /**
     * A boxed Boolean gives three states: true, false, and null when never set; no constructor
     * sets it, only setModoDesbloqueio does.
     */
    @SerializedName(value = "modoDesbloqueio")
    private Boolean modoDesbloqueio;

    @SerializedName(value = "mobileEvents")
    private String mobileEvents;


    /**
     * Leaves all four fields null, for filling through the setters.
     */
    public TokenRequestDTO() {
    }

    public TokenRequestDTO(String token, String nextToken) {
        this.token = token;
        this.nextToken = nextToken;
    }

    public TokenRequestDTO(String token, String nextToken, String mobileEvents) {
        this.token = token;
        this.nextToken = nextToken;
        this.mobileEvents = mobileEvents;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    public Boolean getModoDesbloqueio() { return modoDesbloqueio; }

    public void setModoDesbloqueio(Boolean modoDesbloqueio) { this.modoDesbloqueio = modoDesbloqueio;  }

    public String getMobileEvents() {
        return mobileEvents;
    }

    public void setMobileEvents(String mobileEvents) {
        this.mobileEvents = mobileEvents;
    }
}
