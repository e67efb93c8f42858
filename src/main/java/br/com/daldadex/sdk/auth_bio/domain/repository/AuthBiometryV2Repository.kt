/*
 * Contract for the V2 authentication call. It takes the same capture request as the first version
 * and returns the V2 response.
 */
package br.com.daldadex.sdk.auth_bio.domain.repository

import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioAuthModuleAuthV2Response
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest

interface AuthBiometryV2Repository {
    fun authBiometryV2(bioRegisterData: BioRegisterRequest): BioAuthModuleAuthV2Response
}
