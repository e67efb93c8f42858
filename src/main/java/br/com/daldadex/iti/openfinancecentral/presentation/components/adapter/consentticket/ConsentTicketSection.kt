/*
 * Stateless singleton row that marks a section break between ticket blocks.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket

object ConsentTicketSection : ConsentTicketType()
