/*
 * Gson-mapped record of five strings, each read and written under a JSON key matching its property
 * name.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class SignatureAdjustAndroid {
    /**
     * Missing JSON keys leave the empty-string defaults, since the no-arg constructor runs first.
     */
    @Expose
    @SerializedName("secretId")
    public var secretId: String = ""

    @Expose
    @SerializedName("info1")
    public var info1: String = ""

    @Expose
    @SerializedName("info2")
    public var info2: String = ""

    @Expose
    @SerializedName("info3")
    public var info3: String = ""

    @Expose
    @SerializedName("info4")
    public var info4: String = ""
}
