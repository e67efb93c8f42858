/*
 * Replaces the e-mail on the stored onboarding record: the record is read, mapped to a
 * UserOnboardDTO, given the e-mail and saved, with the save chained after the read through
 * flatMap.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserEmailDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateEmailUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateEmailUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            // The whole list is replaced, so earlier e-mails are dropped and only this one is
            // saved.
            userDataDTO.emails = mutableListOf(UserEmailDTO(address = params.email))
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    data class Params(val email: String)
}
