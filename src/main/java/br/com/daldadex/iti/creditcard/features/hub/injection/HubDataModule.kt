/*
 * Registers the hub's data layer in Koin: the remote source, five mappers and the repository, each
 * as a single instance per container.
 */
package br.com.daldadex.iti.creditcard.features.hub.injection

import br.com.daldadex.iti.creditcard.features.hub.data.HubRemoteSource
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.BannerMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.CardServicesMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.InvoiceDataMapper
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineMapper
import br.com.daldadex.iti.creditcard.features.hub.domain.HubRepository
import org.koin.dsl.module

internal val HubDataModule = module {

    // Definitions run on first lookup rather than here, so the listing order does not have to
    // follow dependencies.
    single<HubRemoteSource>(definition = HubRemoteSourceDefinition)
    single<InvoiceDataMapper>(definition = InvoiceDataMapperDefinition)
    single<BannerMapper>(definition = BannerMapperDefinition)
    single<TimelineMapper>(definition = TimelineMapperDefinition)
    single<CardServicesMapper>(definition = CardServicesMapperDefinition)
    single<AutomaticDebitMapper>(definition = AutomaticDebitMapperDefinition)
    // Because these are singles, the mappers the repository receives are the same instances any
    // other consumer in this container gets.
    single<HubRepository>(definition = HubRepositoryDefinition)
}
