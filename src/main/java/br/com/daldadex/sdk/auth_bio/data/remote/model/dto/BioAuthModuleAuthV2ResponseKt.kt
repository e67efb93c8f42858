package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import br.com.daldadex.sdk.auth_bio.domain.model.BioAuthModuleAuthV2

/**
 * Maps the [BioAuthModuleAuthV2Response] DTO to the domain model [BioAuthModuleAuthV2].
 */
fun BioAuthModuleAuthV2Response.toBioAuthModuleV2() = BioAuthModuleAuthV2(
    authenticationId = authenticationId,
    newAttempt = newAttempt
)
