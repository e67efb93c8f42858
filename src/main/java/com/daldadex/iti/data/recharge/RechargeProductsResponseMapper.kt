package com.daldadex.iti.data.recharge

import com.daldadex.iti.domain.models.business.RechargeProductBO
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import javax.inject.Inject

/** The products whose flow type names a recharge type of the app; the others are left out. */
class RechargeProductsResponseMapper @Inject constructor() {

    fun toProducts(response: RechargeProductsResponse): List<RechargeProductBO> =
        response.productComponentList.mapNotNull { product ->
            RechargeType.values().firstOrNull { it.name == product.flowType }?.let { RechargeProductBO(it, product.active) }
        }
}
