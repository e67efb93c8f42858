/*
 * Replaces the user's address list with the single given address by loading the stored data,
 * mapping it to a DTO, editing it and saving it through the update use case.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class UpdateAddressUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UseCase<Unit, UserAddressDTO> {

    fun updateAddress(params: UserAddressDTO): Single<Unit> {

        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            val userDataDTO = UserOnboardDTO.UserOnboardMapper.map(it)
            with(userDataDTO.userAddress) {
                // Clearing first leaves exactly one entry; for example, two stored addresses
                // become just params.
                clear()
                add(params)
            }
            // Nothing is loaded or saved until the returned Single is subscribed.
            updateOnboardUserDataUseCase.updateOnboardUserData(userDataDTO)
        }
    }

    override fun execute(param: UserAddressDTO) = updateAddress(param)
}
