package com.daldadex.iti.common.domain.paymentbarcode.usecase

import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleModel
import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository
import io.reactivex.Single

class PaymentBarcodeCancelScheduleUseCase(private val repository: PaymentBarcodeRepository) {

    /**
     * Passes only params.auth to the repository, with no checks, so an empty auth reaches it
     * unchanged.
     */
    fun execute(params: Params): Single<CancelScheduleModel> = repository.cancelSchedule(params.auth)

    /**
     * Class to encapsulate the parameters required for launching the
     * [PaymentBarcodeCancelScheduleUseCase].
     *
     * @param auth Authenticator to be used along cancel schedule use case
     */
    data class Params(
        val auth: String
    )

}
