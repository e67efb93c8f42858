/*
 * Koin module wiring for the gamification limit screens. Each definition resolves its dependencies
 * by type: the repository is built from an api, the mapper and the local data source, the use
 * cases take that repository, and the view models take the use cases, a repository or a factory.
 * Every binding is a factory or a viewModel, so no singleton state lives here, and any state
 * shared across instances must sit in the storage behind the local data source. The api, analytics
 * and secure preference service are not declared in this module, so the Koin graph it is loaded
 * into must provide them.
 */
package com.daldadex.iti.cards.gamification.core.di.modules

import androidx.fragment.app.Fragment
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSource
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSourceImpl
import com.daldadex.iti.cards.gamification.data.repository.GamificationLimitRepository
import com.daldadex.iti.cards.gamification.data.repository.GamificationLimitRepositoryImpl
import com.daldadex.iti.cards.gamification.domain.factory.GamificationLimitFactory
import com.daldadex.iti.cards.gamification.domain.factory.InformationFactory
import com.daldadex.iti.cards.gamification.domain.mapper.GamificationLimitMapper
import com.daldadex.iti.cards.gamification.domain.usecases.GamificationLimitUseCase
import com.daldadex.iti.cards.gamification.domain.usecases.NeedShowMissionAnimationUseCase
import com.daldadex.iti.cards.gamification.domain.usecases.ShowedMissionAnimationUseCase
import com.daldadex.iti.cards.gamification.presentation.navigation.GamificationLimitNavigator
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationCompletedFeedbackTracker
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationFailedTracker
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationFirstMonthSuccessTracker
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationLimitHintsTracker
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationLimitTracker
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationOnboardingTracker
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationCompletedFeedBackViewModel
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationFailedViewModel
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationFirstMonthSuccessViewModel
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationInformationViewModel
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationLimitViewModel
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationOnboardingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * Koin module registering the gamification limit view models, repository, use cases,
 * data sources, factories and analytics trackers.
 */
val cadsGamificationLimitModule = module {

    // The fragment arrives as a definition parameter, so callers must pass it, for example with
    // parametersOf(fragment). Each injection gets a new navigator bound to that fragment.
    factory { (fragment: Fragment) ->
        GamificationLimitNavigator(
            fragment = fragment
        )
    }

    // With viewModel, Koin keeps the instance in the owner's ViewModelStore, so it survives
    // configuration changes. Each get() is matched against the declared type of its constructor
    // parameter.
    viewModel {
        GamificationLimitViewModel(
            gamificationLimitUseCase = get(),
            needShowMissionAnimationUseCase = get(),
            showedMissionAnimationUseCase = get(),
            factory = get(),
        )
    }

    viewModel {
        GamificationInformationViewModel(factory = get())
    }

    // These view models take only a repository argument and none of the use cases declared below.
    viewModel {
        GamificationFirstMonthSuccessViewModel(
            localRepository = get()
        )
    }

    viewModel {
        GamificationCompletedFeedBackViewModel(localRepository = get())
    }

    viewModel { GamificationOnboardingViewModel(localRepository = get()) }

    viewModel { GamificationFailedViewModel(localRepository = get()) }

    // The cast registers this definition under the interface type, so get() calls that ask for
    // GamificationLimitRepository resolve to it. Without the cast, only the Impl type would be
    // bound. Because this is a factory, each resolution builds a new repository.
    factory {
        GamificationLimitRepositoryImpl(
            api = get(),
            mapper = get(),
            localDataSource = get()
        ) as GamificationLimitRepository
    }

    factory { GamificationLimitUseCase(repository = get()) }

    // The cast binds the implementation to the interface for the same reason as the repository
    // binding above.
    factory {
        GamificationLimitLocalDataSourceImpl(
            secureSharedPreferenceService = get()
        ) as GamificationLimitLocalDataSource
    }

    factory { GamificationLimitMapper(gamificationLimitFactory = get()) }

    // androidContext() throws unless the Android context was supplied when Koin was started. This
    // holds for every definition below that reads resources.
    factory {
        GamificationLimitFactory(
            resources = androidContext().resources
        )
    }

    factory {
        GamificationLimitTracker(
            analytics = get(),
            resources = androidContext().resources
        )
    }

    factory {
        GamificationOnboardingTracker(
            analytics = get(),
            resources = androidContext().resources
        )
    }

    factory {
        GamificationFirstMonthSuccessTracker(
            analytics = get(),
            resources = androidContext().resources
        )
    }

    factory {
        GamificationCompletedFeedbackTracker(
            analytics = get(),
            resources = androidContext().resources
        )
    }

    factory {
        GamificationFailedTracker(
            analytics = get(),
            resources = androidContext().resources
        )
    }

    // Both mission animation use cases get their own repository instance. They stay consistent
    // only through the shared local data source storage.
    factory {
        ShowedMissionAnimationUseCase(
            repository = get(),
        )
    }

    factory {
        NeedShowMissionAnimationUseCase(
            repository = get(),
        )
    }

    factory {
        GamificationLimitHintsTracker(
            analytics = get(),
            resources = androidContext().resources
        )
    }

    factory { InformationFactory( resources = androidContext().resources ) }
}
