/*
 * Read-only envelope that Gson fills from a server reply: status code, errors, an untyped data
 * element, flow steps, security data, response headers and the sdkData block. Absent keys leave
 * object fields null and statusCode 0, so callers must check before use.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ResponseDTO {

    @SerializedName(value="errors") private List<ErrorsDTO> errors;
    /**
     * Kept as a JsonElement so the payload can be an object, array or primitive, to be converted
     * later into whatever type the caller expects.
     */
    @SerializedName(value="data") private JsonElement data;
    @SerializedName(value = "statusCode") private int statusCode;
    @SerializedName(value = "flow") private List<FlowDTO> flow;
    @SerializedName(value = "securityData") private SecurityDataDTO securityData;
    @SerializedName(value = "header") private List<KeyValue> header;
    @SerializedName(value = "sdkData") private SdkDataDTO sdkData;

    public JsonElement getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<FlowDTO> getFlow() {
        return flow;
    }

    public SecurityDataDTO getSecurityData() {
        return securityData;
    }

    public List<KeyValue> getHeader() {
        return header;
    }

    public SdkDataDTO getSdkData() {
        return sdkData;
    }

    public List<ErrorsDTO> getErrors() {
        return errors;
    }
}
