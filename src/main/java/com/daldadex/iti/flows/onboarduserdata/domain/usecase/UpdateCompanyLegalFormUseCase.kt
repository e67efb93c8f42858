/*
 * Stores a legal form code in the onboarding data. The current user data is loaded and mapped to a
 * UserOnboardDTO, the code is written into companyInfo, and the DTO goes to the update use case.
 * The update waits for the load, and its Single becomes the result.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateCompanyLegalFormUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateCompanyLegalFormUseCase.Params> {

    override fun execute(params: Params): Single<Unit> =

        updateCompanyLegalForm(params)

    data class Params(val legalFormCode: String)

    private fun updateCompanyLegalForm(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase
            .execute(null)
            .flatMap { userDataBO ->

                val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO)
                // legalFormCode is stored in the legalNature field. A null companyInfo skips the
                // assignment without error.
                userOnboardDTO.companyInfo?.legalNature = params.legalFormCode

                updateOnboardUserDataUseCase.execute(userOnboardDTO)
            }
    }
}
