/*
 * Passes deadline calls through to DeadlineDataSource and adds only a fallback on read:
 * getDeadline returns non-null, because a missing stored deadline is replaced by
 * getDefaultDeadline().
 */
package br.com.daldadex.iti.feature.data.local.repository.deadline

import br.com.daldadex.iti.feature.data.local.repository.session.userdata.getDefaultDeadline
import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineRepository

/** The consent deadline; without one stored, the session's default deadline. */
class DeadlineRepositoryImpl(private val deadlineDataSource: DeadlineDataSource) : DeadlineRepository {

    override fun setDeadline(deadline: Deadline) = deadlineDataSource.setDeadline(deadline)

    override fun getDeadlines(isUpdated: Boolean): List<Deadline> = deadlineDataSource.getDeadlines(isUpdated)

    /**
     * The default is not written back here, so every later read falls back again until setDeadline
     * stores a value.
     */
    override fun getDeadline(): Deadline = deadlineDataSource.getDeadline() ?: getDefaultDeadline()
}
