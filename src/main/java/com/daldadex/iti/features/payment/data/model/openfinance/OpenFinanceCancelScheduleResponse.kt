/*
 * Models the Gson-parsed reply to cancelling a scheduled Open Finance payment and maps it into the
 * app's PerformTransactionResponse. The nested holder, payment details, pisp and error models are
 * read only through null-safe calls, so a missing branch yields null or an empty string instead of
 * a failure. The destination and source bank accounts map to two different BankAccountVO types,
 * which is why the source one is written with its full package name beside the imported Pix one.
 */
package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.toDoubleOrZero
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.domain.entity.DestinationHolderVO
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyVO
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import com.daldadex.iti.flows.paymentconfirmation.domain.SourceHolderVO

/**
 * Each property defaults to null, so Kotlin also generates a no-argument constructor and fields
 * absent from the JSON stay null; the JSON key pisp lands in pispOpenFinance, and scheduledDate is
 * read from the nested paymentDetails object.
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
     * pispInstitution, key and both bank names stay null. isOpenFinanceCancelSchedule is always
     * true here, and error is not carried over.
     */
    fun toPerformTransactionResponse() =
        PerformTransactionResponse(
            creationDate = eventDate.orEmpty(),
            amount = amount.toDoubleOrZero(),
            destinationHolderVO = DestinationHolderVO(
                name = destinationHolder?.name.orEmpty(),
                documentNumber = destinationHolder?.documentNumber.orEmpty(),
                bankAccount = BankAccountVO(
                    bankName = destinationHolder?.bankAccount?.bankName
                ),
                key = PixKeyVO(
                    value = destinationHolder?.key
                )
            ),
            endToEndId = endToEndId,
            sourceHolderVO = SourceHolderVO(
                bankAccount = com.daldadex.iti.domain.models.data.BankAccountVO(
                    bankName = sourceHolder?.bankAccount?.bankName
                ),
                documentNumber = sourceHolder?.documentNumber.orEmpty(),
                name = sourceHolder?.name.orEmpty()
            ),
            scheduledDate = paymentDetails?.scheduledDate,
            isOpenFinanceCancelSchedule = true,
            pispInstitution = pispOpenFinance?.name
        )
}
