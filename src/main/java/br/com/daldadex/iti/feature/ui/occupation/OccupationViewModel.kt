package br.com.daldadex.iti.feature.ui.occupation

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/** The view model of the onboarding's occupation screen, as ViewModelModule builds it. */
internal class OccupationViewModel(
    private val onboardApiRepository: OnboardApiRepository,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val onboardTracker: OnboardTracker,
) : BaseViewModel()
