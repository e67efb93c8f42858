/*
 * Saves the user's document on the onboarding record and also makes it the session's userId; the
 * record is read, mapped to a UserOnboardDTO, changed and saved, with the save chained after the
 * read.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateUserDocumentUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
    private val onboardSession: OnboardSession
) : UseCase<Unit, UpdateUserDocumentUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            userDataDTO.document = params.document
            // Set before the save runs, so a failed save still leaves the session with this
            // userId.
            onboardSession.userId = params.document
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    data class Params(val document: String)
}
