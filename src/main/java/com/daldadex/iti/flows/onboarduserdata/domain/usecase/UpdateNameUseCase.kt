/*
 * Saves the user's name on the onboarding record and sets the session's device id from it; the
 * record is read, mapped, changed and saved, with the save chained after the read.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.core.extensions.getDeviceId
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateNameUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val onboardSession: OnboardSession
) : UseCase<Unit, UpdateNameUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            userDataDTO.name = params.name
            // The session changes before the save runs, so a failed save still leaves the new
            // device id in the session.
            onboardSession.deviceId = params.name.getDeviceId()
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    data class Params(val name: String)
}
