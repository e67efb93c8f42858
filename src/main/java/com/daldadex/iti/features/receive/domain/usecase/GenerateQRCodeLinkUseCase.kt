package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.model.QRCodeLinkParams
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import io.reactivex.Single

/** Creates a payment link (iti or Pix) and emits its address. */
class GenerateQRCodeLinkUseCase(private val repository: ReceiveRepository) : UseCase<String, QRCodeLinkParams> {
    override fun execute(params: QRCodeLinkParams): Single<String> = repository.getQRCodeLink(params)
}
