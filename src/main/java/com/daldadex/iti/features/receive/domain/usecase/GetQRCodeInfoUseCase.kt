package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import io.reactivex.Single

/** Asks which QR code the account generates (iti or Pix) and its Pix keys. */
class GetQRCodeInfoUseCase(private val repository: ReceiveRepository) : UseCase<QRCodeInfoBO, BankInfoBO> {
    override fun execute(params: BankInfoBO): Single<QRCodeInfoBO> = repository.getQRCodeInfo(params)
}
