/*
 * Uploads a face capture through the feature's API and returns the backend's answer as is; a
 * failing call propagates to the caller.
 */
package br.com.daldadex.iti.recallfaces.domain.usecase.api

import br.com.daldadex.iti.recallfaces.data.api.RecallFacesApi
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricCaptureUploadDTO
import br.com.daldadex.iti.recallfaces.domain.dto.CheckITokenResponse

class UploadBiometryUseCase(private val api: RecallFacesApi) {
    suspend fun execute(capture: BiometricCaptureUploadDTO): CheckITokenResponse = api.upload(capture)
}
