/*
 * Implements HubRemoteSource by passing each call straight to one of two APIs. Card status, limit,
 * statements and timeline go to HubCharonApi, while banners, services and analytics go to HubApi.
 * No mapping or error handling happens here, so exceptions reach the caller unchanged.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote

import br.com.daldadex.iti.creditcard.common.remote.model.AnalyticsRequest
import br.com.daldadex.iti.creditcard.features.hub.data.HubRemoteSource

class HubRemoteSourceImpl(
    private val charonApi: HubCharonApi,
    private val api: HubApi
) : HubRemoteSource {
    override suspend fun getPhysicalCardStatus() = charonApi.getPhysicalCardStatus()
    override suspend fun getCardLimit() = charonApi.getCardLimit()
    override suspend fun getStatements() = charonApi.getStatements()
    override suspend fun getTimeline() = charonApi.getTimeline()
    override suspend fun getBanners() = api.getBanners()
    override suspend fun getCardServices() = api.getCardServices()
    override suspend fun sendAnalytics(request: AnalyticsRequest) = api.sendAnalytics(request)
}
