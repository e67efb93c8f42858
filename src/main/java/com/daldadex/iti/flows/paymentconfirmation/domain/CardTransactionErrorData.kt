/*
 * Groups three Int values for the title, subtitle and button label of a card transaction error.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

data class CardTransactionErrorData(
        val title: Int,
        val subtitle: Int,
        val btnLabel: Int
)
