/*
 * Holds one upcoming statement's due date and best transaction date, both kept as unparsed JSON
 * strings.
 */
package com.daldadex.iti.features.creditcard.data.model.duedate

import com.google.gson.annotations.SerializedName

data class StatementsData(

    @SerializedName(value = "dueDate")
    val dueDate: String,

    @SerializedName(value = "bestTransactionDate")
    val bestTransactionDate: String
)
