/*
 * Declares the delivery custody calls in pairs: a card form keyed by a card id and an Itau form
 * keyed by an account id. The interface does not choose between the forms. The use cases shown
 * call the first form when isPrimaryRoute is true and the Itau form otherwise.
 */
package br.com.daldadex.iti.multiplecardtracking.data.repository

import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.ConfirmAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.Flow

/** The delivery custody calls; each has a card-route and an account (Itau) route form. */
interface TrackingCustodyRepository {
    fun getAddressByCep(cardId: String, cep: String): Flow<CepValidationBO>
    fun getItauAddressByCep(accountId: String, cep: String): Flow<CepValidationBO>
    /**
     * RequestInProgressBO is also the result of the confirm calls below, so one type covers both
     * the status check and confirmation.
     */
    fun getRequestInProgressStatus(cardId: String): Flow<RequestInProgressBO>
    fun getItauRequestInProgressStatus(accountId: String): Flow<RequestInProgressBO>
    fun getAddressToCheck(cardId: String): Flow<CheckAddressBO>
    fun getItauAddressToCheck(accountId: String): Flow<CheckAddressBO>
    /**
     * The confirm pair takes no separate id parameter; the id, if any, has to travel inside
     * ConfirmAddressBO.
     */
    fun confirmAddress(confirmAddressBO: ConfirmAddressBO): Flow<RequestInProgressBO>
    fun confirmItauAddress(confirmAddressBO: ConfirmAddressBO): Flow<RequestInProgressBO>
    /**
     * Takes a typed address and returns a CheckAddressBO, the same result type as
     * getAddressToCheck, for the user to review.
     */
    fun getNewDeliveryAddressToCheck(request: TrackingAddressBO): Flow<CheckAddressBO>
    fun getItauNewDeliveryAddressToCheck(request: TrackingAddressBO): Flow<CheckAddressBO>
    /**
     * The result is typed Any, so callers get no typed payload and can react only to emission or
     * error.
     */
    fun simulateTrackingCustody(cardId: String, trackingStatusBO: TrackingStatusBO): Flow<Any>
    fun simulateItauTrackingCustody(accountId: String, trackingStatusBO: TrackingStatusBO): Flow<Any>
}
