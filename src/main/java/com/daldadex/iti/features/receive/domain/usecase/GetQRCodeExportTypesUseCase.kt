package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.model.QRCodeExportBO
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import io.reactivex.Single

/** The file formats the QR code can be shared as. */
class GetQRCodeExportTypesUseCase(private val repository: ReceiveRepository) : UseCase<QRCodeExportBO, Unit> {
    override fun execute(params: Unit): Single<QRCodeExportBO> = repository.getQRExportTypes()
}
