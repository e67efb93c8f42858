package br.com.daldadex.iti.payment.checkIn.data.source

import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.data.api.PaymentCheckInApi
import br.com.daldadex.iti.payment.checkIn.data.model.dto.RecentContactsResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentContactsPixError
import retrofit2.HttpException

class RecentPaymentsDataSource(private val api: PaymentCheckInApi) {

    /**
     * A 404 means no recent payments; any other answer is a generic error. The error keeps the
     * user's QR code image (iticon) when the server sends it.
     */
    suspend fun getRecentPayments(): Outcome<RecentContactsResponseDTO, RecentContactsPixError> = try {
        Success(api.getRecentPayments())
    } catch (e: HttpException) {
        val itiCon = e.requestException()?.itiCon
        Failure(if (e.code() == 404) RecentContactsPixError.NotFound(itiCon) else RecentContactsPixError.Generic(itiCon))
    } catch (e: Exception) {
        Failure(RecentContactsPixError.Unidentified())
    }
}
