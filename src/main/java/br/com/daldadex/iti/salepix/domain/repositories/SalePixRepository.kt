/*
 * Contract for the online sale: fetches the service toggle, turns a SalePix into a SalePixLink and
 * asks for a QR code PDF from string parameters, each suspending and returning either a
 * SalePixFailure or the value.
 */
package br.com.daldadex.iti.salepix.domain.repositories

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.QrCodePdf
import br.com.daldadex.iti.salepix.domain.models.SalePix
import br.com.daldadex.iti.salepix.domain.models.SalePixLink
import br.com.daldadex.iti.salepix.domain.models.ServiceToggle
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface SalePixRepository {
    suspend fun fetchServiceToggle(): Either<SalePixFailure, ServiceToggle>
    suspend fun generateSalePix(pix: SalePix): Either<SalePixFailure, SalePixLink>
    suspend fun generateQrCodePdf(parameters: Map<String, String>): Either<SalePixFailure, QrCodePdf>
}
