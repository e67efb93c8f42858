/*
 * Carries the url_redirect value Gson reads from sdkData's environmentRedirect; null when absent.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.annotations.SerializedName;

public class EnvironmentRedirectDTO {
    @SerializedName(value = "url_redirect")
    private String url;
    public String getUrl() {
        return url;
    }
}
