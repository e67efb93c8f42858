/*
 * Fetches the recent payment contacts from PixRepository, already as RecentPaymentsContactsBO, and
 * returns the repository's Outcome unchanged. Failures arrive as RecentPaymentsManagementError.
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentsContactsBO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentPaymentsManagementError
import br.com.daldadex.iti.payment.checkIn.domain.repository.PixRepository

class GetRecentPaymentsContactsUseCase(private val repository: PixRepository) {
    suspend fun execute(): Outcome<RecentPaymentsContactsBO, RecentPaymentsManagementError> =
        repository.getRecentPaymentsContacts()
}
