/*
 * Domain contract over the Pix calls: checking a recent payment's destination, reading the Pix
 * status, and listing and deleting recent payment contacts. Koin binds it to PixRepositoryImpl.
 */
package br.com.daldadex.iti.payment.checkIn.domain.repository

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.data.model.dto.PixDestinationInfoResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentsContactsBO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentStatusDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentPaymentsManagementError
import br.com.daldadex.iti.payment.checkIn.domain.model.error.ValidateRecentPixError

interface PixRepository {
    suspend fun getPixDestinationInfo(transactionId: String): Outcome<PixDestinationInfoResponseDTO, ValidateRecentPixError>
    /**
     * There is no error side here: an implementation either returns a status or throws.
     */
    suspend fun getPaymentStatus(): PaymentStatusDTO
    suspend fun getRecentPaymentsContacts(): Outcome<RecentPaymentsContactsBO, RecentPaymentsManagementError>
    suspend fun deleteRecentPix(transactionId: String): Outcome<Unit, RecentPaymentsManagementError>
}
