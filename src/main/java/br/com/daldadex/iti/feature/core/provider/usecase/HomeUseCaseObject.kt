/*
 * Gives callers the home use cases by resolving HomeUseCaseFactory lazily through Koin and
 * forwarding each getter to one of the factory's properties.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.HomeUseCaseFactory
import br.com.daldadex.iti.feature.presentation.FeatureComponent
import org.koin.core.component.inject

internal class HomeUseCaseObject : FeatureComponent {

    /**
     * Each getter re-reads the factory property on every call, so whether callers share an
     * instance depends on the factory.
     */
    private val homeUseCaseFactory : HomeUseCaseFactory by inject()

    fun  getGetEnableV2UseCase() = homeUseCaseFactory.enableV2UseCase

    fun  getGetWeTakeCareUseCase() = homeUseCaseFactory.weTakeCareUseCase

    fun  getGetHomeInformationUseCase() = homeUseCaseFactory.homeInformationUseCase

    fun  getGetShowFirstAccessUseCase() = homeUseCaseFactory.showFirstAccessUseCase

}
