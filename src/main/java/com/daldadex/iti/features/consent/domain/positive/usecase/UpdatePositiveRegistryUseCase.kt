/*
 * Declares the injected update repository and the Params input, which pairs a client id with a
 * document type, for updating a positive registry record.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase

import com.daldadex.iti.features.consent.data.positive.repository.UpdatePositiveRegistryRepository
import javax.inject.Inject

class UpdatePositiveRegistryUseCase @Inject constructor(
    private val updatePositiveRegistryRepository: UpdatePositiveRegistryRepository,
) {

    internal companion object

    data class Params(
        val clientId: String,
        val documentType: String,
    )
}
