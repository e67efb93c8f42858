package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import io.reactivex.Single

/** Generates the iti (legacy) QR code of the signed-in account, for an amount or none. */
class GenerateQRCodeItiUseCase(private val repository: ReceiveRepository) {
    fun execute(amount: Double?): Single<String> = repository.getQRCodeItiGenerated(amount)
}
