/*
 * Converts between the wire DTOs and the domain models: a ReceivePix goes out as a QR code
 * request, and the responses come back as domain objects, with absent names and keys turned into
 * empty strings.
 */
package br.com.daldadex.iti.receivepix.data.mappers

import br.com.daldadex.iti.receivepix.data.dtos.GenerateQrCodeRequest
import br.com.daldadex.iti.receivepix.data.dtos.PixKeyResponse
import br.com.daldadex.iti.receivepix.data.dtos.QrCodePdfResponse
import br.com.daldadex.iti.receivepix.data.dtos.QrCodeResponse
import br.com.daldadex.iti.receivepix.data.dtos.ServiceToggleResponse
import br.com.daldadex.iti.receivepix.data.dtos.UserPixKeyListResponse
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.QrCodePdf
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.ServiceToggle
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey

fun ServiceToggleResponse.toServiceToggle() = ServiceToggle(isEnabled = pixEnabled)

/**
 * The domain value is sent as amount, and a ReceivePix without a pix key sends key as null.
 */
fun ReceivePix.toGenerateQrCodeRequest() = GenerateQrCodeRequest(
    amount = value,
    description = description,
    key = pixKey?.key
)

/**
 * chargeId, the QR data and the pix code stay nullable; only the receiver name and the key get
 * empty defaults.
 */
fun QrCodeResponse.toQrCode() = QrCode(
    chargeId = chargeId,
    qrCodeData = qrCode,
    pixCode = pixCode,
    receiverName = receiverName.orEmpty(),
    pix = key.orEmpty()
)

fun QrCodePdfResponse.toQrCodePdf() = QrCodePdf(createdAt = createdAt, data = data)

fun PixKeyResponse.toUserPixKey() = UserPixKey(default = default, key = key, type = type)

/**
 * A null key list maps to an empty list, so callers never get null.
 */
fun UserPixKeyListResponse.toUserPixKeys(): List<UserPixKey> = keys.orEmpty().map { it.toUserPixKey() }
