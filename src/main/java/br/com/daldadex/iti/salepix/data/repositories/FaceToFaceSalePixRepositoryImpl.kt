/*
 * Wraps the face-to-face sale Pix remote API so that callers get an Either instead of exceptions.
 * Each method calls the API and maps a successful response to a domain model in Either.Right. Any
 * thrown Exception is turned into a SalePixFailure through toSalePixFailure. The class keeps no
 * state beyond the injected API, so its methods need no call order.
 */
package br.com.daldadex.iti.salepix.data.repositories

import br.com.daldadex.iti.salepix.data.mappers.toFaceToFaceSalePixLink
import br.com.daldadex.iti.salepix.data.mappers.toFaceToFaceSalePixRequest
import br.com.daldadex.iti.salepix.data.mappers.toFaceToFaceServiceToggle
import br.com.daldadex.iti.salepix.data.source.remote.SalePixFaceToFaceApi
import br.com.daldadex.iti.salepix.data.source.remote.extensions.toSalePixFailure
import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePixLink
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceServiceToggle
import br.com.daldadex.iti.salepix.domain.repositories.FaceToFaceSalePixRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

internal class FaceToFaceSalePixRepositoryImpl(
    private val salePixFaceToFaceApi: SalePixFaceToFaceApi
) : FaceToFaceSalePixRepository {

    override suspend fun fetchServiceToggle(): Either<SalePixFailure, FaceToFaceServiceToggle> = try {
        val response = salePixFaceToFaceApi.getServiceToggle()
        Either.Right(response.toFaceToFaceServiceToggle())
    } catch (error: Exception) {
        error.toSalePixFailure()
    }

    /**
     * The domain pix is mapped to a request before the API call. An exception thrown by that
     * mapping is therefore caught and reported as a failure, the same way as a network error.
     */
    override suspend fun generateSalePix(pix: FaceToFaceSalePix): Either<SalePixFailure, FaceToFaceSalePixLink> = try {
        val request = pix.toFaceToFaceSalePixRequest()
        val response = salePixFaceToFaceApi.createSalePixLink(request)
        Either.Right(response.toFaceToFaceSalePixLink())
    } catch (error: Exception) {
        error.toSalePixFailure()
    }
}
