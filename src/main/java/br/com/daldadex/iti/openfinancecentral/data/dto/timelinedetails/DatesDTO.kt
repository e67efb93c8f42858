/*
 * Holds the due and limit dates as raw strings plus an integer payableAfterDueDate, and converts
 * them into a DatesBO without parsing.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.DatesBO

import com.google.gson.annotations.SerializedName

@Keep
data class DatesDTO(
    @SerializedName("dueDate") val dueDate: String? = null, // Data de vencimento
    @SerializedName("limitDate") val limitDate: String? = null, //Limite para recebimento
    @SerializedName("payableAfterDueDate") val payableAfterDueDate: Int? = null
) {
    /**
     * No date parsing or validation happens here, so the strings pass through as received.
     */
    fun toBo() = DatesBO(
        dueDate, limitDate, payableAfterDueDate
    )
}
