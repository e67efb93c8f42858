/*
 * Copies the modal offer response into view data field by field. Only the button is converted,
 * through the shared button mapper, and it stays null when absent.
 */
package br.com.daldadex.iti.contratacao.presentation.mappers

import br.com.daldadex.iti.contratacao.data.dto.response.AccreditationModalMachineOfferResponse
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationModalMachineOfferViewData

object AccreditationModalMachineOfferViewDataMapper {
    fun AccreditationModalMachineOfferResponse.map() = AccreditationModalMachineOfferViewData(
        title = title,
        description = description,
        footerDescription = footerDescription,
        image = image,
        button = button?.toViewData(),
        tag = tag
    )
}
