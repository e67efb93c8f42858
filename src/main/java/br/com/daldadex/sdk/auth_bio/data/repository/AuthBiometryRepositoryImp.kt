/*
 * Implements AuthBiometryRepository by passing the register request to RequestData.performBiometry
 * as an AUTHENTICATION operation and returning the captured response it produces. The class keeps
 * no state.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.BiometryOperation
import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioRegisterCapturedResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.domain.repository.AuthBiometryRepository

class AuthBiometryRepositoryImp : AuthBiometryRepository {

    override fun authBiometry(bioRegisterData: BioRegisterRequest): BioRegisterCapturedResponse {
        return requestAuth(bioRegisterData)
    }

    private fun requestAuth(bioRegisterData: BioRegisterRequest): BioRegisterCapturedResponse {
        // The third argument is always false from this repository, and RequestData decides what it
        // means.
        return RequestData.performBiometry(bioRegisterData, BiometryOperation.AUTHENTICATION, false)
    }
}
