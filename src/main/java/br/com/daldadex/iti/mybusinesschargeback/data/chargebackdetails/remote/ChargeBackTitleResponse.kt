/*
 * Maps the JSON "main" and "timestamp" keys to the nullable title and dataTime strings, which are
 * null when a key is absent.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import com.google.gson.annotations.SerializedName

data class ChargeBackTitleResponse(
    @SerializedName(value = "main")
    val title: String? = null,
    @SerializedName(value = "timestamp")
    val dataTime: String? = null
)
