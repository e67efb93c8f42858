/*
 * Declares how Koin builds the concession feature's objects. View models get their use case,
 * factory or local data source through get(). The use case combines the api, the concession
 * factory and the local data source. Factories and trackers read resources from the Koin
 * application's Android context, so that context must be set when the application starts.
 */
package com.daldadex.iti.cards.concession.core.di.modules

import androidx.fragment.app.Fragment
import com.daldadex.iti.cards.concession.domain.factory.GamificationConcessionFactory
import com.daldadex.iti.cards.concession.domain.factory.InformationFactory
import com.daldadex.iti.cards.concession.domain.usecase.FetchConcessionUseCase
import com.daldadex.iti.cards.concession.presentation.navigation.GamificationConcessionNavigator
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionIncomeRestartTracker
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionIncomeSuccessTracker
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionOnboardingTracker
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionTracker
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionIncomeRestartViewModel
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionIncomeSuccessViewModel
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionInformationViewModel
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionOnboardingViewModel
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The concession screens' view models, use case, factories, trackers and navigator. The api and the
 * analytics come from the module CardsGamificationConcessionInitializer.init builds from its params.
 */
fun cardsGamificationConcessionModule(): Module = module {
    // The fragment is a resolution parameter, so callers must pass it with parametersOf; a new
    // navigator is built on each request.
    factory { (fragment: Fragment) -> GamificationConcessionNavigator(fragment) }

    // The viewModel definition keeps one instance per ViewModelStore owner instead of making a new
    // one on every request.
    viewModel { GamificationConcessionViewModel(fetchConcessionUseCase = get()) }
    viewModel { GamificationConcessionInformationViewModel(informationFactory = get()) }
    // The onboarding, income-success and income-restart view models all take the local data
    // source, which sharedComponentsModule provides.
    viewModel { GamificationConcessionOnboardingViewModel(localDataSource = get()) }
    viewModel { GamificationConcessionIncomeSuccessViewModel(localDataSource = get()) }
    viewModel { GamificationConcessionIncomeRestartViewModel(localDataSource = get()) }

    // The use case is a factory: each injection site gets its own instance.
    factory { FetchConcessionUseCase(api = get(), factory = get(), localDataSource = get()) }
    // Resources are read through androidContext(), which fails if the Koin application was started
    // without an Android context.
    factory { GamificationConcessionFactory(resources = androidContext().resources) }
    factory { InformationFactory(resources = androidContext().resources) }

    // Each tracker gets its own new instance, built from the shared analytics binding and the
    // app's resources.
    factory { GamificationConcessionTracker(analytics = get(), resources = androidContext().resources) }
    factory { GamificationConcessionOnboardingTracker(analytics = get(), resources = androidContext().resources) }
    factory { GamificationConcessionIncomeSuccessTracker(analytics = get(), resources = androidContext().resources) }
    factory { GamificationConcessionIncomeRestartTracker(analytics = get(), resources = androidContext().resources) }
}
