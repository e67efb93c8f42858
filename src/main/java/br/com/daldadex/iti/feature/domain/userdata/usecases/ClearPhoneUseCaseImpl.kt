/*
 * Blanks the validation id and empties the phone list of an onboarding DTO in place, then returns
 * that same instance.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.ClearPhoneUseCase

internal class ClearPhoneUseCaseImpl : ClearPhoneUseCase {
    /**
     * Because apply returns its receiver, the caller's object is changed rather than copied.
     */
    override fun clearPhone(userOnboardDTO: UserOnboardDTO): UserOnboardDTO = userOnboardDTO.apply {
        validationId = ""
        phones = mutableListOf()
    }
}
