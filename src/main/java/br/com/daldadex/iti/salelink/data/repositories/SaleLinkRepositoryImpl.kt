/*
 * Implements the sale-link repository by calling two remote APIs and mapping their responses into
 * domain models wrapped in Either. Each network method follows one pattern: call the API, map the
 * response with an extension mapper, return Right, and turn any exception into a failure through
 * toFailureEither. The service toggle, installment options and installment rate go through
 * SaleLinkApi. Link generation goes through SaleLinkEJ9Api in two ordered calls. Expiration time
 * options are read from FactoryMock, not from either API.
 */
package br.com.daldadex.iti.salelink.data.repositories

import br.com.daldadex.iti.salelink.data.mappers.toInstallmentOptions
import br.com.daldadex.iti.salelink.data.mappers.toInstallmentRate
import br.com.daldadex.iti.salelink.data.mappers.toLink
import br.com.daldadex.iti.salelink.data.mappers.toLinkExpirationTimeOptions
import br.com.daldadex.iti.salelink.data.mappers.toSaleLinkRequest
import br.com.daldadex.iti.salelink.data.mappers.toServiceToggle
import br.com.daldadex.iti.salelink.data.source.FactoryMock
import br.com.daldadex.iti.salelink.data.source.remote.SaleLinkApi
import br.com.daldadex.iti.salelink.data.source.remote.SaleLinkEJ9Api
import br.com.daldadex.iti.salelink.data.source.remote.extensions.toFailureEither
import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.salelink.domain.models.InstallmentRate
import br.com.daldadex.iti.salelink.domain.models.Link
import br.com.daldadex.iti.salelink.domain.models.LinkExpirationTimeOption
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.models.ServiceToggle
import br.com.daldadex.iti.salelink.domain.repositories.SaleLinkRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

class SaleLinkRepositoryImpl(
    private val saleLinkApi: SaleLinkApi,
    private val saleLinkEJ9Api: SaleLinkEJ9Api
): SaleLinkRepository {

    override suspend fun fetchServiceToggle(): Either<SaleLinkFailure, ServiceToggle> {
        try {
            val serviceToggleResponse = saleLinkApi.getServiceToggle()
            return Either.Right(serviceToggleResponse.toServiceToggle())
        } catch (exception: Exception) {
            return exception.toFailureEither()
        }
    }

    override suspend fun fetchInstallmentOptions(productValue: Double?): Either<SaleLinkFailure, List<InstallmentOption>> {
        try {
            // The value is sent as a one-entry map keyed productValue. A null productValue is not
            // dropped: the map still holds the key with a null value.
            val productValueRequest = mapOf<String, Any?>(
                Pair("productValue", productValue)
            )

            val installmentOptionsResponse = saleLinkApi.getInstallmentOptions(productValueRequest)

            return Either.Right(installmentOptionsResponse.toInstallmentOptions())
        } catch (exception: Exception) {
            return exception.toFailureEither()
        }
    }

    override suspend fun fetchLinkExpirationTimesOptions(): Either<SaleLinkFailure, List<LinkExpirationTimeOption>> {
        // There is no try block here, so an exception from the mock factory or the mapper reaches
        // the caller instead of becoming a Left.
        return Either.Right(FactoryMock.mock.linkExpirationTimeOptions().toLinkExpirationTimeOptions())
    }

    override suspend fun fetchInstallmentRate(): Either<SaleLinkFailure, InstallmentRate> {
        try {
            val installmentRateResponse = saleLinkApi.getInstallmentRate()
            return Either.Right(installmentRateResponse.toInstallmentRate())
        } catch (exception: Exception) {
            return exception.toFailureEither()
        }
    }

    override suspend fun generateSaleLink(link: SaleLink): Either<SaleLinkFailure, Link> {
        try {
            val saleLinkRequest = link.toSaleLinkRequest()
            // Register the link before creating it
            saleLinkEJ9Api.registerSaleLink(saleLinkRequest)
            // Both calls receive the same request object. If registration throws, creation is
            // skipped and the exception becomes a failure result. Only the create response is
            // mapped into the returned Link.
            val saleLinkEJ9GenerateResponse = saleLinkEJ9Api.createSaleLink(saleLinkRequest)

            return Either.Right(saleLinkEJ9GenerateResponse.toLink())
        } catch (exception: Exception) {
            return exception.toFailureEither()
        }
    }

    companion object;
}
