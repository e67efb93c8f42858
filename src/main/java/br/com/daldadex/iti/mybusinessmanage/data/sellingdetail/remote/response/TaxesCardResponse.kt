/*
 * One fee line of a sale's card: label and value text, with an is_bold flag that defaults to
 * false.
 */
package br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class TaxesCardResponse(
    @SerializedName("is_bold")
    val isBold: Boolean = false,
    @SerializedName("label")
    val label: String = emptyString(),
    @SerializedName("value")
    val value: String = emptyString()
)
