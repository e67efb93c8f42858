package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository
import io.reactivex.Single

/**
 * Whether the Pix QR code tips sheet may open: only the first times; each allowed answer counts as
 * one showing.
 */
class GetIfQRCodePixBottomSheetIsAllowedUseCase(private val repository: ReceiveLocalRepository) :
    UseCase<Boolean, Unit> {
    override fun execute(params: Unit): Single<Boolean> = Single.fromCallable {
        repository.shouldShowQrCodeInfo().also { allowed ->
            if (allowed) repository.incrementQrCodeInfoCounter()
        }
    }
}
