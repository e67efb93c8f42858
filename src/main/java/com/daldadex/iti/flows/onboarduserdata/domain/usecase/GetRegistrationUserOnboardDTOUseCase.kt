/*
 * Builds the registration payload by loading user data, mapping it to a UserOnboardDTO and filling
 * in the password, client id and company client id from the session before emitting it.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserPasswordDTO
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import io.reactivex.Single
import javax.inject.Inject

class GetRegistrationUserOnboardDTOUseCase @Inject constructor(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val addPhoneUseCase: AddPhoneUseCase,
    private val onboardSession: OnboardSession
) : UseCase<UserOnboardDTO, Unit?> {

    override fun execute(param: Unit?): Single<UserOnboardDTO> {

        // The session values below are read inside flatMap, i.e. on subscription, so the session
        // must be filled before this Single is subscribed.
        return getOnboardUserDataUseCase.getOnboardUserData(null).flatMap {
            // addPhone runs here on data that getOnboardUserData has already passed through
            // addPhone.
            val userOnboardDTO =
                UserOnboardDTO.UserOnboardMapper.map(addPhoneUseCase.addPhone(it))

            //inject password
            userOnboardDTO.password =
                UserPasswordDTO(onboardSession.sessionKey)

            userOnboardDTO.clientId = onboardSession.userId
            // With the safe call, a null companyInfo skips this assignment and no company client
            // id is set.
            userOnboardDTO.companyInfo?.clientIdPj =
                onboardSession.sessionToken

            Single.just(userOnboardDTO)
        }
    }


}
