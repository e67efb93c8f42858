/*
 * Mirrors DeadlineDataSource, except that getDeadline here returns a non-null Deadline.
 */
package br.com.daldadex.iti.feature.domain.repository.homeuserinfo

import br.com.daldadex.iti.feature.domain.model.Deadline

interface DeadlineRepository {
    fun setDeadline(deadline: Deadline)
    fun getDeadlines(isUpdated: Boolean): List<Deadline>
    fun getDeadline(): Deadline
}
