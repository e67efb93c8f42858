/*
 * Backs RechargeRepository with RechargeApi. Each fetch wraps one API call and its mapper in
 * Single.fromCallable, so nothing runs until subscription, and the call and mapping run on the
 * subscribing thread.
 */
package com.daldadex.iti.data.recharge

import android.content.Context
import com.daldadex.iti.data.recharge.cellphone.CarrierOfferMapper
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierResponseMapper
import com.daldadex.iti.domain.recharge.RechargeRepository
import com.google.gson.Gson
import io.reactivex.Single

/** The recharge service's calls, each run when subscribed and its answer mapped to the domain. */
class RechargeRepositoryImpl(
    private val rechargeApi: RechargeApi,
    private val responseMapper: RechargeProductsResponseMapper,
    private val carrierMapper: PhoneCarrierResponseMapper,
    private val rechargeCellphoneLimits: RechargeCellphoneLimitsMapper,
    private val carrierOfferMapper: CarrierOfferMapper,
    private val context: Context,
    private val gson: Gson
) : RechargeRepository {

    /**
     * If the API call or the mapper throws, the subscriber gets the error as onError. Each new
     * subscription repeats the request and the mapping.
     */
    override fun fetchProducts() =
        Single.fromCallable { responseMapper.toProducts(rechargeApi.getRechargeProducts()) }

    override fun fetchCellphoneLimits() =
        Single.fromCallable { rechargeCellphoneLimits.toRechargeLimit(rechargeApi.getCellphoneLimits()) }

    override fun fetchCarriers() =
        Single.fromCallable { carrierMapper.toCarriersList(rechargeApi.getPhoneCarriers()) }

    /**
     * ddd and segmentId reach getPhoneOffers unchanged.
     */
    override fun fetchCarrierOffers(ddd: String, segmentId: String) =
        Single.fromCallable { carrierOfferMapper.toCarrierOfferRules(rechargeApi.getPhoneOffers(ddd, segmentId)) }
}
