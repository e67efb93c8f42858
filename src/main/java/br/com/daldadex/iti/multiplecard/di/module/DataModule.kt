/*
 * Builds the data-layer Koin module: service instances created by the given ServiceApiBuilder,
 * plus repository implementations bound to their interfaces.
 */
package br.com.daldadex.iti.multiplecard.di.module

import br.com.daldadex.iti.multiplecard.data.remote.CharonApi
import br.com.daldadex.iti.multiplecard.data.remote.MultipleApi
import br.com.daldadex.iti.multiplecard.data.remote.PersonApi
import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepository
import br.com.daldadex.iti.multiplecard.data.repository.MultipleCardRepositoryImpl
import br.com.daldadex.iti.multiplecard.data.repository.RechargeLinkTransportRepository
import br.com.daldadex.iti.multiplecard.data.repository.RechargeLinkTransportRepositoryImpl
import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepository
import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepositoryImpl
import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepository
import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingStatusRepositoryImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.dsl.module

/**
 * Returns a one-element list so ModuleProvider can flatten it alongside the other layers' module
 * lists.
 */
fun provideDataModules(apiBuilder: ServiceApiBuilder) = listOf(
    module {
        // Each single is created on first request and then shared, so every repository below
        // receives the same service instance.
        single { apiBuilder.createService(MultipleApi::class) }
        single { apiBuilder.createService(CharonApi::class) }
        single { apiBuilder.createService(PersonApi::class) }
        // Koin resolves each get() by the constructor's parameter type, so every one of those
        // types needs a definition in this module or another loaded one.
        single<MultipleCardRepository> { MultipleCardRepositoryImpl(get(), get(), get()) }
        single<TrackingStatusRepository> { TrackingStatusRepositoryImpl(get(), get()) }
        single<TrackingCustodyRepository> { TrackingCustodyRepositoryImpl(get(), get()) }
        single<RechargeLinkTransportRepository> { RechargeLinkTransportRepositoryImpl(get()) }
    }
)
