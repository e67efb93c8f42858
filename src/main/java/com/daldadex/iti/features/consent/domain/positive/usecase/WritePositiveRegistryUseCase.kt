/*
 * Declares the injected write repository and the Params input, which pairs a client id with a
 * document type, for writing a positive registry record.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase

import com.daldadex.iti.features.consent.data.positive.repository.WritePositiveRegistryRepository
import javax.inject.Inject

class WritePositiveRegistryUseCase @Inject constructor(
    private val writePositiveRegistryRepository: WritePositiveRegistryRepository,
) {

    internal companion object

    data class Params(
        val clientId: String,
        val documentType: String,
    )

}
