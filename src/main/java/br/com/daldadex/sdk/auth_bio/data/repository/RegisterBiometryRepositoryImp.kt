/*
 * Implements RegisterBiometryRepository by sending a registration request to
 * RequestData.performBiometry and returning its BioRegisterCapturedResponse, holding no state
 * between calls.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.BiometryOperation
import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioRegisterCapturedResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.domain.repository.RegisterBiometryRepository

internal class RegisterBiometryRepositoryImp : RegisterBiometryRepository {
    override fun registerBiometry(bioRegisterData: BioRegisterRequest, useFacetec: Boolean): BioRegisterCapturedResponse {
        return requestRegister(bioRegisterData, useFacetec)
    }

    private fun requestRegister(bioRegisterData: BioRegisterRequest, useFacetec: Boolean): BioRegisterCapturedResponse {
        // The operation is fixed to BiometryOperation.REGISTER, so this class only ever registers;
        // useFacetec is passed through unchanged, and performBiometry decides its effect.
        return RequestData.performBiometry(bioRegisterData, BiometryOperation.REGISTER, useFacetec)
    }
}
