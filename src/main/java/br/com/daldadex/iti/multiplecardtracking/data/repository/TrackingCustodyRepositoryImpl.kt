/*
 * Wraps each card-tracking and delivery-address operation in a cold Flow that makes one remote
 * call and emits at most one result. Lookups, in-progress checks and address checks go through
 * charonApi and are unwrapped with bodyOrThrow before mapping. Confirmations and simulations go
 * through multipleApi and read the response's data field. Most operations come in a card form
 * keyed by cardId and an Itau form keyed by accountId. No request is sent until the Flow is
 * collected, and each new collection sends the request again.
 */
package br.com.daldadex.iti.multiplecardtracking.data.repository

import br.com.daldadex.iti.multiplecard.data.remote.CharonApi
import br.com.daldadex.iti.multiplecard.data.remote.MultipleApi
import br.com.daldadex.iti.multiplecard.data.utils.bodyOrThrow
import br.com.daldadex.iti.multiplecardtracking.data.mapper.toCepValidationBO
import br.com.daldadex.iti.multiplecardtracking.data.mapper.toCheckAddressBO
import br.com.daldadex.iti.multiplecardtracking.data.mapper.toConfirmAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.mapper.toConfirmItauAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.mapper.toNewDeliveryAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.mapper.toRequestInProgressBO
import br.com.daldadex.iti.multiplecardtracking.data.mapper.toSimulateTrackingCustodyRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.CheckAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauCheckAddressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauRequestInProgressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauTrackingAddressByCepRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.RequestInProgressRequest
import br.com.daldadex.iti.multiplecardtracking.data.request.TrackingAddressByCepRequest
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.ConfirmAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The repository keeps only these two clients, so its methods do not depend on being called in any
 * order.
 */
class TrackingCustodyRepositoryImpl(private val charonApi: CharonApi, private val multipleApi: MultipleApi) :
    TrackingCustodyRepository {

    /**
     * The card id and CEP go into the request exactly as given; no formatting or checking of the
     * CEP happens here.
     */
    override fun getAddressByCep(cardId: String, cep: String): Flow<CepValidationBO> {
        return flow {
            val response = charonApi.addressByCep(
                request = TrackingAddressByCepRequest(
                    cardId = cardId,
                    cep = cep
                )
            )

            // Any exception from the call or from unwrapping ends the flow before emit, so the
            // collector gets the exception and no value.
            emit(response.bodyOrThrow().toCepValidationBO())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The accountId argument is sent as account_id, unchanged.
     */
    override fun getItauAddressByCep(accountId: String, cep: String): Flow<CepValidationBO> {
        // The cep argument is sent as the request's postalCode field, but the result still maps to
        // the same CepValidationBO as the card variant.
        return flow {
            val response = charonApi.itauAddressByCep(
                request = ItauTrackingAddressByCepRequest(
                    accountId = accountId,
                    postalCode = cep
                )
            )

            emit(response.bodyOrThrow().toCepValidationBO())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The card and Itau versions differ only in their key and endpoint; both produce a
     * RequestInProgressBO through the same mapper.
     */
    override fun getRequestInProgressStatus(cardId: String): Flow<RequestInProgressBO> {
        return flow {
            val response = charonApi.requestInProgress(
                request = RequestInProgressRequest(cardId = cardId)
            )

            emit(response.bodyOrThrow().toRequestInProgressBO())
        }.flowOn(Dispatchers.IO)
    }

    override fun getItauRequestInProgressStatus(accountId: String): Flow<RequestInProgressBO> {
        return flow {
            val response = charonApi.itauRequestInProgress(
                request = ItauRequestInProgressRequest(
                    accountId = accountId
                )
            )

            emit(response.bodyOrThrow().toRequestInProgressBO())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same toCheckAddressBO mapper as both new-delivery-address methods, so all address
     * checks share one domain type.
     */
    override fun getAddressToCheck(cardId: String): Flow<CheckAddressBO> {
        return flow {
            val response = charonApi.checkAddress(
                request = CheckAddressRequest(
                    cardId = cardId
                )
            )

            emit(response.bodyOrThrow().toCheckAddressBO())
        }.flowOn(Dispatchers.IO)
    }

    override fun getItauAddressToCheck(accountId: String): Flow<CheckAddressBO> {
        return flow {
            val response = charonApi.itauCheckAddress(
                request = ItauCheckAddressRequest(
                    accountId = accountId
                )
            )

            emit(response.bodyOrThrow().toCheckAddressBO())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds the request with toConfirmAddressRequest, whereas confirmItauAddress uses
     * toConfirmItauAddressRequest. Both replies become the same RequestInProgressBO that the
     * status queries return.
     */
    override fun confirmAddress(confirmAddressBO: ConfirmAddressBO): Flow<RequestInProgressBO> {
        return flow {
            val response = multipleApi.confirmAddress(
                request = confirmAddressBO.toConfirmAddressRequest()
            )

            // The multipleApi reply is read through data directly, with no bodyOrThrow step
            // between the call and the mapper.
            emit(response.data.toRequestInProgressBO())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same toNewDeliveryAddressRequest mapper as the Itau variant, so one
     * TrackingAddressBO works for both endpoints.
     */
    override fun getNewDeliveryAddressToCheck(request: TrackingAddressBO): Flow<CheckAddressBO> = flow {
        val response = charonApi.newDeliveryAddress(request = request.toNewDeliveryAddressRequest())

        emit(response.bodyOrThrow().toCheckAddressBO())
    }

    override fun simulateTrackingCustody(cardId: String, trackingStatusBO: TrackingStatusBO): Flow<Any> {
        return flow {
            val request = trackingStatusBO.toSimulateTrackingCustodyRequest()
            // The card id is passed as its own argument, next to the body built from
            // trackingStatusBO, not inside that body.
            val response = multipleApi.simulateTrackingCustody(cardId, request)

            // The payload is emitted unmapped and typed as Any, so this signature tells callers
            // nothing about its shape.
            emit(response.data)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same steps as simulateTrackingCustody, with accountId in place of cardId.
     */
    override fun simulateItauTrackingCustody(accountId: String, trackingStatusBO: TrackingStatusBO): Flow<Any> {
        return flow {
            val request = trackingStatusBO.toSimulateTrackingCustodyRequest()
            val response = multipleApi.simulateItauTrackingCustody(accountId, request)

            emit(response.data)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Differs from getNewDeliveryAddressToCheck only in calling itauNewDeliveryAddress.
     */
    override fun getItauNewDeliveryAddressToCheck(request: TrackingAddressBO): Flow<CheckAddressBO> = flow {
        val response = charonApi.itauNewDeliveryAddress(
            request = request.toNewDeliveryAddressRequest())

        emit(response.bodyOrThrow().toCheckAddressBO())
    }

    override fun confirmItauAddress(confirmAddressBO: ConfirmAddressBO): Flow<RequestInProgressBO> {
        return flow {
            val response = multipleApi.confirmItauAddress(
                request = confirmAddressBO.toConfirmItauAddressRequest()
            )

            emit(response.data.toRequestInProgressBO())
        }.flowOn(Dispatchers.IO)
    }

}
