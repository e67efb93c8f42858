/*
 * Exposes recent payment contacts by delegating to the injected RecentPaymentsDataSource. Its
 * Outcome passes through without mapping, so the response DTO and RecentContactsPixError reach
 * callers unchanged.
 */
package br.com.daldadex.iti.payment.checkIn.data.repository

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.data.model.dto.RecentContactsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.source.RecentPaymentsDataSource
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentContactsPixError
import br.com.daldadex.iti.payment.checkIn.domain.repository.RecentPaymentsRepository

class RecentPaymentsRepositoryImpl(
    private val dataSource: RecentPaymentsDataSource
) : RecentPaymentsRepository {

    /**
     * This layer keeps no cache, and every call goes to the data source again.
     */
    override suspend fun getRecentContacts(): Outcome<RecentContactsResponseDTO, RecentContactsPixError> =
        dataSource.getRecentPayments()
}
