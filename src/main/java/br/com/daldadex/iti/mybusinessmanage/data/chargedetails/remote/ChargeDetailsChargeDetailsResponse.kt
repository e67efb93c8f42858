/*
 * Holds the charge details card as Gson reads it. It is a titled card of key/value information
 * lines, plus optional entries for the final value, description and Pix key.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.DataKeyValueResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves position 0, the lines empty and each
 * single entry null.
 */
data class ChargeDetailsChargeDetailsResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("charge_informations")
    val chargeInformations: List<DataKeyValueResponse> = emptyList(),
    @SerializedName("final_value")
    val finalValue: DataKeyValueResponse? = null,
    @SerializedName("description")
    val description: DataKeyValueResponse? = null,
    @SerializedName("pix_key")
    val pixKey: DataKeyValueResponse? = null
)
