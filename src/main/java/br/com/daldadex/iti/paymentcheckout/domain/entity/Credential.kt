package br.com.daldadex.iti.paymentcheckout.domain.entity

/**
 * A way to pay: the iti account balance or a card.
 */
sealed interface Credential
