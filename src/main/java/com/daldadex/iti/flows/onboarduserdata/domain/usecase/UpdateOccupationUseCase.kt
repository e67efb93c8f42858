/*
 * Replaces the occupation of the stored onboarding user: the record is read, mapped to a DTO,
 * given the occupation id, CBO flag and description from Params, and saved back through
 * UpdateOnboardUserDataUseCase.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.OccupationDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateOccupationUseCase @Inject constructor(
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateOccupationUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        // flatMap starts the write only after the read emits, so a failed read reaches the
        // subscriber and nothing is saved.
        return getUserDataUseCase.getOnboardUserData(null).flatMap { userDataBO ->
            val dto = UserOnboardDTO.UserOnboardMapper.map(userDataBO)

            dto.occupation = OccupationDTO(id = params.id, isCbo = params.isCbo)

            dto.occupationDescription = params.description

            updateUserDataUseCase.updateOnboardUserData(dto)
        }
    }

    data class Params(val id: String, val isCbo: Boolean, val description: String) {
        override fun toString(): String = "Params(id=" + id + "" + isCbo + ", description=" + description + ")"
    }
}
