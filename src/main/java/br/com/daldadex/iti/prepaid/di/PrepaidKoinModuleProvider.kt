package br.com.daldadex.iti.prepaid.di

import android.content.SharedPreferences
import br.com.daldadex.iti.prepaid.data.AccountRepositoryImpl
import br.com.daldadex.iti.prepaid.data.PrepaidRepositoryImpl
import br.com.daldadex.iti.prepaid.data.source.api.AccountApi
import br.com.daldadex.iti.prepaid.data.source.api.PersonApi
import br.com.daldadex.iti.prepaid.data.source.api.PrepaidApi
import br.com.daldadex.iti.prepaid.data.source.local.PrepaidPreferences
import br.com.daldadex.iti.prepaid.domain.AccountRepository
import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.PrepaidInitComplement
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidLockNfcUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateDeleteCardUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidSimulateFindCardUseCase
import br.com.daldadex.iti.sdk.itiktxcore.repository.FeatureToggleRepository
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.dsl.module

class PrepaidKoinModuleProvider(
    apiBuilder: ServiceApiBuilder,
    sharedPreferences: SharedPreferences,
    featureToggleRepository: FeatureToggleRepository,
    prepaidInitComplement: PrepaidInitComplement
) {

    private val domainModule = module {
        // factory gives a new use case on every request, so use cases keep no state between
        // callers.
        factory { PrepaidLockNfcUseCase(get()) }
        factory { PrepaidSimulateCreateCardUseCase(get()) }
        factory { PrepaidSimulateDeleteCardUseCase(get()) }
        factory { PrepaidSimulateFindCardUseCase(get()) }
    }
    private val featureModule = module { registerFeatureBeans() }

    private val dataModule = module {
        // single builds one instance per Koin container, on first request, so apiBuilder is only
        // called when this API is first needed.
        single<PrepaidApi> { apiBuilder.createService(PrepaidApi::class) }
        single<PersonApi> { apiBuilder.createService(PersonApi::class) }
        single<PrepaidPreferences> { PrepaidPreferences(sharedPreferences) }
        single<AccountApi> { apiBuilder.createService(AccountApi::class) }
        single<PrepaidRepository> { PrepaidRepositoryImpl(get(), get(), get()) }
        single<AccountRepository> { AccountRepositoryImpl(get()) }
    }

    private val viewModelModule = module { registerViewModels() }
    private val featureToggleModule = module { registerFeatureToggles(featureToggleRepository) }
    private val sessionProvider = module { registerSessionBeans(prepaidInitComplement) }
    private val routesProvider = module { registerRoutesBeans(prepaidInitComplement) }

    /**
     * Every module must be in this list, because each get() is resolved by type from any loaded
     * module, and a type declared nowhere fails when first requested.
     */
    fun getModules() = listOf(
        domainModule,
        featureModule,
        dataModule,
        viewModelModule,
        featureToggleModule,
        sessionProvider,
        routesProvider
    )

}
