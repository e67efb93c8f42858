/*
 * Read-only holder of facial-biometry transaction data, which Gson fills from snake_case
 * Portuguese keys into English-named fields, e.g. "id_pessoa" into personId. Nothing sets the
 * fields after deserialization, so each getter returns what the response held, or null.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public class TransactionFacialDTO {

    @SerializedName(value = "id_transacao_canal")
    private String channelTransactionId;

    @SerializedName(value = "id_pessoa")
    private String personId;

    @SerializedName(value = "id_biometrico")
    private String biometryId;

    /**
     * A boxed Boolean, where null means the key was absent; callers must tell that apart from
     * false before unboxing, since unboxing null throws NullPointerException.
     */
    @SerializedName(value = "allowed_biometric_transaction")
    private Boolean allowedBiometricTransaction;

    @SerializedName(value = "id_processo_origem")
    private String originProcess;

    @SerializedName(value = "cod_tipo_operacao_parametros")
    private String operationType;

    @SerializedName(value = "versao_app_canal")
    private String appVersion;

    @SerializedName(value = "nome_cliente")
    private String clientName;

    public String getChannelTransactionId() {
        return channelTransactionId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getBiometryId() {
        return biometryId;
    }

    public Boolean getAllowedBiometricTransaction() {
        return allowedBiometricTransaction;
    }

    public String getOriginProcess() {
        return originProcess;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getClientName() {
        return clientName;
    }
}
