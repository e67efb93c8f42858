package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

/** Which request the proposal solicitation screen sends. */
enum class ProposalReason { NEW_ACCREDITATION, ADDITIONAL_POS, WEB_ACCREDITATION }
