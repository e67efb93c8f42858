package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.model.QRCodeParams
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import io.reactivex.Single

/** Generates the Pix QR code (its copy-and-paste text) for the key, amount and message given. */
class GenerateQRCodeUseCase(private val repository: ReceiveRepository) : UseCase<String, QRCodeParams> {
    override fun execute(params: QRCodeParams): Single<String> = repository.getQRCodeGenerated(params)
}
