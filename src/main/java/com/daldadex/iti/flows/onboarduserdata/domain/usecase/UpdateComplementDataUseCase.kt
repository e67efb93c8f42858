/*
 * Writes the complement step's answers (address number and complement, occupation, income) into
 * the stored onboarding record and saves it; flatMap starts the save only after the read succeeds,
 * so a failed read saves nothing.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.OccupationDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateComplementDataUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateComplementDataUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            // Only the first address gets the number and complement; with an empty address list
            // this step is skipped, while occupation and income are still saved.
            userDataDTO.userAddress.firstOrNull()?.let { address ->
                address.number = params.addressNumber
                address.complement = params.addressComplement
            }
            // The whole occupation is replaced, and its description is also copied to the record's
            // top-level field.
            userDataDTO.occupation = OccupationDTO(params.occupationId, params.occupationDescription, params.isCbo)
            userDataDTO.occupationDescription = params.occupationDescription
            userDataDTO.income = params.income
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    data class Params(
        val addressNumber: String,
        val addressComplement: String,
        val occupationId: String,
        val isCbo: Boolean,
        val occupationDescription: String,
        val income: Double
    )
}
