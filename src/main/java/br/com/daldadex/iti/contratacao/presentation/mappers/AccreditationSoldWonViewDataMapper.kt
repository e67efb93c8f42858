/*
 * Copies the sold-won response into view data field by field. Only the button is converted,
 * through the shared button mapper, and it stays null when absent.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationSoldWonResponse
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationSoldWonViewData

object AccreditationSoldWonViewDataMapper {
    fun AccreditationSoldWonResponse.map() = AccreditationSoldWonViewData(
        title = title,
        image = image,
        installments = installments,
        inCash = inCash,
        button = button?.toViewData(),
        tag = tag
    )
}
