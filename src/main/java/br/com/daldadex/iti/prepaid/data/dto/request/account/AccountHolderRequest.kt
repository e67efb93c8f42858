/*
 * Builds the request body that names an account holder by document number and marks it as a first
 * access unless the caller says otherwise.
 */
package br.com.daldadex.iti.prepaid.data.dto.request.account

import com.google.gson.annotations.SerializedName

data class AccountHolderRequest(
    @SerializedName("document_number")
    val documentNumber: String,

    @SerializedName("is_first_access")
    val isFirstAccess: Boolean = true
)
