/*
 * Holds the fetched contract-conditions payload, read from the JSON field "data".
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.remote.model

import com.google.gson.annotations.SerializedName

data class ContractConditionsResponse(
    @SerializedName("data")
    val htmlFile: String
)
