/*
 * Hub repository that calls the remote source once per section and runs each response through its
 * own mapper, so each section loads and fails on its own. The statements response feeds two
 * mappers: its first statement becomes the Invoice, and its automatic debit details become a
 * state. Analytics pass straight through. Nothing is cached; every call goes to the remote source
 * again.
 */
package br.com.daldadex.iti.creditcard.features.hub.data

import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitMapper
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatusMapper
import br.com.daldadex.iti.creditcard.common.remote.model.AnalyticsRequest
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.BannerMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.CardServicesMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.InvoiceDataMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineMapper
import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository

class HubRepositoryImpl(
    private val hubRemoteSource: HubRemoteSource,
    private val physicalCardStatusMapper: PhysicalCardStatusMapper,
    private val cardLimitMapper: CardLimitMapper,
    private val bannerMapper: BannerMapper,
    private val invoiceDataMapper: InvoiceDataMapper,
    private val cardServicesMapper: CardServicesMapper,
    private val timelineMapper: TimelineMapper,
    private val automaticDebitMapper: AutomaticDebitMapper
) : HubRepository {

    override suspend fun getPhysicalCardStatus() =
        physicalCardStatusMapper.mapToStatus(hubRemoteSource.getPhysicalCardStatus())

    override suspend fun getCardLimit() = cardLimitMapper.map(hubRemoteSource.getCardLimit())

    /**
     * A single statements request serves both values, so the invoice and the automatic debit state
     * always come from the same response.
     */
    override suspend fun getInvoice() = hubRemoteSource.getStatements().let {
        invoiceDataMapper.map(it) to automaticDebitMapper.map(it.automaticDebitDetails)
    }

    /**
     * Service types the app does not know are dropped here by the mapper.
     */
    override suspend fun getCardServices() = cardServicesMapper.map(hubRemoteSource.getCardServices())

    override suspend fun getHubBanners() = bannerMapper.map(hubRemoteSource.getBanners())

    override suspend fun getTimeline() = timelineMapper.map(hubRemoteSource.getTimeline())

    override suspend fun sendAnalytics(request: AnalyticsRequest) = hubRemoteSource.sendAnalytics(request)
}
