/*
 * Gson-mapped pre-login response with getters only, so its values come from deserialization alone.
 * The Boolean fields are boxed and read null when their key is missing, and the String fields do
 * the same.
 */
package br.com.daldadex.sdk.android.authcore.iti.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Representa a response de pre login
 */
public class PreLoginResponseDTO {

    @SerializedName("cloud_session_id")
    private String cloudSessionId;

    /**
     * Kept as a raw JsonElement, so callers must check whether it is a primitive, an object or an
     * array before reading it.
     */
    @SerializedName("status_chave_acesso")
    private JsonElement statusKeyAccess;

    @SerializedName("numeroTelefoneSMS")
    private String phoneNumber;

    @SerializedName("habitualidade")
    private Boolean habituality;

    @SerializedName("recomendacao_motor")
    private String engineRecommendation;

    @SerializedName("credencial")
    private String credential;

    @SerializedName("teclado")
    private String keyboard;

    @SerializedName("id_transacao")
    private String transactionId;

    @SerializedName("status_account")
    private String statusAccount;

    @SerializedName("next_step")
    private String nextStep;

    /**
     * Null here means the key was missing, which is different from false.
     */
    @SerializedName("autenticado")
    private Boolean authenticated;

    public JsonElement getStatusKeyAccess() {
        return statusKeyAccess;
    }

    public String getEngineRecommendation() {
        return engineRecommendation;
    }

    public String getCloudSessionId() {
        return cloudSessionId;
    }

    public String getCredential() {
        return credential;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getStatusAccount() {
        return statusAccount;
    }

    public String getNextStep() {
        return nextStep;
    }

    public Boolean getAuthenticated() {
        return authenticated;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getHabituality() {
        return habituality;
    }
}
