/*
 * Exposes the boxed tokenValido flag through getMatch, which returns null when Gson found no such
 * key.
 */
package br.com.daldadex.sdk.android.authcore.model;

import com.google.gson.annotations.SerializedName;

public class ResponseSmsJourneyDTO {

    @SerializedName("tokenValido")
    private Boolean tokenValido;

    public Boolean getMatch() {
        return tokenValido;
    }
}
