/*
 * Holds a status and a message parsed by Gson, plus four string constants that callers can compare
 * the status against; nothing here checks that the status is one of them.
 */
package br.com.daldadex.sdk.android.authcore.login.model;

import com.google.gson.annotations.SerializedName;

public class RouterResponseKeyAccessDTO {

    public final static String HABILITADO = "HABILITADO";
    public final static String HABILITADO_OUTRO_DISPOSITIVO = "HABILITADO_OUTRO_DISPOSITIVO";
    public final static String DESABILITADO = "DESABILITADO";
    public final static String CADASTRAR = "CADASTRAR";

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
