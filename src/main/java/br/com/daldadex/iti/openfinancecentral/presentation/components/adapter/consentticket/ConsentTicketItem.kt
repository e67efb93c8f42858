/*
 * Plain ticket row showing one label next to its value.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket

data class ConsentTicketItem(
    val label: String,
    val value: String
) : ConsentTicketType()
