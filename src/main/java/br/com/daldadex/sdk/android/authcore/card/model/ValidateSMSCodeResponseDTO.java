package br.com.daldadex.sdk.android.authcore.card.model;

import com.google.gson.annotations.SerializedName;

/**
 * Every flag is a boxed Boolean and is null when its key is absent. Test with
 * Boolean.TRUE.equals(...) rather than unboxing.
 */
public class ValidateSMSCodeResponseDTO {

    /**
     * The key here is the English "message", whereas SendSMSCodeResponseDTO reads "mensagem". The
     * two DTOs are not interchangeable.
     */
    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "sucesso")
    private Boolean success;

    @SerializedName(value = "tokenValido")
    private Boolean tokenValid;

    @SerializedName(value = "tokenValidoInformarNovoCodigo")
    private Boolean tokenValidInformNewCode;

    @SerializedName(value = "bloqueioTransacao")
    private Boolean transactionBlocked;

    @SerializedName(value = "desativado")
    private Boolean disabled;

    /**
     * Get message
     *
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * get success
     *
     * @return success
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * get token valid
     *
     * @return tokenValid
     */
    public Boolean getTokenValid() {
        return tokenValid;
    }

    /**
     * get transaction blocked
     *
     * @return transactionBlocked
     */
    public Boolean getTransactionBlocked() {
        return transactionBlocked;
    }

    /**
     * get token valid inform code
     *
     * @return tokenValidInformNewCode
     */
    public Boolean getTokenValidInformNewCode() {
        return tokenValidInformNewCode;
    }

    /**
     * get disabled
     *
     * @return disabled
     */
    public Boolean getDisabled() {
        return disabled;
    }


}
