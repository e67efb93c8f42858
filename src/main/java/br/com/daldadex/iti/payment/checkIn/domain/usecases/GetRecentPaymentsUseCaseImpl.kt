/*
 * Fetches recent contacts from the repository and turns them into a domain outcome, treating a
 * successful but empty response as a not-found failure. The private isEmpty extension decides what
 * counts as empty. Any other outcome goes through mapSuccess with the DTO-to-BO conversion.
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.core.extensions.mapSuccess
import br.com.daldadex.iti.payment.checkIn.data.model.dto.RecentContactsResponseDTO
import br.com.daldadex.iti.payment.checkIn.data.model.dto.toRecentContactsResponseBO
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.RecentContactsResponseBO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentContactsPixError
import br.com.daldadex.iti.payment.checkIn.domain.repository.RecentPaymentsRepository

class GetRecentPaymentsUseCaseImpl(
    private val recentPaymentsRepository: RecentPaymentsRepository
) : GetRecentPaymentsUseCase {
    override suspend operator fun invoke(): Outcome<RecentContactsResponseBO, RecentContactsPixError> {
        val request = recentPaymentsRepository.getRecentContacts()

        // The is Success check smart-casts request so its value can be read. An empty success
        // becomes NotFound, carrying itiCon from that same response.
        return if (request is Success && request.value.isEmpty()) {
            Failure(RecentContactsPixError.NotFound(request.value.itiCon))
        } else {
            request.mapSuccess { it.toRecentContactsResponseBO() }
        }
    }

    /**
     * Empty only when recents is null or has no items and myAccounts is also null. For example,
     * empty recents with a non-null myAccounts is not empty and gets mapped.
     */
    private fun RecentContactsResponseDTO.isEmpty() =
        this.recents.isNullOrEmpty() && this.myAccounts == null
}
