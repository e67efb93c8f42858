/*
 * Names the three actions an open-loan proposal response can carry.
 */
package br.com.daldadex.iti.feature.domain.model.openloan

enum class ActionProposalEnum {
    VIEW_PROPOSAL,
    PROPOSAL_EXPIRED,
    PROPOSAL_UNAVAILABLE
}
