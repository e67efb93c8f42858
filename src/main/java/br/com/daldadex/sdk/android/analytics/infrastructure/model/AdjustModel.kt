/*
 * Holds Adjust settings bound by Gson through the serialized names; the three lateinit properties
 * throw UninitializedPropertyAccessException if read before being assigned, for example when the
 * JSON omits them.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdjustModel() {

    /**
     * Gson runs the no-arg constructor, so a missing delayStart key leaves this 5.5 default.
     */
    @Expose
    @SerializedName("delayStart")
    var delayStart: Double = 5.5

    @Expose
    @SerializedName("defaultTracker")
    open var defaultTracker: String? = null

    @Expose
    @SerializedName("eventBufferingEnabled")
    open var eventBufferingEnabled: Boolean = false

    @Expose
    @SerializedName("logLevel")
    open lateinit var logLevel: String

    @Expose
    @SerializedName("offlineMode")
    open var offlineMode: Boolean = false

    @Expose
    @SerializedName("sendInBackground")
    open var sendInBackground: Boolean = false

    @Expose
    @SerializedName("signatureAdjustAndroid")
    open lateinit var signatureAdjustAndroid: SignatureAdjustAndroid

    @Expose
    @SerializedName("tokenAndroid")
    open lateinit var tokenAndroid: String
}
