package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.domain.model.PaymentType
import io.reactivex.Single
import javax.inject.Inject

/** How the invoice is paid: by bank slip when its toggle is on, else by financing. */
class GetPaymentTypeUseCase @Inject constructor() {

    operator fun invoke(): Single<PaymentType> =
        Single.fromCallable {
            if (SessionUtil.isFeatureEnabled(PAYMENT_BANKSLIP_TOGGLE)) PaymentType.BANKSLIP else PaymentType.FINANCING
        }

    private companion object {
        const val PAYMENT_BANKSLIP_TOGGLE = "feat_creditcard_payment_bankslip_android"
    }
}
