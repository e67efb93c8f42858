/*
 * Mutable data holder that pairs an OnboardUserDataBO with a UserPhoneDTO, so both travel together
 * as one argument.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases.params

import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO

data class AddPhoneUseCaseParams(
    var userDataBO: OnboardUserDataBO,
    var phone: UserPhoneDTO
)
