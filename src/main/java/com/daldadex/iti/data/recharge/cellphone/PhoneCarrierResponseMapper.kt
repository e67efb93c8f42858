package com.daldadex.iti.data.recharge.cellphone

import com.daldadex.iti.domain.models.business.RechargeCarrierBO
import com.daldadex.iti.domain.models.business.RechargeCarriersListBO
import javax.inject.Inject

/**
 * The carriers with their own icon go to the grid; the others go to the list behind the grid's
 * "other carriers" entry, which the grid gets only when there are others.
 */
class PhoneCarrierResponseMapper @Inject constructor() {

    fun toCarriersList(carriers: List<PhoneCarrierListResponse>): RechargeCarriersListBO {
        val (main, others) = carriers.partition { PhoneCarriersEnum.fromName(it.name).isMainCarrier() }
        val grid = main.map { RechargeCarrierBO(it.id, it.name, hasImage = true) }
        val withoutImage = others.map { RechargeCarrierBO(it.id, it.name, hasImage = false) }
        val othersEntry = listOf(RechargeCarrierBO("", PhoneCarriersEnum.OTHERS.carrierName, hasImage = true))
        return RechargeCarriersListBO(if (withoutImage.isEmpty()) grid else grid + othersEntry, withoutImage)
    }
}
