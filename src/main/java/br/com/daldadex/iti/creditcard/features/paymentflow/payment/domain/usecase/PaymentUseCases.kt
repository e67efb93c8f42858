/*
 * Wraps the payment flow's repository calls as use cases. Each one passes its dispatcher to the
 * UseCase base and answers executeSuspend with a single repository call, with no mapping or
 * caching. The payment info and fee use cases take no input and ignore whatever params they get.
 * The bank slip and Pix use cases need a Params holding the amount, which is checked to be
 * non-null before the repository is called.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentInputRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.domain.PaymentTaxesAndFeesRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.RatesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetInvoicePaymentData(
    private val repository: PaymentInputRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<PaymentInfoResponse, Any>(dispatcher) {
    override suspend fun executeSuspend(params: Any?) = repository.getPaymentInfo()
}

class GetInformationFees(
    private val repository: PaymentTaxesAndFeesRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<RatesResponse, Any>(dispatcher) {
    override suspend fun executeSuspend(params: Any?) = repository.getInformationFees()
}

/** The bank slip paying [Params.amount] of the invoice. */
class GetBankSlip(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<PaymentBankSlipResponse, GetBankSlip.Params>(dispatcher) {

    data class Params(val amount: Double)

    /**
     * Lets callers write getBankSlip(Params(amount)) and get back the Flow that execute builds
     * from these params.
     */
    operator fun invoke(params: Params): Flow<PaymentBankSlipResponse> = execute(params)

    /**
     * requireNotNull throws IllegalArgumentException when no Params was given. Otherwise the
     * amount reaches the repository unchanged, so 150.0 asks for a slip of 150.0.
     */
    override suspend fun executeSuspend(params: Params?) = repository.getBankSlip(requireNotNull(params).amount)
}

/** The Pix code paying [Params.amount] of the invoice. */
class GetPixCode(
    private val repository: PaymentRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<PaymentPixCodeResponse, GetPixCode.Params>(dispatcher) {

    data class Params(val amount: Double)

    operator fun invoke(params: Params): Flow<PaymentPixCodeResponse> = execute(params)

    override suspend fun executeSuspend(params: Params?) = repository.getPixCode(requireNotNull(params).amount)
}
