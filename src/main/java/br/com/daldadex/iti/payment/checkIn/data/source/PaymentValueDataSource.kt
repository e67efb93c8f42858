/*
 * Wraps two PaymentCheckInApi calls so that exceptions become Outcome values. Each call returns
 * Success with the response or Failure with a domain error. Callers branch on the Outcome instead
 * of catching.
 */
package br.com.daldadex.iti.payment.checkIn.data.source

import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.data.api.PaymentCheckInApi
import br.com.daldadex.iti.payment.checkIn.data.model.dto.DestinationHolderRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsRequestDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentMethodsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PaymentScreenAmountResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentLimitAndBalanceError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.PaymentMethodsError
import retrofit2.HttpException

class PaymentValueDataSource(private val api: PaymentCheckInApi) {

    /**
     * A 422 answer is an insufficient balance (whose kind the use case tells from the documents);
     * any other failure is unidentifiable.
     */
    suspend fun getPaymentMethods(
        request: PaymentMethodsRequestDTO
    ): Outcome<PaymentMethodsResponseDTO, PaymentMethodsError> = try {
        Success(api.getPaymentMethods(request))
    } catch (e: HttpException) {
        // Only HTTP 422 is told apart: a 422 gives InsufficientBalance.Unidentifiable, and a 500
        // gives plain Unidentifiable.
        Failure(
            if (e.code() == 422) PaymentMethodsError.InsufficientBalance.Unidentifiable
            else PaymentMethodsError.Unidentifiable
        )
    } catch (e: Exception) {
        // Non-HTTP exceptions land here. The HttpException catch must stay first, or a 422 would
        // be lost in this general branch.
        Failure(PaymentMethodsError.Unidentifiable)
    }

    suspend fun getPaymentLimitAndBalance(
        request: DestinationHolderRequestDTO
    ): Outcome<PaymentScreenAmountResponseDTO, PaymentLimitAndBalanceError> = try {
        Success(api.getPaymentLimitAndBalance(request))
    } catch (e: Exception) {
        // No error detail is kept, so every failure of this call yields the same
        // PaymentLimitAndBalanceError.
        Failure(PaymentLimitAndBalanceError())
    }
}
