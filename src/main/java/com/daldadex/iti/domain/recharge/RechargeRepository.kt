package com.daldadex.iti.domain.recharge

import com.daldadex.iti.domain.models.business.RechargeCarrierOfferRulesBO
import com.daldadex.iti.domain.models.business.RechargeCarriersListBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.models.business.RechargeProductBO
import io.reactivex.Single

/** The recharge service: its products, the cellphone recharge limits, the carriers and a carrier's offers for a DDD. */
interface RechargeRepository {

    fun fetchProducts(): Single<List<RechargeProductBO>>

    fun fetchCellphoneLimits(): Single<RechargeLimitBO>

    fun fetchCarriers(): Single<RechargeCarriersListBO>

    fun fetchCarrierOffers(ddd: String, segmentId: String): Single<RechargeCarrierOfferRulesBO>
}
