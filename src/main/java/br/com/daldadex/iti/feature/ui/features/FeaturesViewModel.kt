package br.com.daldadex.iti.feature.ui.features

import br.com.daldadex.iti.feature.domain.api.usecases.flow.FetchFlowUseCase
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/**
 * The view model of the onboarding's features screen, as ViewModelModule builds it (seven
 * dependencies). The screen is not in this source, so nothing here is called yet.
 */
internal class FeaturesViewModel(
    private val fetchFlowUseCase: FetchFlowUseCase,
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val sessionProvider: OnboardingSessionProvider,
    private val sessionData: OnboardSessionData,
    private val externalRoutes: OnboardExternalRoutes,
    private val onboardTracker: OnboardTracker,
) : BaseViewModel()
