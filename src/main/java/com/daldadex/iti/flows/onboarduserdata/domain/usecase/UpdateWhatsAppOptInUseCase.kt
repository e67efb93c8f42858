/*
 * Puts the given ConsentDTO, taken directly as the params, on the stored onboarding record,
 * replacing its consent whole; the record is read, mapped to a UserOnboardDTO and saved, with the
 * save chained after the read through flatMap.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.ConsentDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateWhatsAppOptInUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, ConsentDTO> {

    override fun execute(consentDTO: ConsentDTO): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            userDataDTO.consent = consentDTO
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }
}
