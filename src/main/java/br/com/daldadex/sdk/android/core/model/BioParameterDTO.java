/*
 * Holds capture parameters that Gson fills from the bioParameter object of SdkDataDTO, with each
 * field mapped to its server key. Attempt counts and timeouts arrive as strings, and jsonClient
 * and xmlClient stay as raw JsonObject trees. Setters allow a caller to build or adjust an
 * instance before printing it through toString.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class BioParameterDTO {

    /**
     * Stays null when the key is absent from the JSON, as do the other object fields.
     */
    @SerializedName(value = "hash_parametros_server")
    private String hash;
    /**
     * A missing alteracao_parametros key leaves this false, the primitive default.
     */
    @SerializedName(value = "alteracao_parametros")
    private boolean isChanged;
    @SerializedName(value = "separador_dados")
    private String dataSeparator;
    /**
     * Kept as a String, so a value such as "3" must be parsed by the caller.
     */
    @SerializedName(value = "quantidade_tentativas_captura")
    private String captureTryout;
    @SerializedName(value = "quantidade_segundos_captura")
    private String captureTimeout;
    @SerializedName(value = "json_client")
    private JsonObject jsonClient;
    @SerializedName(value = "xml_client")
    private JsonObject xmlClient;

    public String getHash() {
        return hash;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public String getDataSeparator() {
        return dataSeparator;
    }

    public String getCaptureTryout() {
        return captureTryout;
    }

    public String getCaptureTimeout() {
        return captureTimeout;
    }

    public JsonObject getJsonClient() {
        return jsonClient;
    }

    public JsonObject getXmlClient() {
        return xmlClient;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void setDataSeparator(String dataSeparator) {
        this.dataSeparator = dataSeparator;
    }

    public void setCaptureTryout(String captureTryout) {
        this.captureTryout = captureTryout;
    }

    public void setCaptureTimeout(String captureTimeout) {
        this.captureTimeout = captureTimeout;
    }

    public void setJsonClient(JsonObject jsonClient) {
        this.jsonClient = jsonClient;
    }

    public void setXmlClient(JsonObject xmlClient) {
        this.xmlClient = xmlClient;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call. Gson skips null fields by default, so absent values do
        // not appear in the text, and the JsonObject fields are written as nested JSON.
        return new GsonBuilder().create().toJson(this, BioParameterDTO.class);
    }
}
