/*
 * Request body whose due day is sent under the JSON key newDueDay.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.remote.model

import com.google.gson.annotations.SerializedName

data class ChangeDueDayRequest(
    @SerializedName("newDueDay")
    val dueDay: Int?,
)
