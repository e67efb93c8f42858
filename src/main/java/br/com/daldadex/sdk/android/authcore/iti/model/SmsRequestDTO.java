package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.Expose;

/**
 * Representacao do request para validar o codigo do SMS.
 */
public class SmsRequestDTO {
    @Expose
    private String token;

    public SmsRequestDTO() {
    }

    public SmsRequestDTO(String token) {
        this.token = token;
    }

    public void setCodigoSeguranca(String token) {
        this.token = token;
    }
}
