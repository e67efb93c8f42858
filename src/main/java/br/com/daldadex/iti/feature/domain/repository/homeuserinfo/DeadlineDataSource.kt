/*
 * Declares synchronous storage of Deadline values: set one, read one that may be null, or list
 * them by an update flag.
 */
package br.com.daldadex.iti.feature.domain.repository.homeuserinfo

import br.com.daldadex.iti.feature.domain.model.Deadline

interface DeadlineDataSource {
    fun setDeadline(deadline: Deadline)
    fun getDeadlines(isUpdated: Boolean): List<Deadline>
    fun getDeadline(): Deadline?
}
