/*
 * Version-check result holding a type, message and URL; Gson maps the "type" string to a
 * VersionControlType constant and leaves null for a value it does not recognize.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public class VersionControlDTO {

    @SerializedName(value = "type")
    private VersionControlType type;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "url")
    private String url;

    public VersionControlType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
