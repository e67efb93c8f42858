/*
 * Server calls behind the hub screen: one per section, plus sending analytics. Each returns a
 * response model that HubRepositoryImpl maps into domain data. The statements response also
 * carries the automatic debit details, so one call feeds two parts of the hub.
 */
package br.com.daldadex.iti.creditcard.features.hub.data

import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.common.remote.model.AnalyticsRequest
import br.com.daldadex.iti.creditcard.common.remote.model.limitmanagement.CardLimitResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.BannerResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.CardServiceResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.TimelineResponse

interface HubRemoteSource {
    suspend fun getPhysicalCardStatus(): PhysicalCardStatusResponse
    suspend fun getCardLimit(): CardLimitResponse
    suspend fun getStatements(): StatementListResponse
    suspend fun getTimeline(): TimelineResponse
    suspend fun getBanners(): List<BannerResponse>
    suspend fun getCardServices(): List<CardServiceResponse>
    suspend fun sendAnalytics(request: AnalyticsRequest)
}
