/*
 * Gson-mapped error payload holding the count from qtde_erro and a situation id from
 * id_situacao_autenticacao. Both are primitive ints, so a missing JSON key reads as 0.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.annotations.SerializedName;

/**
 * password exception vo
 */
public class PasswordExceptionVO {

    @SerializedName("qtde_erro")
    private int errorAttempts;

    @SerializedName("id_situacao_autenticacao")
    private int idAuthSituation;

    public int getIdAuthSituation() {
        return idAuthSituation;
    }


    public int getErrorAttempts() {
        return errorAttempts;
    }

}
