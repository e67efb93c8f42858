/*
 * Read-only menu entry that Gson fills from the upper-case OPU, IDU and LINKS keys. LINKS becomes
 * a list of MiddlewareKeyValue, and any missing key leaves its field null.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LegacyMenuDTO {

    @SerializedName(value = "OPU")
    private String opu;
    @SerializedName(value = "IDU")
    private String idu;
    @SerializedName(value = "LINKS")
    private List<MiddlewareKeyValue> links;

    public String getIdu() {
        return idu;
    }

    public String getOpu() {
        return opu;
    }

    public List<MiddlewareKeyValue> getLinks() {
        return links;
    }
}
