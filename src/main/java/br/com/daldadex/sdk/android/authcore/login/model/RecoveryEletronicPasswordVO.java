/*
 * Holds five string fields of a password recovery result that Gson maps from Portuguese JSON keys,
 * with plain getters and setters and no checks.
 */
package br.com.daldadex.sdk.android.authcore.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Auxiliary class to hold recovery eletronic password
 */
public class RecoveryEletronicPasswordVO {

    /**
     * The annotation values, not the field names, decide the JSON mapping: renaming a field keeps
     * parsing working, but changing an annotation value does not.
     */
    @SerializedName("final_cartao")
    String cartao;
    @SerializedName("chave")
    String chave;
    @SerializedName("mensagem")
    String mensagem;
    @SerializedName("nome_produto")
    String nomeProduto;
    /**
     * The date and time stays a raw string, and nothing here parses or checks its format.
     */
    @SerializedName("data_hora_recuperacao")
    String dataRecuperacao;

    public String getDataRecuperacao() {
        return dataRecuperacao;
    }

    public void setDataRecuperacao(String dataRecuperacao) {
        this.dataRecuperacao = dataRecuperacao;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getNomeProduto() {
        return nomeProduto;
    }

    public void setNomeProduto(String nomeProduto) {
        this.nomeProduto = nomeProduto;
    }

    public String getCartao() {
        return cartao;
    }

    public void setCartao(String cartao) {
        this.cartao = cartao;
    }
}
