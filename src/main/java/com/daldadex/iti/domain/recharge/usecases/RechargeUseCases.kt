/*
 * Use cases of the recharge flow; several of them forward a single call to RechargeRepository or
 * ContactsRepository. FetchProductsCellPhoneLimitsUseCase is the only one that chains calls: it
 * reads the product list first and asks for the cellphone limits only when the requested type is
 * found active. The simulate, confirm, transaction and products-with-limits classes hold only
 * their dependencies.
 */
package com.daldadex.iti.domain.recharge.usecases

import com.daldadex.iti.domain.limits.usecases.FetchRechargeLimitsUseCase
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferRulesBO
import com.daldadex.iti.domain.models.business.RechargeCarriersListBO
import com.daldadex.iti.domain.models.business.RechargeCellphoneBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.models.business.RechargeProductBO
import com.daldadex.iti.domain.models.data.ContactDTO
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import com.daldadex.iti.domain.recharge.ContactsRepository
import com.daldadex.iti.domain.recharge.RechargeRepository
import io.reactivex.Single

class FetchProductsUseCase(private val repository: RechargeRepository) {
    /**
     * params is unused; the products come straight from the repository.
     */
    fun execute(params: Unit): Single<List<RechargeProductBO>> = repository.fetchProducts()
}

/** The cellphone recharge limits (how many recharges are left). */
class FetchProductsLimitsUseCase(private val repository: RechargeRepository) {
    /**
     * FetchProductsCellPhoneLimitsUseCase calls this only once a product is found active.
     */
    fun execute(params: Unit): Single<RechargeLimitBO> = repository.fetchCellphoneLimits()
}

/**
 * Whether the product of the given type is active and, when it is, its limits. The limits are
 * asked for only for an active product.
 */
class FetchProductsCellPhoneLimitsUseCase(
    private val fetchProductsUseCase: FetchProductsUseCase,
    private val fetchRechargeLimitsUseCase: FetchProductsLimitsUseCase
) {
    /**
     * Params names the product type to look for in the product list.
     */
    class Params(val rechargeType: RechargeType)

    /**
     * Matching goes by RechargeProductBO.equals against a product built from the requested type
     * with active = true, so the type and the active flag must both match.
     */
    fun execute(params: Params): Single<RechargeCellphoneBO> =
        fetchProductsUseCase.execute(Unit).flatMap { products ->
            if (products.contains(RechargeProductBO(params.rechargeType, active = true))) {
                // Limits are fetched only on this branch, so an inactive product needs a single
                // request; an error here fails the whole Single.
                fetchRechargeLimitsUseCase.execute(Unit).map { RechargeCellphoneBO(active = true, limits = it) }
            } else {
                // No limits request is made; the result is built with active = false alone.
                Single.just(RechargeCellphoneBO(active = false))
            }
        }
}

/**
 * Holds the products use case and the limits domain's FetchRechargeLimitsUseCase, not this file's
 * FetchProductsLimitsUseCase.
 */
class FetchRechargeProductsWithLimitsUseCase(
    private val fetchProductsUseCase: FetchProductsUseCase,
    private val fetchRechargeLimitsUseCase: FetchRechargeLimitsUseCase
)

class FetchCarriersUseCase(private val repository: RechargeRepository) {
    /**
     * params is ignored and may be null.
     */
    fun execute(params: Unit?): Single<RechargeCarriersListBO> = repository.fetchCarriers()
}

class FetchCarrierOffersUseCase(private val repository: RechargeRepository) {
    /**
     * ddd and segmentId reach the repository unchanged and in that order.
     */
    class Params(val ddd: String, val segmentId: String)

    fun execute(params: Params): Single<RechargeCarrierOfferRulesBO> =
        repository.fetchCarrierOffers(params.ddd, params.segmentId)
}

/** The phone's contacts. */
class FetchContactsUseCase(private val repository: ContactsRepository) {
    /**
     * Contacts come from ContactsRepository, not from RechargeRepository.
     */
    fun execute(params: Unit): Single<List<ContactDTO>> = repository.getContacts()
}

class TransactionSimulateRechargeUseCase(private val repository: RechargeRepository)

class TransactionConfirmRechargeUseCase(private val repository: RechargeRepository)

/**
 * Takes the confirm use case first and the simulate use case second.
 */
class TransactionRechargeUseCase(
    private val transactionConfirmRechargeUseCase: TransactionConfirmRechargeUseCase,
    private val transactionSimulateRechargeUseCase: TransactionSimulateRechargeUseCase
)
