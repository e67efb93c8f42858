/*
 * Gson parses an outstanding-invoice payload into StatementOutstandingInvoice items, discount and
 * total figures as strings, and upfront bounds as doubles.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/**
 * The formatted upfront bounds are private, so Kotlin callers read only the numeric
 * minUpfrontAmount and maxUpfrontAmount.
 */
data class OutstandingInvoiceResponse (
        @SerializedName("statements")
        val statements: List<StatementOutstandingInvoice>,
        @SerializedName("discountAmount")
        val discountAmount: String,
        @SerializedName("totalDueAmount")
        val totalDueAmount: String,
        @SerializedName("totalDueId")
        val totalDueId: String,
        @SerializedName("minUpfrontAmountFormatted")
        private val minUpfrontAmountFormatted: String,
        @SerializedName("maxUpfrontAmountFormatted")
        private val maxUpfrontAmountFormatted: String,
        @SerializedName("minUpfrontAmount")
        val minUpfrontAmount: Double,
        @SerializedName("maxUpfrontAmount")
        val maxUpfrontAmount: Double
)
