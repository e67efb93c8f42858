/*
 * Adds two app-token values, read from the "ctf" and "cancelSerialNumber" keys, to the fields
 * inherited from AuthDTO.
 */
package br.com.daldadex.sdk.android.core.model;

import br.com.daldadex.sdk.android.core.protocol.auth.AuthDTO;

import com.google.gson.annotations.SerializedName;

public class TokenAppDataDTO extends AuthDTO {

    @SerializedName(value = "ctf")
    private String ctf;

    @SerializedName(value = "cancelSerialNumber")
    private String cancelSerialNumber;

    public String getCtf() {
        return ctf;
    }

    public String getCancelSerialNumber() {
        return cancelSerialNumber;
    }

    /**
     * This is the only setter, so the cancel serial number can be replaced after Gson fills the
     * object, while ctf stays as received.
     */
    public void setCancelSerialNumber(String cancelSerialNumber) {
        this.cancelSerialNumber = cancelSerialNumber;
    }
}
