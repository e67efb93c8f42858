/*
 * Builds a Koin module that creates two remote API services from the supplied ServiceApiBuilder
 * and binds each repository interface to its implementation. The API services are created once and
 * shared; each repository's get() is resolved by its constructor parameter type when that
 * repository is created. The module only registers definitions, and nothing is built until
 * something asks for one.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.ChargeDeleteRepository
import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.ChargeDeleteRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsRepository
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.ChargeDetailsRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinessmanage.data.remote.MyBusinessEj9Api
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepository
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.SellingDetailRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusinessmanage.data.sharedPreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.ConsolidatedRepository
import br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.ConsolidatedRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.StatementTimelineRepository
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.StatementTimelineRepositoryImpl
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.ChargesTimelineRepository
import br.com.daldadex.iti.mybusinessmanage.data.statement.timeline.charges.ChargesTimelineRepositoryImpl
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * The builder is captured by the module lambda, so createService runs lazily on the first request
 * for each API type, not when this function is called.
 */
fun remoteModuleProvider(apiBuilder: ServiceApiBuilder) = module {
    // The two singles are keyed by different types, so they do not override each other.
    single { apiBuilder.createService(MyBusinessApi::class) }
    single { apiBuilder.createService(MyBusinessEj9Api::class) }
    // This is the one single repository, so every injection shares one instance, while the
    // factories below return a fresh instance per request.
    single<SellingDetailRepository> { SellingDetailRepositoryImpl(get()) }
    factory<ConsolidatedRepository> { ConsolidatedRepositoryImpl(get()) }
    factory<StatementTimelineRepository> { StatementTimelineRepositoryImpl(get()) }
    factory<ChargesTimelineRepository> { ChargesTimelineRepositoryImpl(get()) }
    // androidApplication() throws unless Koin was started with the Android context, so resolving
    // this repository depends on that setup.
    factory<SharedPreferenceRepository> { SharedPreferenceRepositoryImpl(androidApplication()) }
    factory<ChargeDetailsRepository> { ChargeDetailsRepositoryImpl(get()) }
    factory<ChargeDeleteRepository> { ChargeDeleteRepositoryImpl(get()) }
    factory<CancellationRepository> { CancellationRepositoryImpl(get()) }
}
