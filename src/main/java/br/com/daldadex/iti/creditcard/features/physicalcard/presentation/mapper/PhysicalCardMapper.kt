/*
 * Converts a remote physical card response into its presentation model by copying six fields one
 * to one, with no formatting or validation.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.mapper

import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.PhysicalCardVO
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse

fun PhysicalCardResponse.toPhysicalCardVO(): PhysicalCardVO =
    PhysicalCardVO(
        cardNumber = cardNumber,
        printedName = printedName,
        cvv = cvv,
        validUntil = validUntil,
        status = status,
        state = state
    )
