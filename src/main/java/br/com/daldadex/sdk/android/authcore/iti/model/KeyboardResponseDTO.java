package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representacao da resposta com o teclado virtual.
 */
public class KeyboardResponseDTO {

    @SerializedName("teclado")
    private String keyboard;

    public String getKeyboard() {
        return keyboard;
    }
}
