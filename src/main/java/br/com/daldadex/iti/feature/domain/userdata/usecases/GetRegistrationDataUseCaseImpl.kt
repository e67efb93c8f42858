/*
 * Builds the registration payload by loading stored onboarding data, mapping it to a
 * UserOnboardDTO and overlaying values held in the onboarding session, all inside one flatMap on
 * the loaded Single.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserPasswordDTO
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetRegistrationDataUseCase
import br.com.daldadex.iti.sdk.itiktxcore.extensions.normalized

import io.reactivex.Single

internal class GetRegistrationDataUseCaseImpl(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val onboardSession: OnboardSessionData,
) : GetRegistrationDataUseCase {

    override fun getRegistrationData(): Single<UserOnboardDTO> =
        getOnboardUserDataUseCase.getOnboardUserData().flatMap { userDataBO ->
            val userOnboardDTO =
                UserOnboardDTO.UserOnboardMapper.map(userDataBO).apply {
                    // The mapped document is replaced by its normalized() form.
                    document = document.normalized()
                    // Session id, msisdn and phone are read through OnboardSessionData at type
                    // level, so they reflect whatever it holds when the upstream data arrives, not
                    // when getRegistrationData is called.
                    password = UserPasswordDTO(sessionId = OnboardSessionData.sessionId)
                    validationId = OnboardSessionData.msisdn
                    // Rebuilds the list with exactly one entry, dropping any phones the stored
                    // data carried.
                    phones = mutableListOf(OnboardSessionData.phone)
                }
            Single.just(userOnboardDTO)
        }
}
