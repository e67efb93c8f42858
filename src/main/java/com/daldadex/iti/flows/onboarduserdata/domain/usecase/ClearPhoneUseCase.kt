/*
 * Strips the phone data from an onboarding DTO by blanking validationId and emptying the phone
 * list.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import javax.inject.Inject

class ClearPhoneUseCase @Inject constructor() : DirectUseCase<UserOnboardDTO, UserOnboardDTO> {
    fun clearPhone(params: UserOnboardDTO): UserOnboardDTO {
        // No copy is made: the caller's DTO is changed in place and the same object is returned.
        val updatedUserOnboardData = params
        updatedUserOnboardData.validationId = ""

        updatedUserOnboardData.phones = mutableListOf()

        return updatedUserOnboardData
    }
}
