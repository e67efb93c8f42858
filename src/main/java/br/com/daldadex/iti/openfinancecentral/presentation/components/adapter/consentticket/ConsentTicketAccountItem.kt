/*
 * Ticket row holding a destination account's branch and account number.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket

data class ConsentTicketAccountItem(
    val branch: String,
    val accountNumber: String
): ConsentTicketType()
