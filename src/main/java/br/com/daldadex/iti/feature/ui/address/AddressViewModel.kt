package br.com.daldadex.iti.feature.ui.address

import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateAddressUseCase
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

/** The view model of the onboarding's address screens (zip code, street, neighbourhood, details). */
internal class AddressViewModel(
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val onboardTracker: OnboardTracker,
) : BaseViewModel()
