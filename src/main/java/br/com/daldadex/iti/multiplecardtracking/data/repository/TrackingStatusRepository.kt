/*
 * Declares tracking status by card or by account, courier simulation and the checkout steps, each
 * returned as a Flow.
 */
package br.com.daldadex.iti.multiplecardtracking.data.repository

import br.com.daldadex.iti.multiplecard.data.dto.TrackingCheckoutItemDTO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import kotlinx.coroutines.flow.Flow

interface TrackingStatusRepository {
    fun trackingStatusByCard(cardId: String): Flow<TrackingStatusBO>
    fun trackingStatusByAccount(accountId: String): Flow<TrackingStatusBO>
    fun simulateCourier(cardId: String, courier: String): Flow<Any>
    fun simulateCourierLegacy(cardId: String, courier: String): Flow<Any>
    /**
     * With refresh false, an implementation may serve a list it kept earlier, as
     * TrackingStatusRepositoryImpl does.
     */
    fun trackingCheckoutItems(refresh: Boolean): Flow<List<TrackingCheckoutItemDTO>>
}
