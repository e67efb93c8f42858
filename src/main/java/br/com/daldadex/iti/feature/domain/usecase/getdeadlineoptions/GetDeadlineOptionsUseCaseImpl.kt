/*
 * Produces deadline options with the option matching the current deadline's month marked as
 * selected.
 */
package br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions

import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineRepository

/**
 * Default implementation for loading deadline options.
 */
class GetDeadlineOptionsUseCaseImpl(
    private val deadlineRepository: DeadlineRepository,
) : GetDeadlineOptionsUseCase {

    override fun getDeadlineOptions(isEditAllowed: Boolean): List<Deadline> {
        val currentDeadline = deadlineRepository.getDeadline()
        // onEach overwrites isSelected on each Deadline in place, comparing months only, and
        // returns the same list. With current month 6 and options 3, 6 and 12, only 6 becomes
        // true.
        return deadlineRepository
            .getDeadlines(isEditAllowed)
            .onEach { deadline ->
                deadline.isSelected = deadline.month == currentDeadline.month
            }
    }
}
