package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import io.reactivex.Single

/** The QR code as a file of the chosen format (Base64 data and its media type). */
class GetQRCodeExportFileUseCase(private val repository: ReceiveRepository) :
    UseCase<QRCodeExportFileBO, QRCodeExportFileParams> {
    override fun execute(params: QRCodeExportFileParams): Single<QRCodeExportFileBO> = repository.getQRExportFile(params)
}
