/*
 * Gson model for one payer detail row: the JSON key title fills label, alongside value and an
 * integer position that defaults to 0.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class SellingDetailPayerInformationDetailsResponse(
    @SerializedName("title") val label: String = emptyString(),
    @SerializedName("value") val value: String = emptyString(),
    @SerializedName("position") val position: Int = 0
)
