/*
 * Holds a message and a success flag parsed by Gson. Success is a primitive, so a missing sucesso
 * key reads as false.
 */
package br.com.daldadex.sdk.android.authcore.model;

import com.google.gson.annotations.SerializedName;

public class SmsResponseJourneyDTO {

    @SerializedName("mensagem")
    private String message;

    @SerializedName("sucesso")
    private boolean success;

    public String getMensagem() {
        return message;
    }

    public boolean isSucesso() {
        return success;
    }
}
