/*
 * Copies each field of the Pix sale link response one to one into SalePixLink, with no conversion
 * or defaults.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.SalePixLinkResponse
import br.com.daldadex.iti.salepix.domain.models.SalePixLink

fun SalePixLinkResponse.toSalePixLink() = SalePixLink(
    createdAt = createdAt,
    link = link,
    qrCodeBase64 = qrCodeBase64,
    saleId = saleId,
    tradeName = tradeName,
    qrCodeTextContent = qrCodeTextContent
)
