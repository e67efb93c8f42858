/*
 * Holds the security decision that a JSON response carries for a transaction, filled by Gson
 * through the @SerializedName keys and read only through getters, since no setters exist. Flags
 * say whether the transaction is blocked and which checks (password, device, CVV) apply. Nested
 * objects carry the UI model, app-token data and facial-biometry data. A missing key leaves its
 * boolean false and its reference null, so callers should null-check the nested objects and the
 * list.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SecurityDataDTO {

    @SerializedName(value = "transacao_bloqueada")
    private boolean transacaoBloqueada;

    @SerializedName(value = "senhaNecessaria")
    private boolean senhaNecessaria;

    @SerializedName(value = "oferta_cliente_ligar_ura")
    private boolean ofertaClienteLigarUra;

    @SerializedName(value = "oferta_instalacao_token_applicativo")
    private boolean ofertaInstalacaoTokenApplicativo;

    @SerializedName(value = "mensagem_bloqueio")
    private String mensagemBloqueio;

    public boolean isTransacaoBloqueada() {
        return transacaoBloqueada;
    }

    public boolean isOfertaInstalacaoTokenApplicativo() {
        return ofertaInstalacaoTokenApplicativo;
    }

    public boolean isOfertaClienteLigarUra() {
        return ofertaClienteLigarUra;
    }

    @SerializedName(value = "exibeMensagemTokeNaoNecessario")
    private boolean exibeMensagemTokeNaoNecessario;

    @SerializedName(value = "dispositivoNecessario")
    private boolean dispositivoNecessario;

    @SerializedName(value = "cvvNecessario")
    private boolean cvvNecessario;


    /**
     * Elements keep the order they had in the response; the getter hands out this same list, so a
     * caller's changes show up in this object.
     */
    @SerializedName(value = "sequenciaValidacao")
    private List<String> sequenciaValidacao;

    @SerializedName(value = "uiModel")
    private UiModelDTO uiModel;

    @SerializedName(value = "cvvFinalidade")
    private String cvvFinalidade;

    @SerializedName(value = "tokenAppData")
    private TokenAppDataDTO tokenAppData;

    @SerializedName(value = "transaction_facial_biometric_pf")
    private TransactionFacialDTO transactionFacialDTO;


    /**
     * Gson reads the key under the primary name or any listed alternate, so all four spellings
     * land here; when serializing, only "IDB" is written.
     */
    @SerializedName(value = "IDB", alternate = {"idb", "IdB", "idB"})
    private String idB;

    /**
     * The same matching as for idB applies to the four spellings of the seed key.
     */
    @SerializedName(value = "SEEDB", alternate = {"seedb", "SeedB", "seedB"})
    private String seedB;

    public boolean isExibeMensagemTokeNaoNecessario() {
        return exibeMensagemTokeNaoNecessario;
    }

    public boolean isSenhaNecessaria() {
        return senhaNecessaria;
    }

    public boolean isDispositivoNecessario() {
        return dispositivoNecessario;
    }

    public boolean isCvvNecessario() {
        return cvvNecessario;
    }

    public String getCvvFinalidade() {
        return cvvFinalidade;
    }

    public List<String> getSequenciaValidacao() {
        return sequenciaValidacao;
    }

    public UiModelDTO getUiModel() {
        return uiModel;
    }

    public TokenAppDataDTO getTokenAppData() {
        return tokenAppData;
    }

    public TransactionFacialDTO getTransactionFacialDTO() {
        return transactionFacialDTO;
    }

    public String getIdB() {
        return idB;
    }

    public String getSeedB() {
        return seedB;
    }

    public String getMensagemBloqueio() {
        return mensagemBloqueio;
    }
}
