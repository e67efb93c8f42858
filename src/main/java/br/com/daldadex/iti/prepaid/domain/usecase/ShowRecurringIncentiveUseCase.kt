/*
 * Emits true for a recurrence id that is not yet marked. It marks the id before emitting, so the
 * next collection emits false; the check and the write run each time the flow is collected.
 */
package br.com.daldadex.iti.prepaid.domain.usecase

import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The recurring incentive is shown once for each recurring card. */
class ShowRecurringIncentiveUseCase(private val repository: PrepaidRepository) {
    operator fun invoke(recurrenceId: String): Flow<Boolean> = flow {
        val show = !repository.isRecurringIncentiveShown(recurrenceId)
        if (show) repository.setRecurringIncentiveShown(recurrenceId)
        emit(show)
    }
}
