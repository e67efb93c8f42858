package br.com.daldadex.iti.prepaid.domain.model.business

/**
 * Pairs a card id with a sinal string; both are required and neither has a default.
 */
data class PrepaidCardPasswordBO(
    val sinal: String,
    val cardId: Long
)
