/*
 * Creates an account without biometry: execute wraps the user's onboarding data and the device id
 * into one ClientRegisterWithoutBiometryAWSDTO and returns the repository's registration Single
 * unchanged.
 */
package com.daldadex.iti.common.domain.onboard.usecase.registration

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterWithoutBiometryAWSDTO
import com.daldadex.iti.common.domain.onboard.model.registration.UserRegistrationResponse
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Creates the account of the onboarding's user (data and password) without biometry, on the cloud service. */
class RegisterUserWithoutBiometryAWSUseCase @Inject constructor(
    private val repository: OnboardRepository
) : UseCase<UserRegistrationResponse, RegisterUserWithoutBiometryAWSUseCase.Params> {

    /**
     * Nothing checks user or deviceId here; both go into the request exactly as given.
     */
    override fun execute(params: Params): Single<UserRegistrationResponse> =
        repository.registerClientWithoutBiometry(ClientRegisterWithoutBiometryAWSDTO(params.user, params.deviceId))

    /**
     * Both fields are required; there is no default device id.
     */
    data class Params(val user: UserOnboardDTO, val deviceId: String)
}
