/*
 * The physical card's details as the presentation layer holds them; status and state may be
 * absent.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model

import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.CreditCardState

data class PhysicalCardVO(
    val cardNumber: String,
    val printedName: String,
    val cvv: String,
    val validUntil: String,
    val status: CreditCardState?,
    val state: String?,
)
