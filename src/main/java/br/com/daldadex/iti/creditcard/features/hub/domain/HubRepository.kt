/*
 * Domain contract for the hub screen's data. It returns mapped models for each section, plus a way
 * to send analytics. GetCardLimit wraps getCardLimit.
 */
package br.com.daldadex.iti.creditcard.features.hub.domain

import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.remote.model.AnalyticsRequest
import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceData
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitStates
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineSection
import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData
import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice

/** Each section of the hub loads on its own. */
interface HubRepository {
    suspend fun getPhysicalCardStatus(): PhysicalCardStatus
    suspend fun getCardLimit(): CardLimitData
    /**
     * The invoice and its automatic debit state arrive together from one call.
     */
    suspend fun getInvoice(): Pair<Invoice, AutomaticDebitStates>
    suspend fun getCardServices(): List<CardServiceData>
    suspend fun getHubBanners(): List<BannerData>
    suspend fun getTimeline(): List<TimelineSection>
    suspend fun sendAnalytics(request: AnalyticsRequest)
}
