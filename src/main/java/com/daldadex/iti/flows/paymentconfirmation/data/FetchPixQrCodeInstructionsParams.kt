package com.daldadex.iti.flows.paymentconfirmation.data

import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeRequest

/**
 * Wraps the QR code decoding request that FetchPixQrCodeInstructions.load sends.
 */
data class FetchPixQrCodeInstructionsParams(val request: PixQrCodeRequest)
