/*
 * Matches a status string to a ProposalSource by id, ignoring case, and falls back to ITI when no
 * id matches.
 */
package com.daldadex.iti.features.creditcard.domain.mappers

import com.daldadex.iti.features.creditcard.domain.model.ProposalSource

object ProposalStatusMapper {
    fun findByStatus(source: String): ProposalSource {
        return ProposalSource.values().firstOrNull { it.id.equals(source, ignoreCase = true) } ?: ProposalSource.ITI
    }
}
