/*
 * Gson model of the payload: header, body and footer sections plus a consent flag.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class DataHomeCentralResponse(
    @SerializedName("header")
    val header: HeaderResponse,
    @SerializedName("body")
    val body: BodyResponse,
    @SerializedName("footer")
    val footer: FooterResponse,
    @SerializedName("hasConsents")
    val hasConsent: Boolean
)
