/*
 * Sets the zip code on the first stored address by reloading the user data, mapping it to a DTO
 * and writing it back through the update use case.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateAddressZipCodeUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, String> {

    fun updateAddressZipCode(params: String): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)

            // When there is no address, the zip code is dropped, but the unchanged data is still
            // written back.
            if (userDataDTO.userAddress.isNotEmpty()) {
                // Only the first entry changes; any further addresses keep their own zip codes.
                userDataDTO.userAddress.first().zipCode = params
            }

            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    override fun execute(param: String): Single<Unit> {
        return updateAddressZipCode(param)
    }

}
