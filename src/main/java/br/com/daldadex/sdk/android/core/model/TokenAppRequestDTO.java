/*
 * Immutable request body carrying one device id, sent under the JSON key "id_mobile" although the
 * Java side calls it deviceId.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public final class TokenAppRequestDTO {

    @SerializedName(value = "id_mobile")
    private final String deviceId;

    public TokenAppRequestDTO(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
