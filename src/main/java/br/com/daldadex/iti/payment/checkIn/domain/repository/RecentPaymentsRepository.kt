/*
 * Domain contract for the recent payments list, with RecentContactsPixError on failure; Koin binds
 * it to RecentPaymentsRepositoryImpl.
 */
package br.com.daldadex.iti.payment.checkIn.domain.repository

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.data.model.dto.RecentContactsResponseDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentContactsPixError

interface RecentPaymentsRepository {
    suspend fun getRecentContacts(): Outcome<RecentContactsResponseDTO, RecentContactsPixError>
}
