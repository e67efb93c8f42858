/*
 * Implements the Pix repository as a thin layer over one PixDataSource. The lookup by transaction
 * id, the payment-status check, the recent-contact listing and the deletion all forward directly
 * to it. Only the recent-contacts call reshapes data: it turns a successful DTO into a domain BO
 * and leaves errors untouched. Every other result reaches callers exactly as the data source
 * returns it.
 */
package br.com.daldadex.iti.payment.checkIn.data.repository

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.core.extensions.mapSuccess
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PixDestinationInfoResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.informations.toRecentPaymentsContactsBO
import br.com.daldadex.iti.payment.checkIn.data.source.PixDataSource
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentsContactsBO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentStatusDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentPaymentsManagementError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.ValidateRecentPixError
import br.com.daldadex.iti.payment.checkIn.domain.repository.PixRepository

class PixRepositoryImpl(
    private val pixDataSource: PixDataSource
) : PixRepository {

    override suspend fun getPixDestinationInfo(
        transactionId: String
    ): Outcome<PixDestinationInfoResponseDTO, ValidateRecentPixError> {
        return pixDataSource.getPixDestinationInfoByTransactionId(transactionId)
    }

    /**
     * This returns a plain DTO rather than an Outcome, so any exception the data source throws
     * goes straight to the caller.
     */
    override suspend fun getPaymentStatus(): PaymentStatusDTO =
        pixDataSource.checkPaymentStatus()

    override suspend fun getRecentPaymentsContacts(): Outcome<RecentPaymentsContactsBO, RecentPaymentsManagementError> =
        pixDataSource.getRecentPaymentsContacts().mapSuccess { it.toRecentPaymentsContactsBO() }

    override suspend fun deleteRecentPix(transactionId: String): Outcome<Unit, RecentPaymentsManagementError> =
        pixDataSource.deleteRecentPaymentContact(transactionId)
}
