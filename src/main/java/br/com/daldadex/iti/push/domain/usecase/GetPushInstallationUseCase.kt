package br.com.daldadex.iti.push.domain.usecase

import br.com.daldadex.iti.push.data.repository.PushRepository
import br.com.daldadex.iti.push.domain.entity.PushTokenVerificationResponse
import retrofit2.Response

/**
 * Class to get the device installation status
 * @property repository Repository to get the installation status
 */
class GetPushInstallationUseCase(private val repository: PushRepository) {
    /**
     * Returns the raw Retrofit Response, so callers must check success and a possibly null body.
     */
    suspend fun getPushInstallation(): Response<PushTokenVerificationResponse> = repository.getPushInstallation()
}
