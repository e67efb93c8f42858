/*
 * Holds one electronic password string, which Gson writes and reads under the JSON key
 * senha_eletronica.
 */
package br.com.daldadex.sdk.android.authcore.login.model;

import com.google.gson.annotations.SerializedName;

public class EletronicPasswordDTO {

    @SerializedName("senha_eletronica")
    public String senhaEletronica;

    public EletronicPasswordDTO(String senhaEletronica) {
        this.senhaEletronica = senhaEletronica;
    }
}
