/*
 * Wraps the repository's pre-authentication call as a use case whose input is a geolocation
 * request and whose output is an authentication response.
 */
package br.com.daldadex.iti.feature.domain.usecases.offer

import br.com.daldadex.iti.feature.data.LoanOriginationRepository
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationResponse
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.sdk.itiktxcore.domain.UseCase
import io.reactivex.Single

public class LoanOriginationPreAuthenticationUseCase(private val repository: LoanOriginationRepository):UseCase<LoanOriginationAuthenticationResponse, LoanOriginationGeoLocationRequest>{
    /**
     * Passes the geolocation request through unchanged, so both success and error come straight
     * from the repository's Single.
     */
    override fun execute(params: LoanOriginationGeoLocationRequest): Single<LoanOriginationAuthenticationResponse> {
        return repository.getPreAuthentication(params)
    }

}
