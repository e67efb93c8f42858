package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A name and its value: a header, path or query parameter of a router request or answer.
 */
public final class KeyValue {

    @SerializedName(value = "key")
    private final String key;
    @SerializedName(value = "value")
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
