/*
 * Result of a code validation: code, message, status and attempt count, read from Portuguese JSON
 * keys. Only the status and attempt count have setters, so callers can adjust those two while the
 * code and message stay as received.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public class ValidateCodeOlympusResponse {

    @SerializedName(value = "codigo")
    private String code;

    @SerializedName(value = "mensagem")
    private String message;

    @SerializedName(value = "situacao")
    private String situacao;

    /**
     * An int, so a missing key reads as 0 attempts.
     */
    @SerializedName(value = "quantidade_tentativas")
    private int quantidadeTentativas;

    public String getSituacao() {
        return situacao;
    }

    public int getQuantidadeTentativas() {
        return quantidadeTentativas;
    }


    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public void setQuantidadeTentativas(int quantidadeTentativas) {
        this.quantidadeTentativas = quantidadeTentativas;
    }
}
