/*
 * Groups the SDK-level data a response carries under sdkData: access token and key as raw
 * JsonElement values, plus nested bio parameters, environment redirect, remote bundle and version
 * control objects. Each stays null when its key is missing.
 */
package br.com.daldadex.sdk.android.core.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class SdkDataDTO {
    /**
     * Left as a JsonElement, so a caller must check whether it arrived as a primitive, object or
     * null before reading it.
     */
    @SerializedName(value="token_acesso")
    private JsonElement tokenAccess;

    @SerializedName(value="chave_acesso")
    private JsonElement keyAccess;

    @SerializedName(value="bioParameter")
    private BioParameterDTO bioParameter;

    @SerializedName(value="environmentRedirect")
    private EnvironmentRedirectDTO environmentRedirect;

    @SerializedName(value="remoteBundle")
    private RemoteBundleDTO remoteBundle;

    @SerializedName(value="versionControl")
    private VersionControlDTO versionControl;

    public VersionControlDTO getVersionControl() {
        return versionControl;
    }

    public RemoteBundleDTO getRemoteBundle() {
        return remoteBundle;
    }

    public JsonElement getKeyAccess() {
        return keyAccess;
    }

    public JsonElement getTokenAccess() {
        return tokenAccess;
    }

    public EnvironmentRedirectDTO getEnvironmentRedirect() {
        return environmentRedirect;
    }

    public BioParameterDTO getBioParameter() {
        return bioParameter;
    }
}
