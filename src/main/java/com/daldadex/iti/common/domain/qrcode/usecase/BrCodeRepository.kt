package com.daldadex.iti.common.domain.qrcode.usecase

import com.daldadex.iti.common.domain.qrcode.entity.BrCodeRequest
import com.daldadex.iti.common.domain.qrcode.entity.BrCodeResponse
import com.daldadex.iti.common.domain.qrcode.model.BrCodeResult
import com.daldadex.iti.core.functional.Either

/** Decodes a BR Code (the EMV payload of a Pix QR code) on the server. */
interface BrCodeRepository {
    suspend fun load(request: BrCodeRequest): Either<BrCodeResult, BrCodeResponse>
}
