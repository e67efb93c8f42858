/*
 * Holds a message and a success flag that Gson reads from their JSON keys; success is a Boolean,
 * so it stays null when its key is absent.
 */
package br.com.daldadex.sdk.android.authcore.card.model;

import com.google.gson.annotations.SerializedName;

public class SendSMSCodeResponseDTO {

    @SerializedName(value = "mensagem")
    private String message;

    @SerializedName(value = "sucesso")
    private Boolean success;

    /**
     * Get message
     *
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get success
     *
     * @return success
     */
    public Boolean getSuccess() {
        return success;
    }
}
