/*
 * Request body that sends consentId under the JSON key endToEndId.
 */
package com.daldadex.iti.features.payment.data.model

import com.google.gson.annotations.SerializedName

data class OpenFinanceCancelScheduleRequest(
    @SerializedName("endToEndId")
    private val consentId: String
)
