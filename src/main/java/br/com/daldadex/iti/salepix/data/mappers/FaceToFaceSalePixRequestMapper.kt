/*
 * Builds the request body for a face-to-face Pix sale from the domain model, sending only the
 * chosen Pix key and its description.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.requests.FaceToFaceSalePixRequest
import br.com.daldadex.iti.salepix.data.dtos.requests.PixKeyRequest
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceSalePix

internal fun FaceToFaceSalePix.toFaceToFaceSalePixRequest(): FaceToFaceSalePixRequest {
    // With no selected key, key and type go out as null while the description is still sent.
    val pixRequest = PixKeyRequest(
        description = pixDescription,
        key = selectedPixKey?.key,
        type = selectedPixKey?.type?.name
    )
    return FaceToFaceSalePixRequest(
        pixKey = pixRequest
    )
}
