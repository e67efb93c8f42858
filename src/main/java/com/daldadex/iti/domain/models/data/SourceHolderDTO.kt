/*
 * Maps a JSON object for Gson: a nested account under "bankaccount", defaulting to a fresh
 * BankAccountDTO, plus four optional strings that stay null when their keys are absent.
 */
package com.daldadex.iti.domain.models.data

import com.google.gson.annotations.SerializedName

data class SourceHolderDTO(
    @SerializedName("bankaccount")
    private val bankAccountDTO: BankAccountDTO = BankAccountDTO(),
    @SerializedName("document_number")
    private val documentNumber: String? = null,
    @SerializedName("company_name")
    private val companyName: String? = null,
    @SerializedName("entity_type")
    private val entityType: String? = null,
    @SerializedName("name")
    private val name: String? = null
)
