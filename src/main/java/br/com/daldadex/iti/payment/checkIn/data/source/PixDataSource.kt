/*
 * Wraps the check-in api's Pix calls and turns each response or exception into a value the domain
 * side reads, so no Exception from these four calls leaves the class. The destination check, the
 * contact list and the contact delete answer with an Outcome: Success with the body, or Failure
 * with an error. The payment status has no failure form and falls back to PixOn.
 */
package br.com.daldadex.iti.payment.checkIn.data.source

import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.data.api.PaymentCheckInApi
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PixDestinationInfoResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.informations.RecentPaymentsContactsDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentStatusDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentPaymentsManagementError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.ValidateRecentPixError
import java.io.IOException
import retrofit2.HttpException

class PixDataSource(private val api: PaymentCheckInApi) {

    /**
     * Reads the failure from the HTTP status: 404 the key is gone, 409 it is the user's own,
     * 429 too many checks, 424 the key could not be validated; no connection is NoInternet.
     */
    suspend fun getPixDestinationInfoByTransactionId(
        transactionId: String
    ): Outcome<PixDestinationInfoResponseDTO, ValidateRecentPixError> = try {
        // An HttpException is caught first, then IOException, then any other Exception. The broad
        // catch must stay last, or the two specific branches would never be reached.
        Success(api.getPixDestinationInfo(transactionId))
    } catch (e: HttpException) {
        Failure(
            when (e.code()) {
                404 -> ValidateRecentPixError.KeyNotFound
                409 -> ValidateRecentPixError.SameOwnership
                // A 410 becomes TransactionNotFound. Any 5xx becomes Communication, and any code
                // not listed, such as 400 or 403, ends as Generic.
                410 -> ValidateRecentPixError.TransactionNotFound
                424 -> ValidateRecentPixError.KeyValidationFailed
                429 -> ValidateRecentPixError.TooManyRequests
                in 500..599 -> ValidateRecentPixError.Communication
                else -> ValidateRecentPixError.Generic
            }
        )
    } catch (e: IOException) {
        // Retrofit raises IOException when the request fails before an HTTP status arrives;
        // anything else not caught above becomes Unidentified.
        Failure(ValidateRecentPixError.NoInternet)
    } catch (e: Exception) {
        Failure(ValidateRecentPixError.Unidentified)
    }

    /**
     * Pix counts as on unless the server says it is off; a failed call keeps the hub open.
     */
    suspend fun checkPaymentStatus(): PaymentStatusDTO = try {
        val status = api.getPaymentStatus()
        // Only these two exact strings switch Pix off. Any other or null status, for example a
        // misspelled value, yields PixOn, and a null message becomes an empty text.
        when (status.status) {
            "PIX_OFF_WITH_TED" -> PaymentStatusDTO.PixOffWithTed(status.message.orEmpty())
            "PIX_OFF_WITHOUT_TED" -> PaymentStatusDTO.PixOffWithoutTed(status.message.orEmpty())
            else -> PaymentStatusDTO.PixOn
        }
    } catch (e: Exception) {
        PaymentStatusDTO.PixOn
    }

    /**
     * Any exception, HTTP or network alike, becomes the same detail-less
     * RecentPaymentsManagementError, so callers cannot tell a 404 from a lost connection.
     */
    suspend fun getRecentPaymentsContacts(): Outcome<RecentPaymentsContactsDTO, RecentPaymentsManagementError> = try {
        Success(api.getRecentPaymentsContacts())
    } catch (e: Exception) {
        Failure(RecentPaymentsManagementError())
    }

    /**
     * Success carries the Unit the api call returns. As with the contact list, every exception
     * maps to one RecentPaymentsManagementError.
     */
    suspend fun deleteRecentPaymentContact(transactionId: String): Outcome<Unit, RecentPaymentsManagementError> = try {
        Success(api.deleteRecentPaymentContact(transactionId))
    } catch (e: Exception) {
        Failure(RecentPaymentsManagementError())
    }
}
