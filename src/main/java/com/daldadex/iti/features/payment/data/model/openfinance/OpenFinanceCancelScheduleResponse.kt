package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.toDoubleOrZero
import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.domain.models.data.payments.DestinationHolderVO
import com.daldadex.iti.domain.models.data.pixKey.PixKeyVO
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.SourceHolderVO

/**
 * Every field is nullable, so a partial or error-only body still parses. The "pisp" key maps to
 * pispOpenFinance.
 */
data class OpenFinanceCancelScheduleResponse(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("destinationHolder")
    val destinationHolder: DestinationHolderOpenFinanceResponse? = null,
    @SerializedName("endToEndId")
    val endToEndId: String? = null,
    @SerializedName("eventDate")
    val eventDate: String? = null,
    @SerializedName("paymentDetails")
    val paymentDetails: PaymentDetailsOpenFinanceResponse? = null,
    @SerializedName("pisp")
    val pispOpenFinance: PispOpenFinanceResponse? = null,
    @SerializedName("sourceHolder")
    val sourceHolder: SourceHolderOpenFinanceResponse? = null,
    @SerializedName("error")
    val error: ErrorOpenFinanceResponse? = null,
) {
    /**
     * Missing date, names and document numbers become empty strings. endToEndId, scheduledDate,
     * pispName, key and both ispb values stay null. Both ispb values are filled from bankName.
     * isScheduledInTheDay is always true here, and error is not carried over.
     */
    fun toPerformTransactionResponse() =
        PerformTransactionResponse(
            date = eventDate.orEmpty(),
            amount = amount.toDoubleOrZero(),
            destinationHolder = DestinationHolderVO(
                name = destinationHolder?.name.orEmpty(),
                documentNumber = destinationHolder?.documentNumber.orEmpty(),
                bankaccount = BankAccountVO(
                    ispb = destinationHolder?.bankAccount?.bankName
                ),
                pixKeyData = PixKeyVO(
                    key = destinationHolder?.key
                )
            ),
            endToEndId = endToEndId,
            sourceHolder = SourceHolderVO(
                bankaccount = BankAccountVO(
                    ispb = sourceHolder?.bankAccount?.bankName
                ),
                documentNumber = sourceHolder?.documentNumber.orEmpty(),
                name = sourceHolder?.name.orEmpty()
            ),
            scheduledDate = paymentDetails?.scheduledDate,
            isScheduledInTheDay = true,
            pispName = pispOpenFinance?.name
        )
}
