/*
 * Pairs a sinal value with the numeric id of its card.
 */
package com.daldadex.iti.features.prepaid.domain.business

data class PrepaidCardPasswordBO(
    val sinal: String,
    val cardId: Long
)
