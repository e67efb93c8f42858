/*
 * Stores the mother's name on the onboarding record: the record is read, mapped to a
 * UserOnboardDTO, its parents set and saved, with the save chained after the read through flatMap.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserParentDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateMotherNameUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateMotherNameUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            // The parents list is replaced by a one-entry list, so any earlier entries are
            // dropped.
            userDataDTO.parents = mutableListOf(UserParentDTO(params.motherName))
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    data class Params(val motherName: String)
}
