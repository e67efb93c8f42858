package br.com.daldadex.iti.recallfaces.domain.usecase

import br.com.daldadex.iti.recallfaces.data.api.RecallFacesApi
import br.com.daldadex.iti.recallfaces.domain.usecase.api.CheckBiometricRegistrationStatusUseCase
import br.com.daldadex.iti.recallfaces.domain.usecase.api.SendResultCapturedUseCase
import br.com.daldadex.iti.recallfaces.domain.usecase.api.UploadBiometryUseCase

/** The backend calls of the flow, each a use case over the feature's API. */
class ApiRecallFacesUseCases(private val api: RecallFacesApi) {
    fun checkBiometricRegistrationStatusUseCase() = CheckBiometricRegistrationStatusUseCase(api)
    fun sendResultCapturedUseCase() = SendResultCapturedUseCase(api)
    fun uploadBiometryUseCase() = UploadBiometryUseCase(api)
}
