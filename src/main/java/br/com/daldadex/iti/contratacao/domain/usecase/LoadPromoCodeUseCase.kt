/*
 * Passes a promo code request straight to the accreditation repository and returns its Either, so
 * callers branch on a Failure or a PromoCodeResponse themselves.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.data.dto.request.PromoCodeRequest
import br.com.daldadex.iti.contratacao.data.dto.response.PromoCodeResponse
import br.com.daldadex.iti.contratacao.data.remote.Failure
import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class LoadPromoCodeUseCase(private val repository: AccreditationRepository) {

    suspend fun loadPromoCode(request: PromoCodeRequest): Either<Failure, PromoCodeResponse> {
        return repository.loadPromoCode(request)
    }

}
