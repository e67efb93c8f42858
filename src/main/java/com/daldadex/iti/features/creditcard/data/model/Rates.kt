/*
 * Gson maps the "rates" and "chargesCompulsoryResult" keys onto private properties with different
 * names.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class Rates(
    @SerializedName("rates") private var cardFeesCategoryRates: List<CardFeesCategoryResponse>,
    @SerializedName("chargesCompulsoryResult") private var invoiceFinancing: InvoiceFinancing? = null
)
