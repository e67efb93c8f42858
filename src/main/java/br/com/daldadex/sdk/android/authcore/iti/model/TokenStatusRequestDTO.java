package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/**
 * Representacao do request para consultar o status do token de BS.
 */
public class TokenStatusRequestDTO {

    @SerializedName("cpf")
    private String cpf;

    public TokenStatusRequestDTO(String cpf) {
        this.cpf = cpf;
    }

    public String getCpf() {
        return cpf;
    }

}
