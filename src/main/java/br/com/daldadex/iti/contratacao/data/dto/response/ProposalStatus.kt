package br.com.daldadex.iti.contratacao.data.dto.response

/** The state of a merchant's accreditation proposal. */
enum class ProposalStatus {
    NO_PROPOSAL, PENDING, ACCREDITED, DECLINED
}
