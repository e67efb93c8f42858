package br.com.daldadex.iti.feature.ui.loading

import br.com.daldadex.iti.feature.domain.api.usecases.wayout.FetchRemoteWayoutTipsUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/** The view model of the onboarding's loading screen, as ViewModelModule builds it. */
internal class LoadingViewModel(
    private val fetchRemoteWayoutTipsUseCase: FetchRemoteWayoutTipsUseCase,
    private val onboardTracker: OnboardTracker,
) : BaseViewModel()
