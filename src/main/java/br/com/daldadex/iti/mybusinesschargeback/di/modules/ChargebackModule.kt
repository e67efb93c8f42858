/*
 * Builds the Koin module behind the chargeback screens. The three objects passed in become
 * singletons, and the API service, data sources, repositories, use cases, view models and
 * fragments are declared on top of them. Resolution runs downward: a fragment's view model pulls
 * use cases, which pull the API or repositories, which pull data sources. A single entry is shared
 * for the module's lifetime, a factory entry is rebuilt on every get(), and a viewModel entry
 * lives as long as its owner's ViewModelStore.
 */
package br.com.daldadex.iti.mybusinesschargeback.di.modules

import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepository
import br.com.daldadex.iti.mybusiness.data.sharedPreference.SharedPreferenceRepositoryImpl
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.MyBusinessChargebackSessionProvider
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.ChargebackDataSource
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.ChargebackRepository
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.ChargebackRepositoryImpl
import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.NetworkChargebackDataSource
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.ChargeBackDetailsDataSource
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.ChargeBackDetailsNetworkDataSource
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.ChargeBackDetailsRepository
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.ChargeBackDetailsRepositoryImpl
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.ChargeBackContestationDataSource
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.ChargeBackContestationNetworkDataSource
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.ChargeBackContestationRepository
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.ChargeBackContestationRepositoryImpl
import br.com.daldadex.iti.mybusinesschargeback.data.remote.MyBusinessApi
import br.com.daldadex.iti.mybusinesschargeback.domain.chargeback.ChargebackUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.chargebackdetails.ChargeBackDetailsUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackDefendNotSentUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackDefendSubmitUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.defend.ChargeBackDefendUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.deprecateddefense.ChargebackHowToDefendUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.intro.ChargebackIntroUseCase
import br.com.daldadex.iti.mybusinesschargeback.domain.sharedpreference.SharedPreferenceEditContestationUseCase
import br.com.daldadex.iti.mybusinesschargeback.navigation.data.Deeplink
import br.com.daldadex.iti.mybusinesschargeback.navigation.routes.MyBusinessChargebackExternalRoutes
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.ChargebackFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.ChargebackViewModel
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ChargeBackDefenderContestationFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.ChargeBackDefenderContestationViewModel
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.notsent.ChargeBackDefenderNotSentFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.defend.notsent.ChargeBackDefenderNotSentViewModel
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense.ChargeBackDefendFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense.ChargebackDefendViewModel
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.ChargeBackDetailFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.ChargeBackDetailViewModel
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.explain.ExplainFragment
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.explain.ExplainViewModel
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Everything the chargeback screens resolve: services, data, use cases, view models and the screens. */
internal fun chargebackModule(
    apiBuilder: ServiceApiBuilder,
    externalRoutes: MyBusinessChargebackExternalRoutes,
    sessionProvider: MyBusinessChargebackSessionProvider
) = module {
    // Built once through the builder passed in, so every get() that asks for MyBusinessApi
    // receives this one instance, including the use cases that take the API directly.
    single { apiBuilder.createService(MyBusinessApi::class) }
    // The caller's own routes and session provider are registered as they are, so every injection
    // sees exactly the instances the host passed in.
    single { externalRoutes }
    single { sessionProvider }
    // One Deeplink, created with false, is shared by every consumer that asks for it.
    single { Deeplink(false) }
    // androidContext() only resolves when Koin was started with an Android context; otherwise the
    // first request for this repository throws.
    single<SharedPreferenceRepository> { SharedPreferenceRepositoryImpl(androidContext()) }
    // A factory, so each use case that asks for it gets a fresh counter; countError increments
    // that instance, so failures are counted per use case instance and never across use cases.
    factory { ErrorCounterBO() }
    // Registers the IO dispatcher for any get() that asks for its type; the use cases below pass
    // Dispatchers.IO directly instead.
    factory { Dispatchers.IO }

    // Data sources and repositories are factories, so each consumer gets its own instance; every
    // get() picks a constructor argument by its declared type.
    factory<ChargebackDataSource> { NetworkChargebackDataSource(get()) }
    factory<ChargeBackDetailsDataSource> { ChargeBackDetailsNetworkDataSource(get()) }
    factory<ChargeBackContestationDataSource> { ChargeBackContestationNetworkDataSource(get()) }
    // Both arguments are resolved by type; if either type has no registration in a loaded module,
    // resolution fails when this repository is first requested.
    factory<ChargebackRepository> { ChargebackRepositoryImpl(get(), get()) }
    factory<ChargeBackDetailsRepository> { ChargeBackDetailsRepositoryImpl(get()) }
    factory<ChargeBackContestationRepository> { ChargeBackContestationRepositoryImpl(get()) }

    // Where a use case's third parameter is an ErrorCounterBO, as for the defend-not-sent,
    // how-to-defend and intro ones, that get() resolves to the counter factory above.
    factory { ChargebackUseCase(get(), Dispatchers.IO) }
    factory { ChargeBackDetailsUseCase(get(), Dispatchers.IO, get()) }
    factory { ChargeBackDefendUseCase(get(), Dispatchers.IO, get()) }
    factory { ChargeBackDefendSubmitUseCase(get(), Dispatchers.IO, get()) }
    factory { ChargeBackDefendNotSentUseCase(get(), Dispatchers.IO, get()) }
    factory { ChargebackHowToDefendUseCase(get(), Dispatchers.IO, get()) }
    factory { ChargebackIntroUseCase(get(), Dispatchers.IO, get()) }
    factory { SharedPreferenceEditContestationUseCase(get()) }

    // Kept per ViewModelStoreOwner, so a fragment gets the same view model back across
    // configuration changes, and the constructor dependencies are resolved only when it is first
    // created.
    viewModel { ChargebackViewModel(get()) }
    viewModel { ChargeBackDetailViewModel(get()) }
    viewModel { ChargeBackDefenderContestationViewModel(get(), get()) }
    viewModel { ChargeBackDefenderNotSentViewModel(get()) }
    viewModel { ChargebackDefendViewModel(get()) }
    viewModel { ExplainViewModel(get(), get()) }

    // Each get() builds a new fragment without arguments; screens receive their arguments through
    // bundles instead.
    factory { NavHostFragment() }
    factory { ExplainFragment() }
    factory { ChargebackFragment() }
    factory { ChargeBackDetailFragment() }
    factory { ChargeBackDefenderContestationFragment() }
    factory { ChargeBackDefenderNotSentFragment() }
    factory { ChargeBackDefendFragment() }
}
