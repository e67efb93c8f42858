/*
 * Builds the Koin dependency graph for the prepaid feature from four objects supplied by the host.
 * The data module creates the HTTP service interfaces, the preferences wrapper and the
 * repositories as singletons. The domain module registers use cases as factories, which Koin
 * resolves against those repositories at injection time. The other modules hand each Koin module
 * to helper definitions, some configured with a constructor dependency first. getModules returns
 * all seven so the caller can load them together.
 */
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

/**
 * The constructor parameters are not stored as properties; the module lambdas capture them and
 * only use them when Koin first resolves a definition.
 */
class PrepaidKoinModuleProvider(
    apiBuilder: ServiceApiBuilder,
    sharedPreferences: SharedPreferences,
    featureToggleRepository: FeatureToggleRepository,
    prepaidInitComplement: PrepaidInitComplement
) {

    private val domainModule = module {
        // A factory builds a new instance on every injection, and get() looks up the constructor
        // argument by type in whichever loaded module declares it.
        factory { PrepaidLockNfcUseCase(get()) }
        factory { PrepaidSimulateCreateCardUseCase(get()) }
        factory { PrepaidSimulateDeleteCardUseCase(get()) }
        factory { PrepaidSimulateFindCardUseCase(get()) }
        // Here `this` is the resolving Koin scope and `it` holds the parameters passed at
        // injection, so each helper can look up dependencies and read caller-supplied values.
        factory { ListCardsFactory.createListCardsUseCase(this, it) }
        factory { CardShownAdvantagesUseCaseDefinition.createCardShownAdvantagesUseCase(this, it) }
        factory { IsBalanceVisibleUseCaseDefinition.createIsBalanceVisibleUseCase(this, it) }
        factory { ToggleBalanceVisibleFactory.createToggleBalanceVisibleUseCase(this, it) }
        factory { IncentiveCardPresentationFactory.createIncentiveCardPresentationUseCase(this, it) }
        factory { GetAccountHolderFactory.createGetAccountHolderUseCase(this, it) }
        factory { GetBalanceFactory.createGetBalanceUseCase(this, it) }
        factory { FindCardUseCaseDefinition.createFindCardUseCase(this, it) }
        factory { CreateCardUseCaseDefinition.createCreateCardUseCase(this, it) }
        factory { EffectCreateCardUseCaseDefinition.createEffectCreateCardUseCase(this, it) }
        factory { FetchDetailUseCaseDefinition.createFetchDetailUseCase(this, it) }
        factory { TemporaryLockCardFactory.createTemporaryLockCardUseCase(this, it) }
        factory { TemporaryUnlockCardFactory.createTemporaryUnlockCardUseCase(this, it) }
        factory { SimulateTemporaryUnlockCardFactory.createSimulateTemporaryUnlockCardUseCase(this, it) }
        factory { DeleteCardUseCaseDefinition.createDeleteCardUseCase(this, it) }
        factory { GetPersonFactory.createGetPersonUseCase(this, it) }
        factory { ShowRecurringIncentiveFactory.createShowRecurringIncentiveUseCase(this, it) }
        factory { LockUnlockNfcFactory.createLockUnlockNfcUseCase(this, it) }
        factory { GetVirtualPlayersFactory.createGetVirtualPlayersUseCase(this, it) }
        factory { IncentivePlatformsFactory.createIncentivePlatformsUseCase(this, it) }
        factory { GetPhysicalCardForDetailsFactory.createGetPhysicalCardForDetailsUseCase(this, it) }
        factory { GetVirtualCardForDetailsFactory.createGetVirtualCardForDetailsUseCase(this, it) }
        factory { GetCardToShowPasswordFactory.createGetCardToShowPasswordUseCase(this, it) }
    }
    /**
     * The Module is passed as an argument, so FeatureModuleDefinitions adds its definitions
     * directly to this module.
     */
    private val featureModule = module { FeatureModuleDefinitions(this) }

    private val dataModule = module {
        // A single is created once, on first request, so createService runs at most once per Koin
        // application.
        single<PrepaidApi> { apiBuilder.createService(PrepaidApi::class) }
        single<PersonApi> { apiBuilder.createService(PersonApi::class) }
        single<PrepaidPreferences> { PrepaidPreferences(sharedPreferences) }
        single<AccountApi> { apiBuilder.createService(AccountApi::class) }
        // Binding the implementation to the interface type means consumers must request
        // PrepaidRepository; asking for PrepaidRepositoryImpl would not match this definition.
        single<PrepaidRepository> { PrepaidRepositoryImpl(get(), get(), get()) }
        single<AccountRepository> { AccountRepositoryImpl(get()) }
    }

    private val viewModelModule = module { PrepaidViewModelModule(this) }
    /**
     * This is a two-step call: the first builds the definitions object with the repository, and
     * the second applies it to the module.
     */
    private val featureToggleModule = module { FeatureToggleModuleDefinitions(featureToggleRepository)(this) }
    private val sessionProvider = module { SessionModuleDefinitions(prepaidInitComplement)(this) }
    private val routesProvider = module { RoutesModuleDefinitions(prepaidInitComplement)(this) }

    /**
     * Each call creates a new list, but it holds the same module instances created when this
     * provider was constructed.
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
