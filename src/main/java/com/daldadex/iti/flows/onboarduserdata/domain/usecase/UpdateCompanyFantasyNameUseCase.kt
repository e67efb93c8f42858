/*
 * Writes the company's fantasy name into the onboarding data. The current user data is loaded,
 * mapped to a UserOnboardDTO and given the new name, and the DTO is then passed to the update use
 * case. The update runs only after the load emits, and its Single is the result.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateCompanyFantasyNameUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateCompanyFantasyNameUseCase.Params> {

    override fun execute(params: Params): Single<Unit> =

        updateCompanyFantasyName(params)

    data class Params(val fantasyName: String)

    private fun updateCompanyFantasyName(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase
            .execute(null)
            .flatMap { userDataBO ->

                val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO)
                // Both fantasyName and fullName receive the same value, so after this call
                // fullName mirrors the fantasy name. With a null companyInfo neither one is set,
                // but the DTO is still saved.
                userOnboardDTO.companyInfo?.fantasyName = params.fantasyName
                userOnboardDTO.companyInfo?.fullName = params.fantasyName

                updateOnboardUserDataUseCase.execute(userOnboardDTO)
            }
    }
}
