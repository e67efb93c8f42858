/*
 * Each call becomes a flow that emits a single value and runs on Dispatchers.IO. Charon responses
 * go through bodyOrThrow before mapping, and Multiple responses are read through data. Because the
 * flows are built lazily, no request starts until a collector subscribes.
 */
package br.com.daldadex.iti.multiplecardtracking.data.repository

import br.com.daldadex.iti.multiplecard.data.dto.TrackingCheckoutItemDTO
import br.com.daldadex.iti.multiplecard.data.remote.CharonApi
import br.com.daldadex.iti.multiplecard.data.remote.MultipleApi
import br.com.daldadex.iti.multiplecard.data.utils.bodyOrThrow
import br.com.daldadex.iti.multiplecardtracking.data.request.ItauTrackingStatusRequest
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import br.com.daldadex.iti.multiplecardtracking.domain.mapper.toTrackingStatusBO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The checkout steps are fetched once and kept until a refresh is asked for. */
class TrackingStatusRepositoryImpl(
    private val charonApi: CharonApi,
    private val multipleApi: MultipleApi
) : TrackingStatusRepository {

    /**
     * This stays null until a fetch completes. If a fetch fails, `also` never runs and the
     * previously kept list stays in place.
     */
    private var checkoutItems: List<TrackingCheckoutItemDTO>? = null

    /**
     * Each collection makes a fresh network call, because only the checkout list is kept.
     */
    override fun trackingStatusByCard(cardId: String): Flow<TrackingStatusBO> = flow {
        emit(charonApi.trackingStatus(cardId).bodyOrThrow().toTrackingStatusBO())
    }.flowOn(Dispatchers.IO)

    override fun trackingStatusByAccount(accountId: String): Flow<TrackingStatusBO> = flow {
        // The account route wraps the id in ItauTrackingStatusRequest, while the card route passes
        // the card id directly.
        val request = ItauTrackingStatusRequest(accountId = accountId)
        emit(charonApi.itauTrackingStatus(request).bodyOrThrow().toTrackingStatusBO())
    }.flowOn(Dispatchers.IO)

    override fun simulateCourier(cardId: String, courier: String): Flow<Any> = flow {
        emit(multipleApi.simulateTrackingCourier(cardId, courier).data)
    }.flowOn(Dispatchers.IO)

    /**
     * This takes the same card id argument as simulateCourier but goes through
     * simulateItauTrackingCourier.
     */
    override fun simulateCourierLegacy(cardId: String, courier: String): Flow<Any> = flow {
        emit(multipleApi.simulateItauTrackingCourier(cardId, courier).data)
    }.flowOn(Dispatchers.IO)

    override fun trackingCheckoutItems(refresh: Boolean): Flow<List<TrackingCheckoutItemDTO>> = flow {
        // takeUnless yields null when refresh is true, and checkoutItems is null before the first
        // fetch; in both cases the API is called and its list kept. For example, a first call with
        // false fetches, a second with false reuses that list, and a third with true fetches again
        // and replaces it.
        val items = checkoutItems.takeUnless { refresh }
            ?: charonApi.trackingCheckout().bodyOrThrow().also { checkoutItems = it }
        emit(items)
    }.flowOn(Dispatchers.IO)
}
