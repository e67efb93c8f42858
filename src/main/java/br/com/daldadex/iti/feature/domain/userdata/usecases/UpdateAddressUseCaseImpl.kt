/*
 * Replaces the stored address with a single new one. It loads the current onboarding data, maps it
 * to a DTO, swaps the address list and hands the DTO to the update use case for saving. The
 * returned Single emits only after that chained update does.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateAddressUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase

import io.reactivex.Single

open class UpdateAddressUseCaseImpl(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase
) : UpdateAddressUseCase {
    override fun updateAddress(userAddressDTO: UserAddressDTO): Single<Unit> =
        getOnboardUserDataUseCase.getOnboardUserData().flatMap { userDataBO ->
            val userOnboardDTO =
                UserOnboardDTO.UserOnboardMapper.map(userDataBO).apply {
                    // Clearing first ensures the list holds only the new address afterwards,
                    // whatever it contained before.
                    userAddress.clear()
                    userAddress.add(userAddressDTO)
                }

            // This update path also blanks phones and validationId before saving.
            updateOnboardUserDataUseCase.updateOnboardUserData(userOnboardDTO)
        }
}
