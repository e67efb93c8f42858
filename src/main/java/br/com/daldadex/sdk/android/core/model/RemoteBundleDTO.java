/*
 * Read-only bundle Gson fills from sdkData's remoteBundle: data stays an untyped JsonObject tree
 * alongside its hash string, and both are null if absent.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class RemoteBundleDTO {

    @SerializedName(value="data") private JsonObject data;
    @SerializedName(value="hash") private String hash;

    public String getHash() {
        return hash;
    }

    public JsonObject getData() {
        return data;
    }
}
