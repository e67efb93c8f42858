package com.daldadex.iti.flows.paymentconfirmation.domain.usecase

import android.content.Context
import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationParams
import com.daldadex.iti.flows.paymentconfirmation.data.PaymentGeolocationRepository

/** The device's last known position as [latitude, longitude], each null when unknown. */
class GetPaymentGeolocationUseCase(private val repository: PaymentGeolocationRepository) {
    suspend operator fun invoke(context: Context): Array<Double?> =
        repository.load(PaymentGeolocationParams(context))
}
