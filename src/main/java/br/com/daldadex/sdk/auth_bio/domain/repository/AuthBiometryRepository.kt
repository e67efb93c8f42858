/*
 * Contract for sending an authentication capture. It returns the backend's capture answer as the
 * network response type.
 */
package br.com.daldadex.sdk.auth_bio.domain.repository

import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioRegisterCapturedResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest

interface AuthBiometryRepository {
    fun authBiometry(bioRegisterData: BioRegisterRequest): BioRegisterCapturedResponse
}
