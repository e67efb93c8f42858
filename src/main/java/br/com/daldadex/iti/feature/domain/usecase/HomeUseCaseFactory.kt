/*
 * Declares the consent home's use cases as properties for whoever wires the home screen.
 */
package br.com.daldadex.iti.feature.domain.usecase

import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase
import br.com.daldadex.iti.feature.domain.usecase.getshowfirstaccess.GetShowFirstAccessUseCase
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase

/** Supplies the use cases of the consent home. */
internal interface HomeUseCaseFactory {
    /**
     * Reads isHomeEnabled, the value GetHomeInformationUseCaseImpl writes with setHomeEnabled
     * after a successful fetch.
     */
    val enableV2UseCase: GetEnableV2UseCase
    /**
     * Until its fetch succeeds, enableV2UseCase and weTakeCareUseCase see no fresh values.
     */
    val homeInformationUseCase: GetHomeInformationUseCase
    val showFirstAccessUseCase: GetShowFirstAccessUseCase
    val weTakeCareUseCase: GetWeTakeCareUseCase
}
