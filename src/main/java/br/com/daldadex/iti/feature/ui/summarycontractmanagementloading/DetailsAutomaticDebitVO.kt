package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

import com.google.gson.annotations.SerializedName

/**
 * Represents whether the automatic debit option is checked.
 */
data class DetailsAutomaticDebitVO(

    @SerializedName("isChecked")
    val isChecked: Boolean,

)
