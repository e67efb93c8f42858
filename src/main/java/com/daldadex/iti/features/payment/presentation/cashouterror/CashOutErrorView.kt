package com.daldadex.iti.features.payment.presentation.cashouterror

import android.os.Parcelable
import com.daldadex.iti.features.payment.domain.enums.PaymentCashOutError
import kotlinx.parcelize.Parcelize

/**
 * What the cash-out error screen shows: the backend error the payment failed with.
 */
@Parcelize
data class CashOutErrorView(val error: PaymentCashOutError) : Parcelable {
    companion object {
        const val EXTRA_CASH_OUT_ERROR = "cash_out_error_view"
    }
}
