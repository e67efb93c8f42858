/*
 * Request body with a single field, which Gson serializes as transaction_type.
 */
package com.daldadex.iti.domain.models.data.payments

import com.google.gson.annotations.SerializedName

data class TransactionAvailabilityRequest(
    @SerializedName("transaction_type") val transactionType: String
)
