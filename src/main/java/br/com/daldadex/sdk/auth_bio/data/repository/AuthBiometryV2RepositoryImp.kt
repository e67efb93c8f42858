/*
 * Implements AuthBiometryV2Repository by forwarding the register request unchanged to
 * RequestData.authBiometryV2 and returning its response. No state, mapping or error handling
 * happens here.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioAuthModuleAuthV2Response
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.domain.repository.AuthBiometryV2Repository

class AuthBiometryV2RepositoryImp : AuthBiometryV2Repository {

    override fun authBiometryV2(bioRegisterData: BioRegisterRequest): BioAuthModuleAuthV2Response {
        return requestAuthV2(bioRegisterData)
    }

    private fun requestAuthV2(bioRegisterData: BioRegisterRequest): BioAuthModuleAuthV2Response {
        // Exceptions thrown by RequestData reach the caller unchanged.
        return RequestData.authBiometryV2(bioRegisterData)
    }
}
