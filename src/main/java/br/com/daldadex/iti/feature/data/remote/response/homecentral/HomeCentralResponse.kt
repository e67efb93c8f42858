/*
 * Gson wrapper whose "data" key holds the DataHomeCentralResponse payload.
 */
package br.com.daldadex.iti.feature.data.remote.response.homecentral

import com.google.gson.annotations.SerializedName

data class HomeCentralResponse(
    @SerializedName("data")
    val dataHomeCentral: DataHomeCentralResponse
)
