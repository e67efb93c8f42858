/*
 * Converts the face-to-face sale Pix link response into its domain model; the nested sale
 * converter is also reused by the face-to-face service toggle mapper.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.FaceToFaceSalePixLinkResponse
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePixLink

fun FaceToFaceSalePixLinkResponse.toFaceToFaceSalePixLink() = FaceToFaceSalePixLink(
    sale = sale.toFaceToFaceSalePixLinkSale()
)

fun FaceToFaceSalePixLinkResponse.SaleResponse.toFaceToFaceSalePixLinkSale() =
    FaceToFaceSalePixLink.Sale(
        qrCode = FaceToFaceSalePixLink.Sale.QrCode(
            image = qrCode?.image
        ),
        saleId = saleId
    )
