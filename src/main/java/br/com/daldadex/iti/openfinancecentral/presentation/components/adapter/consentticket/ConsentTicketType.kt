/*
 * Declares a sealed base type with no members of its own.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.consentticket

sealed class ConsentTicketType
