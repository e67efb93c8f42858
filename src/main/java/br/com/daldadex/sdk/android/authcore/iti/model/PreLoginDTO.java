/*
 * Pre-login data set once through the constructor and read through getters, with no setters. Gson
 * maps the fields to tipoLogon, usuario, chave_acesso and token_acesso. usuario stays a raw
 * JsonObject, and chaveAcesso is a boxed Boolean that may be null as well as true or false.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Representa os dados de pre login
 */
public class PreLoginDTO{

    @SerializedName("tipoLogon")
    private int tipoLogon;

    @SerializedName("usuario")
    private JsonObject usuario;

    @SerializedName("chave_acesso")
    private Boolean chaveAcesso;

    @SerializedName("token_acesso")
    private String tokenAcesso;

    public PreLoginDTO(int tipoLogon, JsonObject usuario, Boolean chaveAcesso, String tokenAcesso) {
        this.tipoLogon = tipoLogon;
        this.usuario = usuario;
        this.chaveAcesso = chaveAcesso;
        this.tokenAcesso = tokenAcesso;
    }

    public int getTipoLogon() {
        return tipoLogon;
    }

    public JsonObject getUsuario() {
        return usuario;
    }

    public Boolean getChaveAcesso() {
        return chaveAcesso;
    }

    public String getTokenAcesso() {
        return tokenAcesso;
    }
}
