/*
 * Connects the sale Pix remote API to domain results for three calls: the service toggle, link
 * creation and the QR code PDF. Each maps a successful response to a domain model wrapped in
 * Either.Right. Any Exception thrown while building the request, making the call or mapping the
 * response comes back as a SalePixFailure. No state is kept between calls.
 */
package br.com.daldadex.iti.salepix.data.repositories

import br.com.daldadex.iti.salepix.data.mappers.toQrCodePdf
import br.com.daldadex.iti.salepix.data.mappers.toSalePixLink
import br.com.daldadex.iti.salepix.data.mappers.toSalePixRequest
import br.com.daldadex.iti.salepix.data.mappers.toServiceToggle
import br.com.daldadex.iti.salepix.data.source.remote.SalePixApi
import br.com.daldadex.iti.salepix.data.source.remote.extensions.toSalePixFailure
import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.QrCodePdf
import br.com.daldadex.iti.salepix.domain.models.SalePix
import br.com.daldadex.iti.salepix.domain.models.SalePixLink
import br.com.daldadex.iti.salepix.domain.models.ServiceToggle
import br.com.daldadex.iti.salepix.domain.repositories.SalePixRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

internal class SalePixRepositoryImpl(
    private val salePixApi: SalePixApi
) : SalePixRepository {

    override suspend fun fetchServiceToggle(): Either<SalePixFailure, ServiceToggle> = try {
        val response = salePixApi.getServiceToggle()
        Either.Right(response.toServiceToggle())
    } catch (error: Exception) {
        error.toSalePixFailure()
    }

    /**
     * Follows the same flow as the face-to-face variant but uses the SalePix request and link
     * mappers.
     */
    override suspend fun generateSalePix(pix: SalePix): Either<SalePixFailure, SalePixLink> = try {
        val request = pix.toSalePixRequest()
        val response = salePixApi.createSalePixLink(request)
        Either.Right(response.toSalePixLink())
    } catch (error: Exception) {
        error.toSalePixFailure()
    }

    /**
     * The parameters map goes to the API without any validation or added keys here.
     */
    override suspend fun generateQrCodePdf(parameters: Map<String, String>): Either<SalePixFailure, QrCodePdf> = try {
        val response = salePixApi.generateQrCodePdf(parameters)
        Either.Right(response.toQrCodePdf())
    } catch (error: Exception) {
        error.toSalePixFailure()
    }

}
