package com.daldadex.iti.features.receive.domain.usecase

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentBO
import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository
import io.reactivex.Single

/** Sends a charge of the same amount to each chosen contact. */
class RequestChargePaymentUseCase(private val repository: ReceiveContactRepository) : UseCase<Any, ChargePaymentBO> {
    override fun execute(params: ChargePaymentBO): Single<Any> = repository.requestChargePayment(params)
}
