/*
 * Saves the company document in the onboarding data. The current user data is loaded and mapped to
 * a UserOnboardDTO, and companyInfo is created if it is missing. Then cnpj and personType are set
 * and the DTO goes to the update use case. A failed load or a failed update ends the returned
 * Single with that error.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.CompanyOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateCompanyDocumentUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UpdateCompanyDocumentUseCase.Params> {

    override fun execute(params: Params): Single<Unit> {
        return getOnboardUserDataUseCase
            .execute(null)
            .flatMap { userDataBO ->
                val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO)
                // An empty CompanyOnboardDTO is created first so that the safe calls below always
                // run and the document is stored even when no company data existed yet.
                if (userOnboardDTO.companyInfo == null)
                    userOnboardDTO.companyInfo = CompanyOnboardDTO()

                userOnboardDTO.companyInfo?.cnpj = params.companyDocument
                // Person type code for a legal entity
                userOnboardDTO.companyInfo?.personType = "J"

                updateOnboardUserDataUseCase.execute(userOnboardDTO)
            }
    }

    /**
     * companyDocument goes into cnpj exactly as given, with no formatting or checking in this
     * class.
     */
    data class Params(val companyDocument: String)
}
