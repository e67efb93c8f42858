/*
 * Wraps the remote business-rate call in the domain's Either result. A successful response is
 * mapped to a MyBusinessRate and returned as Right. Any exception becomes a SaleLinkFailure
 * instead of propagating.
 */
package br.com.daldadex.iti.salelink.data.repositories

import br.com.daldadex.iti.salelink.data.mappers.toMyBusinessRate
import br.com.daldadex.iti.salelink.data.source.remote.MyBusinessApi
import br.com.daldadex.iti.salelink.data.source.remote.extensions.toFailureEither
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.MyBusinessRate
import br.com.daldadex.iti.salelink.domain.repositories.MyBusinessRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class MyBusinessRepositoryImpl(
    private val myBusinessApi: MyBusinessApi
): MyBusinessRepository {

    override suspend fun fetchMyBusinessRate(): Either<SaleLinkFailure, MyBusinessRate> {
        try {
            val myBusinessServiceToggleResponse = myBusinessApi.getMyBusinessRate()
            // Mapping runs inside the try, so a failure while converting the response takes the
            // same failure path as a network error.
            return Either.Right(myBusinessServiceToggleResponse.toMyBusinessRate())
        } catch (exception: Exception) {
            return exception.toFailureEither()
        }
    }
}
