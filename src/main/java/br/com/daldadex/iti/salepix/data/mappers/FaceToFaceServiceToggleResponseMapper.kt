/*
 * Maps the face-to-face service toggle response to its domain model, copying the flags and
 * converting the optional key list and sale through the shared converters.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.FaceToFaceServiceToggleResponse
import br.com.daldadex.iti.salepix.domain.models.FaceToFaceServiceToggle

fun FaceToFaceServiceToggleResponse.toFaceToFaceServiceToggle() = FaceToFaceServiceToggle(
    nextStep = nextStep,
    qrCodeEnabled = qrCodeEnabled,
    pixEnabled = pixEnabled,
    userPixKeys = userPixKeys?.toUserPixKeys()?.toMutableList(),
    sale = sale?.toFaceToFaceSalePixLinkSale()
)
