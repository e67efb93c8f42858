/*
 * Receives an account-situation answer from the server: Gson maps each Portuguese JSON key onto a
 * field, and getters and setters expose them. code and message can only be read here, while every
 * other field can also be overwritten after parsing.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public class CheckSituationOlympusResponse {
    /**
     * No setter exists for code or message, so only Gson reflection assigns them.
     */
    @SerializedName(value = "codigo")
    private String code;
    @SerializedName(value = "mensagem")
    private String message;
    @SerializedName(value = "idConta")
    private String idConta;
    /**
     * Every String field stays null when its key is absent from the reply.
     */
    @SerializedName(value = "token")
    private String token;


    @SerializedName(value = "segmento")
    private String segmento;

    @SerializedName(value = "cpf")
    private String cpf;

    @SerializedName(value ="canal")
    private String canal;

    @SerializedName(value ="tipoDispositivo")
    private String tipoDispositivo;

    @SerializedName(value = "email")
    private String email;

    @SerializedName(value = "situacao")
    private String situacao;

    /**
     * Because this is an int, a missing quantidade_tentativas key yields 0 rather than null. Gson
     * fails the whole parse if the server sends a non-numeric value here.
     */
    @SerializedName(value = "quantidade_tentativas") private int quantidadeTentativas;

    public String getIdConta() {
        return idConta;
    }

    public void setIdConta(String idConta) {
        this.idConta = idConta;
    }


    public String getSegmento() {
        return segmento;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCanal() {
        return canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public String getTipoDispositivo() {
        return tipoDispositivo;
    }

    public void setTipoDispositivo(String tipoDispositivo) {
        this.tipoDispositivo= tipoDispositivo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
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

    public void setQuantidadeTentativas(int quantidadeTentativas) {
        this.quantidadeTentativas = quantidadeTentativas;
    }
}
