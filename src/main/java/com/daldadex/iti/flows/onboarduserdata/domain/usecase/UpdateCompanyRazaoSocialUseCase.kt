/*
 * Updates the razaoSocial of the company in the onboarding data. The current user data is loaded,
 * mapped to a UserOnboardDTO and given the new value, and the DTO is then passed to the update use
 * case. Errors from the load or the update come out through the returned Single.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateCompanyRazaoSocialUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateCompanyRazaoSocialUseCase.Params> {

    override fun execute(params: Params): Single<Unit> =

        updateCompanyRazaoSocial(params)

    data class Params(val razaoSocial: String)

    private fun updateCompanyRazaoSocial(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase
            .execute(null)
            .flatMap { userDataBO ->

                val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO)
                // A null companyInfo means the value is not stored, but the DTO is still written
                // back unchanged.
                userOnboardDTO.companyInfo?.razaoSocial = params.razaoSocial

                updateOnboardUserDataUseCase.execute(userOnboardDTO)
            }
    }
}
