/*
 * Contract for loading recent payments as a RecentContactsResponseBO; Koin binds it to
 * GetRecentPaymentsUseCaseImpl.
 */
package br.com.daldadex.iti.payment.checkIn.domain.usecases

import br.com.daldadex.iti.payment.checkIn.core.Outcome
import br.com.daldadex.iti.payment.checkIn.domain.model.bo.RecentContactsResponseBO
import br.com.daldadex.iti.payment.checkIn.domain.model.error.RecentContactsPixError

interface GetRecentPaymentsUseCase {
    suspend operator fun invoke(): Outcome<RecentContactsResponseBO, RecentContactsPixError>
}
