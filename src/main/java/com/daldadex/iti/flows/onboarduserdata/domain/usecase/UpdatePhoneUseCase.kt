/*
 * Records a phone number and its validation id in the shared OnboardSession. It builds a
 * UserPhoneDTO and replaces any phone stored there before. Nothing is persisted, and no value is
 * checked.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO

import com.daldadex.iti.common.domain.onboard.model.phone.OnboardPhone
import com.daldadex.iti.flows.onboarduserdata.domain.DirectUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession

import javax.inject.Inject

class UpdatePhoneUseCase @Inject constructor(
        private val onboardSession: OnboardSession
) : DirectUseCase<Unit, UpdatePhoneUseCase.Params> {

    fun execute(params: Params) {
        val phoneDTO = UserPhoneDTO(ddd = params.ddd, number = params.phoneNumber)
        onboardSession.phone = OnboardPhone(phoneDTO, params.validationId)
    }

    data class Params(
            val ddd: String,
            val phoneNumber: String,
            val validationId: String
    )
}
