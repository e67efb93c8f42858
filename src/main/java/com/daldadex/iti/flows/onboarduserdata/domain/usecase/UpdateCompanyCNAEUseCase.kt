/*
 * Stores a CNAE value in the onboarding data with a read, modify and write chain. The current user
 * data is loaded, mapped to a UserOnboardDTO and given the new companyInfo.cnae, and that DTO then
 * goes to the update use case. The update's Single becomes this use case's result.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateCompanyCNAEUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateCompanyCNAEUseCase.Params> {

    override fun execute(params: Params): Single<Unit> =

        updateCompanyCnae(params)

    data class Params(val cnae: Int)

    private fun updateCompanyCnae(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase
            .execute(null)
            .flatMap { userDataBO ->

                val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO)
                // If companyInfo is null nothing is set here, but the unchanged DTO is still
                // written back.
                userOnboardDTO.companyInfo?.cnae = params.cnae

                updateOnboardUserDataUseCase.execute(userOnboardDTO)
            }
    }
}
