/*
 * Records the unique-zip-code choice twice: as isSessionActive on the session, and as
 * isUniqueZipCode on the stored user data, which is reloaded, mapped to a DTO, changed and written
 * back.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import io.reactivex.Single
import javax.inject.Inject

class SetZipCodeFlowType @Inject constructor(
    private val onboardSession: OnboardSession,
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, Boolean> {

    fun setZipCodeFlow(param: Boolean): Single<Unit> {
        // The session flag is set immediately, even if the Single is never subscribed or the later
        // load or update fails.
        onboardSession.isSessionActive = param

        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            userDataDTO.isUniqueZipCode = param
            // The returned Single completes with whatever the update use case emits.
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    override fun execute(param: Boolean) = setZipCodeFlow(param)
}
