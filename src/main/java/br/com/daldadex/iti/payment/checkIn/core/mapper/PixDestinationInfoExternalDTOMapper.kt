package br.com.daldadex.iti.payment.checkIn.core.mapper

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixDestinationInfoBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.toPixDestinationInfoExternalDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PixDestinationInfoExternalDTO

/**
 * The destination handed to the value screen: the key's current owner in the directory when there is
 * one, else the recent payment's destination.
 */
object PixDestinationInfoExternalDTOMapper {
    fun map(bo: PixDestinationInfoBO): PixDestinationInfoExternalDTO =
        (bo.dictContact ?: bo.recentTransactionDestination)
            .toPixDestinationInfoExternalDTO(bo.endToEndId, bo.paymentOrderId)
}
