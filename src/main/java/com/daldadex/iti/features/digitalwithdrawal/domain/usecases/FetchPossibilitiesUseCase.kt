/*
 * Wraps the QR code from Params in a PossibilitiesRequest and returns the repository's Single as
 * it is.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.usecases

import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesRequest
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository
import com.daldadex.iti.features.digitalwithdrawal.domain.business.PossibilitiesBO

import io.reactivex.Single

class FetchPossibilitiesUseCase(private val repository: DigitalWithdrawalRepository) {

    fun fetchPossibilities(params: Params): Single<PossibilitiesBO> {
        return repository
            .getPossibilities(PossibilitiesRequest(params.tecBanQRCode))
    }

    /**
     * The QR code may be null and reaches the request unchecked.
     */
    data class Params(val tecBanQRCode: String?)
}
