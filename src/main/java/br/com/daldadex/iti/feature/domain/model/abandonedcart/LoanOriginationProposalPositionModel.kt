package br.com.daldadex.iti.feature.domain.model.abandonedcart

/** A proposal being cancelled on the abandoned cart screen and its row in the list. */
data class LoanOriginationProposalPositionModel(val proposalId: String, val position: Int)
