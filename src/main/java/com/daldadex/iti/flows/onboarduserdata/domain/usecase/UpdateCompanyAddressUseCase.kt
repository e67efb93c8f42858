/*
 * Replaces the company address in the stored onboarding data. It loads the current user data, maps
 * it to a UserOnboardDTO, overwrites companyAddress and hands that DTO to the update use case. The
 * flatMap makes the write wait for the load, and an error from either step becomes the error of
 * the returned Single.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.core.extensions.defaultString
import io.reactivex.Single
import javax.inject.Inject

class UpdateCompanyAddressUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UserAddressDTO> {

    /**
     * Calling this starts the load at once, while the mapping and write run only when the loaded
     * data is emitted.
     */
    override fun execute(params: UserAddressDTO): Single<Unit> =

        updateCompanyAddress(params)

    private fun updateCompanyAddress(params: UserAddressDTO): Single<Unit> {
        return getOnboardUserDataUseCase
            .execute(null)
            .flatMap { userDataBO ->

                val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO)
                // A null companyInfo makes the safe call skip this assignment, yet the DTO is
                // still sent to the update.
                userOnboardDTO.companyInfo?.companyAddress =
                    defaultString()

                updateOnboardUserDataUseCase.execute(userOnboardDTO)
            }
    }
}
