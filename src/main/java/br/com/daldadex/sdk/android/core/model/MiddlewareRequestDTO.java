/*
 * Immutable request body carrying a user id, a device id and a pStr payload. The constructor fills
 * pSv itself from BackendClient.urlUniversal(), so each instance carries whatever that call
 * returned when it was built.
 */
package br.com.daldadex.sdk.android.core.model;

import br.com.daldadex.sdk.android.core.BackendClient;

import com.google.gson.annotations.SerializedName;

public final class MiddlewareRequestDTO {

    @SerializedName(value = "pStr")
    private final String pStr;
    @SerializedName(value = "pSv")
    private final String pSv;

    public String getpStr() {
        return pStr;
    }

    public String getpSv() {
        return pSv;
    }

    @SerializedName(value = "userId")
    private final String userId;

    @SerializedName(value = "deviceId")
    private final String deviceId;

    public MiddlewareRequestDTO(String userId, String deviceId, String pStr) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.pStr = pStr;
        // This value is read once here, so a later change in what urlUniversal returns does not
        // reach an instance already built.
        this.pSv = BackendClient.urlUniversal();
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
