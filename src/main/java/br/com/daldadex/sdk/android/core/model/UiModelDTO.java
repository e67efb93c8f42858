/*
 * Carries UI data for the validation screens: up to four token devices, a key string, password
 * text and digit count, plus serial numbers and a phone number for the SMS, app and physical
 * tokens. getDeviceList gathers the non-null devices into a new list. The other members are plain
 * accessors, some with setters so values can be replaced after Gson fills them.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class UiModelDTO {

    @SerializedName(value = "tokenAplicativo")
    private TokenDTO tokenAplicativo;

    /**
     * The password, biometry and SMS devices have no accessors of their own and are reached only
     * through getDeviceList.
     */
    @SerializedName(value = "dispositivoSenha")
    private TokenDTO passwordDevice;

    @SerializedName(value = "dispositivoBiometria")
    private TokenDTO biometryDevice;

    @SerializedName(value = "tokenSMS")
    private TokenDTO smsDevice;

    @SerializedName(value = "rsa2048Key")
    private String rsa2048Key;

    @SerializedName(value = "textoSenha")
    private String textoSenha;

    /**
     * A primitive int, so a response without this key yields 0 rather than null.
     */
    @SerializedName(value = "qtdDigitosSenha")
    private int qtdDigitosSenha;

    @SerializedName(value = "numeroSerieTokenSMS")
    private String numeroSerieTokenSMS;

    @SerializedName(value = "numeroSerieTokenAplicativo")
    private String numeroSerieTokenAplicativo;

    @SerializedName(value = "numeroSerieTokenFisico")
    private String numeroSerieTokenFisico;

    @SerializedName(value = "numeroTelefoneSMS")
    private String numeroTelefoneSMS;

    public void setTokenAplicativo(TokenDTO tokenAplicativo) {
        this.tokenAplicativo = tokenAplicativo;
    }

    public TokenDTO getTokenAplicativo() {
        return tokenAplicativo;
    }

    public String getRsa2048Key() {
        return rsa2048Key;
    }

    public String getTextoSenha() {
        return textoSenha;
    }

    public int getQtdDigitosSenha() {
        return qtdDigitosSenha;
    }

    public String getNumeroSerieTokenSMS() {
        return numeroSerieTokenSMS;
    }

    public void setNumeroSerieTokenSMS(String numeroSerieTokenSMS) {
        this.numeroSerieTokenSMS = numeroSerieTokenSMS;
    }

    public String getNumeroSerieTokenAplicativo() {
        return numeroSerieTokenAplicativo;
    }

    public void setNumeroSerieTokenAplicativo(String numeroSerieTokenAplicativo) {
        this.numeroSerieTokenAplicativo = numeroSerieTokenAplicativo;
    }

    public String getNumeroSerieTokenFisico() {
        return numeroSerieTokenFisico;
    }

    public void setNumeroSerieTokenFisico(String numeroSerieTokenFisico) {
        this.numeroSerieTokenFisico = numeroSerieTokenFisico;
    }

    public String getNumeroTelefoneSMS() {
        return numeroTelefoneSMS;
    }

    public void setNumeroTelefoneSMS(String numeroTelefoneSMS) {
        this.numeroTelefoneSMS = numeroTelefoneSMS;
    }

    /**
     * Obter dispositivos:
     * <ul>
     * <li>token aplicativo</li>
     * <li>senha</li>
     * <li>biometria</li>
     * <li>sms</li>
     * </ul>
     *
     * @return lista de dispositivos de token
     */
    public List<TokenDTO> getDeviceList() {
        // Each call builds a new list, so adding or removing items does not change this object,
        // though the TokenDTO elements themselves are shared.
        List<TokenDTO> list = new ArrayList<>();
        // The order is fixed as app token, password, biometry, SMS, with nulls skipped. For
        // example, with only the app token and SMS device present the result is [tokenAplicativo,
        // smsDevice] of size 2, and with none present it is empty, never null.
        if (tokenAplicativo != null) list.add(tokenAplicativo);
        if (passwordDevice != null) list.add(passwordDevice);
        if (biometryDevice != null) list.add(biometryDevice);
        if (smsDevice != null) list.add(smsDevice);
        return list;
    }
}
