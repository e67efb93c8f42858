/*
 * Implements HomeUseCaseFactory by holding the four home use cases handed to its constructor and
 * exposing each as the matching interface property, with no logic of its own.
 */
package br.com.daldadex.iti.feature.core.provider.usecase

import br.com.daldadex.iti.feature.domain.usecase.HomeUseCaseFactory
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase

/**
 * HomeUseCaseObject reads these values through the HomeUseCaseFactory interface it resolves, not
 * through this class.
 */
internal class HomeUseCaseFactoryImpl(
    override val enableV2UseCase: GetEnableV2UseCase,
    override val homeInformationUseCase: GetHomeInformationUseCase,
    override val showFirstAccessUseCase: GetShowFirstAccessUseCase,
    override val weTakeCareUseCase: GetWeTakeCareUseCase
) : HomeUseCaseFactory
