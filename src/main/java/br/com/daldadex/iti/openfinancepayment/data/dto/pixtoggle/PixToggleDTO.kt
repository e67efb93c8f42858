/*
 * Gson-mapped flag from the is_pix_flow key, null unless the JSON sets it.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.pixtoggle

import com.google.gson.annotations.SerializedName

data class PixToggleDTO(
    @SerializedName("is_pix_flow")
    val isPixFlow: Boolean? = null
)
