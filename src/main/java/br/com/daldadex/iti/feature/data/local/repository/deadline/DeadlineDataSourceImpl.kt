/*
 * Keeps the chosen deadline on the shared SessionUserData object, so getDeadline returns what
 * setDeadline last wrote there. The list of choices comes from Deadline itself, not from the
 * session.
 */
package br.com.daldadex.iti.feature.data.local.repository.deadline

import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionUserData

/** The consent deadline kept in the session's draft data. */
class DeadlineDataSourceImpl(private val sessionUserData: SessionUserData) : DeadlineDataSource {

    override fun setDeadline(deadline: Deadline) {
        sessionUserData.deadline = deadline
    }

    /**
     * Not read from the session: the list depends only on the isUpdated flag.
     */
    override fun getDeadlines(isUpdated: Boolean): List<Deadline> = Deadline.getDeadlines(isUpdated)

    /**
     * Null when the session holds no deadline.
     */
    override fun getDeadline(): Deadline? = sessionUserData.deadline
}
